/*
 * Collects what a command's words asked for: situation and offer types, owner names, item filters,
 * a held item, an exact item, and a price, amount and uid. Price, amount and uid start at UNSET,
 * and their setters ignore out-of-range values, so the has- methods tell which were really given.
 * The getters return the live sets, and the set- methods store the caller's set as given.
 * setItemExactFromItemFilters merges the collected filters into one item.
 */
package me.garrivik.GrandExchange;

import java.util.HashSet;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Material;

class CommonArgumentResult {
	/**
	 * Sentinel that hasPrice, hasAmount and hasUid compare against; setPrice and setUid can never
	 * store it because they ignore values that are not positive or negative respectively.
	 */
	static int UNSET = -2;
	
	private HashSet <OfferSituationType>situationTypes = new HashSet<OfferSituationType>();
	private HashSet <OfferType>offerTypes = new HashSet<OfferType>();
	private HashSet<String>ownerNames = new HashSet<String>();
	
	private HashSet<ItemFilter>itemFilters = new HashSet<ItemFilter>();
	private OfferedItem itemHeld = null;
	private OfferedItem itemExact = null;
	
	private double price;
	private int amount;
	private int uid;
	
	//special constructor that sets defaults...
	CommonArgumentResult() {
		price = UNSET;
		amount = UNSET;
		uid = UNSET;
	}
	
	boolean hasSituationTypes() {
		if (situationTypes.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	HashSet <OfferSituationType>getSituationTypes() {
		return situationTypes;
	}
	boolean hasOfferTypes() {
		if (offerTypes.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	HashSet <OfferType>getOfferTypes() {
		return offerTypes;
	}
	boolean isOnlyBuy() {
		if (offerTypes.contains(OfferType.BUY) && !offerTypes.contains(OfferType.SELL)) {
			return true;
		} else {
			return false;
		}
	}
	boolean isOnlySell() {
		if (offerTypes.contains(OfferType.SELL) && !offerTypes.contains(OfferType.BUY)) {
			return true;
		} else {
			return false;
		}
	}
	
	boolean hasOwnerNames() {
		if (ownerNames.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	HashSet<String> getOwnerNames() {
		return ownerNames;
	}
	
	boolean hasItemFilters() {
		if (itemFilters.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	HashSet<ItemFilter> getItemFilters() {
		return itemFilters;
	}
	boolean hasItemHeld() {
		if (itemHeld != null) {
			return true;
		} else {
			return false;
		}
	}
	OfferedItem getItemHeld() {
		return itemHeld;
	}
	boolean hasItemExact() {
		if (itemExact != null) {
			return true;
		} else {
			return false;
		}
	}
	OfferedItem getItemExact() {
		return itemExact;
	}
	
	boolean hasPrice() {
		if (price != UNSET) {
			return true;
		} else {
			return false;
		}
	}
	double getPrice() {
		return price;
	}
	boolean hasAmount() {
		if (amount != UNSET) {
			return true;
		} else {
			return false;
		}
	}
	int getAmount() {
		return amount;
	}
	boolean isInfinite() {
		if (amount == Offer.INFINITY) {
			return true;
		} else {
			return false;
		}
	}
	boolean hasUid() {
		if (uid != UNSET) {
			return true;
		} else {
			return false;
		}
	}
	int getUid() {
		return uid;
	}
	
	void setSituationTypes(HashSet <OfferSituationType>situation_types) {
		situationTypes = situation_types;
	}
	void addSituationType(OfferSituationType situation_type) {
		situationTypes.add(situation_type);
	}
	void setOfferTypes(HashSet <OfferType>offer_types) {
		offerTypes = offer_types;
	}
	void addOfferType(OfferType offer_type) {
		offerTypes.add(offer_type);
	}
	
	void setOwnerNames(HashSet<String> owner_names) {
		ownerNames = owner_names;
	}
	void addOwnerName(String owner_name) {
		ownerNames.add(owner_name);
	}
	
	/**
	 * Replaces the set instead of emptying it, so a set fetched earlier through getItemFilters
	 * keeps its old contents.
	 */
	void clearItemFilters() {
		itemFilters = new HashSet<ItemFilter>();
	}
	void setItemFilters(HashSet<ItemFilter> item_filter) {
		itemFilters = item_filter;
	}
	void addItemFilter(ItemFilter item_filter) {
		itemFilters.add(item_filter);
	}
	void setItemHeld(OfferedItem item) {
		itemHeld = item;
	}
	void clearItemHeld() {
		itemHeld = null;
	}
	/**
	 * The item must not be null, since its meta type is updated right away.
	 */
	void setItemExact(OfferedItem item) {
		itemExact = item;
		itemExact.updateMetaType();
	}
	/**
	 * Filters are walked in HashSet order, which is unspecified, so when several filters carry an
	 * id or data, which one wins is not fixed. Data sets both data and durability. A durability
	 * percentage then overrides durability when that filter has an id: max durability 250 at 40
	 * percent gives floor(250 * 0.6) = 150.
	 */
	void setItemExactFromItemFilters() {
		OfferedItem temp = new OfferedItem(0,0);
		Iterator <ItemFilter>it = itemFilters.iterator();
		while (it.hasNext()) {
			ItemFilter item_filter = it.next();
			if (item_filter.hasId()) {
				temp.setId(item_filter.getId());
			}
			if (item_filter.hasData()) {
				temp.setData(item_filter.getData());
				temp.setDurability(item_filter.getData());
			}
			if (item_filter.hasId()) {
				if (item_filter.hasDurabilityPercentage()) {
					temp.setDurability((int)Math.floor(Material.getMaterial(item_filter.getId()).getMaxDurability() * (1.0 - item_filter.getDurabilityPercentage()/100.0)));
				}
			}
			if (item_filter.hasEnchantments()) {
				temp.addEnchantments(item_filter.getEnchantments());
			}
		}
		// With no filter giving an id above zero, the merged item is dropped and any earlier
		// itemExact stays.
		if (temp.getId() > 0) {
			//if it is actually an item
			this.itemExact = temp;
			itemExact.safeSetMeta(Bukkit.getServer().getItemFactory().getItemMeta(Material.getMaterial(itemExact.getId())));
			itemExact.updateMetaType();
		}
	}
	void clearItemExact() {
		itemExact = null;
	}
	void setPrice(double p) {
		// Zero or negative prices are ignored, so the earlier value, possibly UNSET, stays.
		if (p > 0) {
			price = p;
		}
	}
	void setAmount(int a) {
		// Zero and negatives are ignored unless the value is Offer.INFINITY.
		if (a > 0 || a == Offer.INFINITY) {
			amount = a;
		}
	}
	void setUid(int u) {
		// Zero is a valid uid; only negatives are ignored.
		if (u >= 0) {
			uid = u;
		}
	}
}
