package me.garrivik.GrandExchange;

import org.bukkit.inventory.ItemStack;

class CommonArgumentReader {
	/**
	 * Splits on single spaces, so doubled spaces give empty words that still run through every
	 * branch below, but never become the item name.
	 */
	static CommonArgumentResult read(String words, ItemStack held, NameManager nm) {
		String [] split = words.split(" ");
		return read(split, held, nm);
	}
	/**
	 * Reads words in any order in three passes: first by key or keyword, then a second look for
	 * amount and price around the last item name, then an amount search when only a uid was given.
	 */
	static CommonArgumentResult read(String[] split, ItemStack held, NameManager nm) {
		/* TYPE - buy,sell,b,s,bl,sign,frame,shopchest
		 * ITEM - item:id
		 * OWNER - o:playername1,playername2
		 * SIZE/AMOUNT - amt:10, amount:INF, amt:INFINITE, amount:10000, 10000, INFINITE, INF, INFINITY
		 * UID - #4
		 * PRICE - p:5.20, price:1039320, 5.20
		 */
		CommonArgumentResult ret = new CommonArgumentResult();
		// Index of the last word that named an item: a keyed item, a held-item word or a
		// non-numeric word. It stays -1 when no word did.
		int last_name_position = -1;
		for (int i = 0; i < split.length; ++i) {
			String word = split[i];
			if (word.contains(":")) {
				String [] t_split = word.split(":", -1);
				if (LanguageManager.ep(t_split[0],"i, item, id, product")) {
					//i:,id:,item:
					if (LanguageManager.ep(t_split[1],"h, item, this, hand, current, itemheld, held, slot, heldslot, slotheld, currentitem, myitem, inhand")) {
						//i:this,i:held, i:hand,
						ret.setItemHeld(new OfferedItem(held));
						ret.setItemExact(new OfferedItem(held));
					} else {
						//real item
						ItemFilter itf = ItemFilter.create(LanguageManager.combine(1, ":", t_split), nm); //the name
						if (itf != null) {
							ret.addItemFilter(itf);
						}
					}
					last_name_position = i;
				} else if (LanguageManager.ep(t_split[0],"a, am, amt, amount")) {
					if (LanguageManager.ep(t_split[1],"i, inf, infinite, infinity, unlimited, admin, server, unlimit, nolimit, arbitrary, mod, moderator")) {
						ret.setAmount(Offer.INFINITY);
					} else {
						// A parse failure leaves the UNSET sentinel, so "amt:-2" counts as not
						// given. setAmount drops other non-positive values.
						int temp = CommonArgumentResult.UNSET;
						try {
							temp = Integer.parseInt(t_split[1]);
						} catch (Exception e) {}
						if (temp != CommonArgumentResult.UNSET) {
							ret.setAmount(temp);
						}
					}
				} else if (LanguageManager.ep(t_split[0],"p, pr, prc, price")) {
					// Same sentinel for price, so "p:-2" reads as no price. setPrice also ignores
					// zero and below.
					double temp = CommonArgumentResult.UNSET;
					try {
						temp = Double.parseDouble(t_split[1]);
					} catch (Exception e) {}
					if (temp != CommonArgumentResult.UNSET) {
						ret.setPrice(temp);
					}
				} else if (LanguageManager.ep(t_split[0],"o, name, ownername, creator, c, player, person, pl, owner, owned")) {
					String[] names = t_split[1].split(",");
					for(int j = 0; j < names.length; ++j)
						ret.addOwnerName(names[j]);
				} else if (LanguageManager.ep(t_split[0],"#,n, no, nu, num, offer, of, uid, uniqueid, number, offern, offernum, offernumber")) {
					int uid = CommonArgumentResult.UNSET;
					try {
						uid = Integer.parseInt(t_split[1]);
					} catch (Exception e) {}
					if (uid != CommonArgumentResult.UNSET) {
						ret.setUid(uid);
					}
				} else if (LanguageManager.ep(t_split[0],"t, type, way, direction, situation")) {
					if (LanguageManager.ep(t_split[1],"bl, block, slab")) {
						ret.addSituationType(OfferSituationType.BLOCK);
					} else if (LanguageManager.ep(t_split[1],"i, itemframe, frame, f, border, item_frame, iframe")) {
						ret.addSituationType(OfferSituationType.ITEM_FRAME);
					} else if (LanguageManager.ep(t_split[1],"sign, signpost, wallsign")) {
						ret.addSituationType(OfferSituationType.SIGN);
					} else if (LanguageManager.ep(t_split[1],"stockchest, stockingchest, shopchest, chestshop, cheststock")) {
						ret.addSituationType(OfferSituationType.CHEST);
					} else if (LanguageManager.ep(t_split[1],"sell, sale, s, sales, selling, selloffer, offersell, selloffers")) {
						ret.addOfferType(OfferType.SELL);
					} else if (LanguageManager.ep(t_split[1],"buy, purchase, b, p, purchases, buying, buyoffer, offerbuy, buyoffers")) {
						ret.addOfferType(OfferType.BUY);
					}
				} else {
					// A colon word with an unknown key, such as "35:2", is handled whole as a
					// price, an item or a name.
					String combined = word;
					{
						//not prefixed, just some word
						//either an item or a price or both
						double number = Double.MIN_VALUE;
						// Double.MIN_VALUE is the smallest positive double and marks "did not
						// parse" here.
						try {
							number = Double.parseDouble(combined);
						} catch (Exception e) {}
						// Only a fractional number is a price. "5.20" sets 5.2, while "20" and
						// "5.0" fall through to the item branch.
						if (number != Double.MIN_VALUE && Math.floor(number) != number) {
							//a price (identified by not being a whole number)
							ret.setPrice(number);
						} else {
							//not price
							
							//either an item or a name
							ItemFilter itf = ItemFilter.create(combined, nm); //the name
							if (itf != null) {
								ret.addItemFilter(itf);
							}
							// Whole numbers are tried as items but never become the name position,
							// so the later pass can still read them as an amount.
							if (!isANumber(combined)) {
								last_name_position = i;
							}
						}
					}
				}
			} else {
				// Bare keywords are checked before the numeric and item fallback, so "sign", "s"
				// or "b" never become item filters.
				if (LanguageManager.ep(word,"bl, block, slab")) {
					ret.addSituationType(OfferSituationType.BLOCK);
				} else if (LanguageManager.ep(word,"itemframe, frame, f, border, item_frame, iframe")) {
					ret.addSituationType(OfferSituationType.ITEM_FRAME);
				} else if (LanguageManager.ep(word,"sign, signpost, wallsign")) {
					ret.addSituationType(OfferSituationType.SIGN);
				} else if (LanguageManager.ep(word,"stockchest, stockingchest, shopchest, chestshop, cheststock")) {
					ret.addSituationType(OfferSituationType.CHEST);
				} else if (LanguageManager.ep(word,"sell, sale, s, sales, selling, selloffer, offersell, selloffers")) {
					ret.addOfferType(OfferType.SELL);
				} else if (LanguageManager.ep(word,"buy, purchase, b, p, purchases, buying, buyoffer, offerbuy, buyoffers")) {
					ret.addOfferType(OfferType.BUY);
				} else if (LanguageManager.ep(word,"h, item, this, hand, current, itemheld, held, slot, heldslot, slotheld, currentitem, myitem, inhand")) {
					//this, held, hand, ...
					ret.setItemHeld(new OfferedItem(held));
					ret.setItemExact(new OfferedItem(held));
					last_name_position = i;
				} else if (LanguageManager.ep(word,"inf, infinite, infinity, unlimited, admin, server, unlimit, nolimit, arbitrary, mod, moderator")) {
					ret.setAmount(Offer.INFINITY);
				} else if (word.startsWith("#") && word.length() > 1) {
					//also a uid
					int uid = Integer.MIN_VALUE;
					try {
						uid = Integer.parseInt(word.substring(1));
					} catch (Exception e) {}
					if (uid != Integer.MIN_VALUE) {
						ret.setUid(uid);
					}
				} else {
					String combined = word;
					//word, a price, an item, 
					double number = Double.MIN_VALUE;
					try {
						number = Double.parseDouble(combined);
					} catch (Exception e) {}
					if (number != Double.MIN_VALUE && Math.floor(number) != number) {
						//a price (identified by not being a whole number)
						ret.setPrice(number);
					} else {
						//not price
						//either an item or a name
							
						ItemFilter itf = ItemFilter.create(combined, nm); //the name
						if (itf != null) {
							ret.addItemFilter(itf);
						}
						if (!isANumber(combined) && !combined.isEmpty()) {
							last_name_position = i;
						}
					}
				}
			}
		}
		boolean done;
		int temp;
		// Filters only fill itemExact when the held item has not already set it.
		if (!ret.hasItemExact() && ret.hasItemFilters()) {
			//set itemExact from item filters if possible
			ret.setItemExactFromItemFilters();
		}
		// Pass one turned whole numbers into item filters. If a name exists and no amount was
		// keyed, the amount is picked out again and the item is rebuilt from the word at
		// last_name_position alone.
		if (last_name_position != -1 && !ret.hasAmount()) {
			//name exists; amount doesn't exist; search for number or infinite among words; everything not a number belongs with the name (can be with or without keyword)
			if (ret.hasPrice()) {
				//it's something like 20 15 grass ---> in which case the last name is grass
				done = false;
				// With "20 1.50 grass", pass one gives price 1.5 and filters for "20" and "grass".
				// Here "20" becomes amount 20 and the filters are rebuilt from "grass".
				for (int i = 0; i < split.length; ++i) {
					if (!done) {
						if (LanguageManager.ep(split[i],"inf, infinite, infinity, unlimited, admin, server, unlimit, nolimit, arbitrary, mod, moderator")) {
							ret.setAmount(Offer.INFINITY);
							done = true;
						} else {
							temp = Integer.MIN_VALUE;
							try {
								// parseInt rejects "1.50", so only whole words can become the
								// amount.
								temp = Integer.parseInt(split[i]);
							} catch (Exception e) {}
							if (temp != Integer.MIN_VALUE) {
								ret.setAmount(temp);
								//update item concerned since item appears later than it (only when price is involved)
								ret.clearItemFilters();
								ret.clearItemExact();
								ret.clearItemHeld();
								ItemFilter i_f = null;
								// An item key such as "i:" or "item:" is dropped before the rebuild, as in
								// the first pass.
								String name_word = split[last_name_position];
								String [] name_split = name_word.split(":", -1);
								if (name_split.length > 1 && LanguageManager.ep(name_split[0],"i, item, id, product"))
									name_word = LanguageManager.combine(1, ":", name_split);
								if (LanguageManager.ep(name_word,"h, item, this, hand, current, itemheld, held, slot, heldslot, slotheld, currentitem, myitem, inhand")) {
									ret.setItemHeld(new OfferedItem(held));
									ret.setItemExact(new OfferedItem(held));
								} else {
									i_f = ItemFilter.create(name_word, nm); //the name
								}
								
								if (i_f != null) {
									ret.addItemFilter(i_f);
								}
								done = true;
							}
						}
					}
				}
			} else {
				//either it's a name followed by other things (like maxbuy, for example, or an amount, or an amount, price )
				done = false;
				// Without a price, the first whole number is the amount and the second is the
				// price, and a decimal is the price wherever it comes. "grass 64 10" gives amount
				// 64 and price 10. "grass 5.0 64" gives price 5.0 and amount 64.
				boolean amount_found = false;
				boolean price_found = false;
				for (int i = 0; i < split.length; ++i) {
					if (!done) {
						if (LanguageManager.ep(split[i],"inf, infinite, infinity, unlimited, admin, server, unlimit, nolimit, arbitrary, mod, moderator")) {
							if (!amount_found) {
								ret.setAmount(Offer.INFINITY);
								amount_found = true;
							}
						} else {
							temp = Integer.MIN_VALUE;
							try {
								temp = Integer.parseInt(split[i]);
							} catch (Exception e) {}
							if (temp != Integer.MIN_VALUE) {
								if (!amount_found) {
									ret.setAmount(temp);
									amount_found = true;
								} else {
									if (!price_found) {
										ret.setPrice(temp);
										price_found = true;
									}
								}
							} else {
								if (!price_found) {
									double dtemp = Double.MIN_VALUE;
									try {
										dtemp = Double.parseDouble(split[i]);
									} catch (Exception e) {}
									if (dtemp != Double.MIN_VALUE) {
										ret.setPrice(dtemp);
										price_found = true;
									}
								}
							}
						}
						if (amount_found && price_found)
							done = true;
						// The item is rebuilt only once both amount and price are found. Otherwise
						// the pass-one filters stay as they were.
						if (done) {
							ret.clearItemFilters();
							ret.clearItemExact();
							ret.clearItemHeld();
							ItemFilter i_f = null;
							String name_word = split[last_name_position];
							String [] name_split = name_word.split(":", -1);
							if (name_split.length > 1 && LanguageManager.ep(name_split[0],"i, item, id, product"))
								name_word = LanguageManager.combine(1, ":", name_split);
							if (LanguageManager.ep(name_word,"h, item, this, hand, current, itemheld, held, slot, heldslot, slotheld, currentitem, myitem, inhand")) {
								ret.setItemHeld(new OfferedItem(held));
								ret.setItemExact(new OfferedItem(held));
							} else {
								i_f = ItemFilter.create(name_word, nm); //the name
							}
							
							if (i_f != null) {
								ret.addItemFilter(i_f);
							}
						}
					}
				}
			}
			if (done && ret.hasItemFilters()) {
				//item filter was rebuilt from the last positioned name
				//set itemExact from item filters if possible
				ret.setItemExactFromItemFilters();
			}
		}
		// With "#4 10", "#4" fails parseInt, so "10" becomes amount 10 for uid 4.
		if (ret.hasUid() && !ret.hasAmount()) {
			//search for an amount -> if user had provided a uid but no amount
			done = false;
			for (int i = 0; i < split.length; ++i) {
				if (!done) {
					if (LanguageManager.ep(split[i],"inf, infinite, infinity, unlimited, admin, server, unlimit, nolimit, arbitrary, mod, moderator")) {
						ret.setAmount(Offer.INFINITY);
						done = true;
					} else {
						temp = Integer.MIN_VALUE;
						try {
							temp = Integer.parseInt(split[i]);
						} catch (Exception e) {}
						if (temp != Integer.MIN_VALUE) {
							ret.setAmount(temp);
							done = true;
						}
					}
				}
			}
		}
		
		return ret;
	}
	/**
	 * True for whatever Double.parseDouble accepts, such as "64", "2.5" or "1e3". Input that
	 * parses to exactly Double.MIN_VALUE counts as not a number.
	 */
	static boolean isANumber(String s) {
		double number = Double.MIN_VALUE;
		try {
			number = Double.parseDouble(s);
		} catch (Exception e) {}
		if (number != Double.MIN_VALUE) {
			return true;
		} else {
			return false;
		}
	}
}
