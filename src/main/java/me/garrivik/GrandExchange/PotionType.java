/*
 * Declares an enum with no constants, so values() is empty.
 */
package me.garrivik.GrandExchange;

enum PotionType {
	;
}
