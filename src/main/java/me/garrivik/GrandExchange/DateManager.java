/*
 * Gives a new Date holding the current time on each call.
 */
package me.garrivik.GrandExchange;

import java.util.Date;

class DateManager {
	static Date getCurrentDate() {
		return new Date();
	}
}
