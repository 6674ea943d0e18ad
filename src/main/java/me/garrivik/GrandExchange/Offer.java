/*
 * Holds one exchange offer: a uid, an OfferType, an amount where -1 means unlimited, a price, an
 * owner name, a date, the item and a list of situations. getDataString writes these as one
 * delimited line starting with version "1", and the String constructor reads that line back by
 * position, falling back to a default offer on rejected values. Situations are written by
 * getSituationString and read by parseSituation, and only block and chest situations survive that
 * round trip. Shop name and thanks text come from the plugin's language manager, keyed by owner.
 */
package me.garrivik.GrandExchange;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import org.bukkit.inventory.ItemFactory;

class Offer {

	Offer(int uid, OfferType type, int amount, double price, String owner, Date date, OfferedItem item) {
		this.uid = uid;
		this.offerType = type;
		this.amount = amount;
		this.price = price;
		this.owner = owner;
		this.date = date;
		this.item = item;
	}
	
	/**
	 * Amount value marking an offer with no limit; isFinite, isInfinite, setAmount and the loading
	 * constructor all compare against it.
	 */
	static int INFINITY = -1;
	private int uid;
	private OfferType offerType;
	private int amount;
	private double price;
	private String owner;
	private Date date;
	private OfferedItem item;
	private ArrayList<OfferSituation> situations = new ArrayList<OfferSituation>();

	int getUid() {
		return uid;
	}
	
	OfferType getType() {
		return offerType;
	}
	
	int getAmount() {
		return amount;
	}
	
	boolean isFinite() {
		if (amount != INFINITY) {
			return true;
		}
		return false;
	}
	
	boolean isInfinite() {
		if (amount == INFINITY) {
			return true;
		}
		return false;
	}
	
	double getPrice() {
		return price;
	}
	
	String getOwner() {
		return owner;
	}
	
	Date getDate() {
		return date;
	}
	
	OfferedItem getItem() {
		return item;
	}
	
	String getShopName() {
		return GrandExchange.getStaticPlugin().getLanguageManager().getShopName(owner);
	}
	
	boolean hasShopThanks() {
		return GrandExchange.getStaticPlugin().getLanguageManager().hasShopThanks(owner);
	}
	
	String getShopThanks() {
		return GrandExchange.getStaticPlugin().getLanguageManager().getShopThanks(owner);
	}
	
	OfferSituation getSituation(int index) {
		return situations.get(index);
	}
	
	boolean hasSituations() {
		if (situations.size() > 0) {
			return true;
		}
		return false;
	}
	
	ArrayList<OfferSituation> getSituations() {
		return situations;
	}
	
	ArrayList<OfferSituationType> getSituationTypes() {
		ArrayList<OfferSituationType> result = new ArrayList<OfferSituationType>();
		for (int i = 0; i < situations.size(); i++) {
			result.add(situations.get(i).getType());
		}
		return result;
	}
	
	int getSituationAmount() {
		return situations.size();
	}
	
	/**
	 * Field order must stay in step with the indexes the String constructor reads: 0 version, 1
	 * uid, 2 type name, 3 amount, 4 price, 5 owner, 6 date, 7 item data, 8 situations. The date
	 * uses the default locale's date-only format, so the time of day is not saved and reloads as
	 * midnight.
	 */
	String getDataString() {
		String result = "";
		result += "1";
		result += Delimiter.offerDataString;
		result += uid;
		result += Delimiter.offerDataString;
		result += offerType.name();
		result += Delimiter.offerDataString;
		result += amount;
		result += Delimiter.offerDataString;
		result += price;
		result += Delimiter.offerDataString;
		result += owner;
		result += Delimiter.offerDataString;
		result += DateFormat.getDateInstance().format(date);
		result += Delimiter.offerDataString;
		result += item.getDataString();
		result += Delimiter.offerDataString;
		result += getSituationsString(situations);
		return result;
	}
	
	/**
	 * Rebuilds an offer from getDataString output. Only version 1 is read. A bad uid or price, or
	 * an amount below -1, drops to the default offer below, with uid -1. An unparseable amount
	 * stays at its -1 start value, which is INFINITY, so it loads as an infinite offer. An
	 * unparseable date becomes the current date.
	 */
	Offer(String dataString, ItemFactory itemFactory) {
		String[] parts = dataString.split(Delimiter.offerDataString);
		int version = 0;
		try {
			version = Integer.parseInt(parts[0]);
		} catch (Exception e) {}
		if (version == 1) {
			int uid = -1;
			try {
				uid = Integer.parseInt(parts[1]);
			} catch (Exception e) {}
			if (uid >= 0) {
				this.uid = uid;
				// An unknown type name makes valueOf throw IllegalArgumentException, which nothing
				// here catches, so it leaves the constructor instead of yielding the default
				// offer.
				offerType = OfferType.valueOf(parts[2]);
				int amount = -1;
				try {
					amount = Integer.parseInt(parts[3]);
				} catch (Exception e) {}
				// Accepts zero and up, or exactly INFINITY: "5" loads as 5, "-1" as unlimited, and
				// "-3" falls through to the default offer.
				if (amount >= 0 || amount == INFINITY) {
					this.amount = amount;
					double price = -1D;
					try {
						price = Double.parseDouble(parts[4]);
					} catch (Exception e) {}
					if (price >= 0D) {
						this.price = price;
						owner = parts[5];
						try {
							// Uses the same locale-dependent date-only format as getDataString, so
							// text written under another default locale can fail to parse and take
							// the current date.
							date = DateFormat.getDateInstance().parse(parts[6]);
						} catch (ParseException e) {
							date = DateManager.getCurrentDate();
						}
						item = new OfferedItem(parts[7], itemFactory);
						situations = parseSituations(parts[8]);
						return; // Successfully loaded data
					}
				}
			}
		}
		// Default reached by every rejected check; uid -1 marks that the data did not load, and
		// situations keeps the empty list from its field initializer.
		uid = -1;
		offerType = OfferType.BUY;
		amount = 0;
		price = 0.01D;
		owner = "*Server*";
		date = DateManager.getCurrentDate();
		item = new OfferedItem(0, 0);
	}
	
