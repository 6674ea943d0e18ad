/*
 * Remembers, for each player name, the uid of one offer, which getLastOffer resolves to an Offer
 * through the plugin's offer manager. Every lookup, store and removal lowercases the name first,
 * so "Steve" and "steve" share one entry. The Player overloads only pass the player's name on to
 * the String ones.
 */
package me.garrivik.GrandExchange;

import java.util.HashMap;

import org.bukkit.entity.Player;

class LastOfferManager {
	
	LastOfferManager(GrandExchange plugin) {
		this.plugin = plugin;
	}
	
	GrandExchange plugin;
	
	private HashMap<String, Integer> lastOfferUids = new HashMap<String, Integer>();
	
	boolean hasLastOffer(Player p) {
		return hasLastOffer(p.getName());
	}
	
	boolean hasLastOffer(String name) {
		return lastOfferUids.containsKey(name.toLowerCase());
	}
	
	int getLastOfferUid(Player p) {
		return getLastOfferUid(p.getName());
	}
	
	/**
	 * Returns -1 when the name has no entry. A stored uid of -1 reads back the same way, so
	 * hasLastOffer is how the two cases are told apart.
	 */
	int getLastOfferUid(String name) {
		if (lastOfferUids.containsKey(name.toLowerCase())) {
			return lastOfferUids.get(name.toLowerCase());
		}
		return -1;
	}
	
	Offer getLastOffer(Player p) {
		return getLastOffer(p.getName());
	}
	
	Offer getLastOffer(String name) {
		if (lastOfferUids.containsKey(name.toLowerCase())) {
			int uid = lastOfferUids.get(name.toLowerCase());
			return plugin.getOfferManager().getOffer(uid);
		}
		return null;
	}
	
	void setLastOfferUid(Player p, int uid) {
		setLastOfferUid(p.getName(), uid);
	}
	
	void setLastOfferUid(String name, int uid) {
		lastOfferUids.put(name.toLowerCase(), uid);
	}
	
	void setLastOffer(Player p, Offer offer) {
		setLastOffer(p.getName(), offer);
	}
	
	void setLastOffer(String name, Offer offer) {
		setLastOfferUid(name, offer.getUid());
	}
	
	void clearLastOffer(Player p) {
		clearLastOffer(p.getName());
	}
	
	void clearLastOffer(String name) {
		lastOfferUids.remove(name.toLowerCase());
	}
}
