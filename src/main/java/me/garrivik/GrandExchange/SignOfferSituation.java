/*
 * Subclass of OfferSituation that adds nothing and only passes its type up.
 */
package me.garrivik.GrandExchange;

class SignOfferSituation extends OfferSituation {

	SignOfferSituation(OfferSituationType type) {
		super(type);
	}
}
