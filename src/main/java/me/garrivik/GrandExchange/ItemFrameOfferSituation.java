/*
 * An offer situation that holds only its type and no position.
 */
package me.garrivik.GrandExchange;

class ItemFrameOfferSituation extends OfferSituation {

	ItemFrameOfferSituation(OfferSituationType type) {
		super(type);
	}
}
