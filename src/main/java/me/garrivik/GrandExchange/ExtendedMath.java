/*
 * Returns the smallest int given, and no arguments throws at values[0].
 */
package me.garrivik.GrandExchange;

class ExtendedMath {

	static int min(int... values) {
		int result = values[0];
		for (int value : values) {
			result = Math.min(result, value);
		}
		return result;
	}
}