	void setUid(int uid) {
		this.uid = uid;
	}
	
	void setType(OfferType type) {
		offerType = type;
	}
	
	/**
	 * Clamps negative values to 0 except INFINITY itself: setAmount(-5) stores 0, setAmount(-1)
	 * keeps -1.
	 */
	void setAmount(int amount) {
		this.amount = amount;
		if (this.amount < 0 && amount != INFINITY) {
			this.amount = 0;
		}
	}
	
	/**
	 * The sum is clamped at 0 and INFINITY is treated as a plain -1, so an unlimited offer plus 3
	 * becomes a finite 2.
	 */
	void addAmount(int amount) {
		this.amount += amount;
		if (this.amount < 0) {
			this.amount = 0;
		}
	}
	
	/**
	 * Clamps at 0: an amount of 5 minus 8 leaves 0, and an unlimited offer's -1 minus any
	 * non-negative amount also ends at 0.
	 */
	void subtractAmount(int amount) {
		this.amount -= amount;
		if (this.amount < 0) {
			this.amount = 0;
		}
	}
	
	void setPrice(double price) {
		this.price = price;
	}
	
	void setOwner(String owner) {
		this.owner = owner;
	}
	
	void setDate(Date date) {
		this.date = date;
	}
	
	void setItem(OfferedItem item) {
		this.item = item;
	}
	
	void addSituation(OfferSituation situation) {
		situations.add(situation);
	}
	
	void setSituations(ArrayList<OfferSituation> situations) {
		this.situations = situations;
	}
	
	/**
	 * An empty list writes Delimiter.none, which parseSituations turns back into an empty list.
	 * Otherwise each situation string is joined with Delimiter.situations, including the none
	 * markers from sign or item-frame situations.
	 */
	static String getSituationsString(ArrayList<OfferSituation> situations) {
		if (situations.size() == 0) {
			return Delimiter.none;
		}
		String result = "";
		boolean first = true;
		for (int i = 0; i < situations.size(); i++) {
			if (first) {
				first = false;
			} else {
				result += Delimiter.situations;
			}
			result += getSituationString(situations.get(i));
		}
		return result;
	}
	
	/**
	 * Block and chest situations write a tag, the world name and x, y, z separated by
	 * Delimiter.situation. Signs, item frames and any other subclass write Delimiter.none and so
	 * are not restored on load.
	 */
	static String getSituationString(OfferSituation situation) {
		String result = "";
		if (situation instanceof BlockOfferSituation) {
			result += "BLOCK";
			result += Delimiter.situation;
			BlockOfferSituation blockOfferSituation = (BlockOfferSituation) situation;
			result += blockOfferSituation.getWorldName();
			result += Delimiter.situation;
			result += blockOfferSituation.getX();
			result += Delimiter.situation;
			result += blockOfferSituation.getY();
			result += Delimiter.situation;
			result += blockOfferSituation.getZ();
			return result;
		}
		if (situation instanceof SignOfferSituation) {
			result = Delimiter.none;
			return result;
		}
		if (situation instanceof ItemFrameOfferSituation) {
			result = Delimiter.none;
			return result;
		}
		if (situation instanceof ChestOfferSituation) {
			result += "CHEST";
			result += Delimiter.situation;
			ChestOfferSituation chestOfferSituation = (ChestOfferSituation) situation;
			result += chestOfferSituation.getWorldName();
			result += Delimiter.situation;
			result += chestOfferSituation.getX();
			result += Delimiter.situation;
			result += chestOfferSituation.getY();
			result += Delimiter.situation;
			result += chestOfferSituation.getZ();
			return result;
		}
		result = Delimiter.none;
		return result;
	}
	
	/**
	 * Entries that parseSituation returns null for, such as none markers or malformed coordinates,
	 * are left out, so the result can be shorter than the number of saved entries.
	 */
	static ArrayList<OfferSituation> parseSituations(String s) {
		if (s.equalsIgnoreCase(Delimiter.none)) {
			return new ArrayList<OfferSituation>();
		}
		ArrayList<OfferSituation> result = new ArrayList<OfferSituation>();
		String[] parts = s.split(Delimiter.situations);
		for (int i = 0; i < parts.length; i++) {
			OfferSituation situation = parseSituation(parts[i]);
			if (situation != null) {
				result.add(situation);
			}
		}
		return result;
	}
	
	static OfferSituation parseSituation(String s) {
		if (s.equalsIgnoreCase(Delimiter.none)) {
			return null;
		}
		// Fewer than five parts or a non-integer coordinate throws inside the try and leaves null;
		// an unknown tag also yields null.
		String[] parts = s.split(Delimiter.situation);
		if (parts.length > 0) {
			if (parts[0].equalsIgnoreCase("BLOCK")) {
				BlockOfferSituation situation = null;
				try {
					situation = new BlockOfferSituation(OfferSituationType.BLOCK, parts[1], Integer.parseInt(parts[2]), Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
				} catch (Exception e) {}
				return situation;
			}
			if (parts[0].equalsIgnoreCase("CHEST")) {
				ChestOfferSituation situation = null;
				try {
					situation = new ChestOfferSituation(OfferSituationType.CHEST, parts[1], Integer.parseInt(parts[2]), Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
				} catch (Exception e) {}
				return situation;
			}
		}
		return null;
	}
	
}
