/*
 * Holds one history entry, a message plus a date that defaults to DateManager's current date. It
 * round-trips as message, Delimiter.historicDataString and the date written by the default
 * DateFormat date instance, which keeps the day but drops the time of day.
 */
package me.garrivik.GrandExchange;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

class Historic {

	private String message;
	private Date date;

	Historic(String m) {
		message = m;
		date = DateManager.getCurrentDate();
	}

	Historic(String m, Date d) {
		message = m;
		date = d;
	}

	String getMessage() {
		return message;
	}

	Date getDate() {
		return date;
	}

	@SuppressWarnings("deprecation")
	String getDataString() {
		return message + Delimiter.historicDataString + DateFormat.getDateInstance().format(date);
	}

	void setMessage(String m) {
		message = m;
	}

	void setDate(Date d) {
		date = d;
	}

    /**
     * Returns null when the delimiter is missing or the date does not parse, and parts after the
     * second are ignored. split treats the delimiter as a regular expression.
     */
    static Historic createByDataString(String dataString) {
        if (dataString.contains(Delimiter.historicDataString)) {
            String[] ss = dataString.split(Delimiter.historicDataString);
            String message = ss[0];
			Date date;
			try {
				date = DateFormat.getDateInstance().parse(ss[1]);
			} catch (ParseException ex) {
				return null;
			}
            if (date != null) {
                return new Historic(message, date);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

}
