/*
 * Holds one player's waiting money and item amounts, turns them into a versioned delimited string
 * and back, and hands them over to a player. The string is "1", the money and the item list,
 * joined by the box delimiter; items are joined by their own delimiter, or replaced by the none
 * marker when the list is empty. Collecting deposits the whole balance, then gives each item entry
 * and keeps whatever amount did not fit, so zero-amount entries stay until cleanZeros removes
 * them.
 */
package me.garrivik.GrandExchange;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFactory;

class CollectionBox {
	
	private double money;
	
	CollectionBox() {
		money = 0.0;
	}
	
	CollectionBox(double money) {
		this.money = money;
	}
	
	/**
	 * Entries keep insertion order, and addItemAmount appends without merging, so the same item
	 * can appear in several entries.
	 */
	ArrayList<OfferedItemAmount> items = new ArrayList<OfferedItemAmount>();
	
	double getMoney() { return money; }
	ArrayList<OfferedItemAmount> getOfferedItemAmounts() { return items; }
	OfferedItemAmount getOfferedItemAmount(int index) { return items.get(index); }
	OfferedItem getOfferedItem(int index) { return items.get(index).getOfferedItem(); }
	int getAmount(int index) { return items.get(index).getAmount(); }
	int getSize() { return items.size(); }
	/**
	 * Sums amounts over all entries, e.g. entries of 3 and 5 give 8; an empty box gives 0.
	 */
	int getTotalAmount() {
		int result = 0;
		for (int i = 0; i < items.size(); i++) { result += items.get(i).getAmount(); }
		return result;
	}
	
	String getDataString() {
		// The leading "1" is the version the parser checks, e.g. money 2.5 with no items gives
		// "1", delimiter, "2.5", delimiter, none marker.
		String result = "1" + Delimiter.collectionBoxDataString + money + Delimiter.collectionBoxDataString;
		result += getOfferedItemAmountsString(items);
		return result;
	}
	
	@SuppressWarnings("deprecation")
	CollectionBox(String dataString, ItemFactory itemFactory) {
		// String.split treats the delimiter as a regular expression; an unreadable version, or any
		// version but 1, leaves money 0.0 and no items.
		String[] parts = dataString.split(Delimiter.collectionBoxDataString);
		int version = 0;
		try { version = Integer.parseInt(parts[0]); } catch (Exception e) {}
		if (version == 1) {
			double money = 0.0;
			try { money = Double.parseDouble(parts[1]); } catch (Exception e) {}
			// A negative balance rejects the whole string, so its items are never parsed either.
			// An unreadable balance stays 0.0 and is accepted.
			if (money >= 0.0) {
				this.money = money;
				items = parseOfferedItemAmounts(parts[2], itemFactory);
				return;
			}
		}
		this.money = 0.0;
	}
	
	void empty() {
		removeMoney();
		removeItems();
	}
	
	/**
	 * Any negative value is stored as 0.0.
	 */
	void setMoney(double money) { this.money = money; if (this.money < 0.0) this.money = 0.0; }
	/**
	 * Unlike setMoney, the sum is stored without clamping.
	 */
	void addMoney(double money) { this.money += money; }
	void removeMoney() { setMoney(0.0); }
	void removeItems() { items.clear(); }
	void addItemAmount(OfferedItemAmount itemAmount) { items.add(itemAmount); }
	void addItemAmount(OfferedItem item, int amount) { addItemAmount(new OfferedItemAmount(item, amount)); }
	/**
	 * ArrayList.remove(Object) drops only the first entry that equals the argument.
	 */
	void removeItemAmount(OfferedItemAmount itemAmount) { items.remove(itemAmount); }
	void removeItemAmount(OfferedItem item, int amount) { removeItemAmount(new OfferedItemAmount(item, amount)); }
	/**
	 * Removes by position, shifting later entries down by one.
	 */
	void removeItemAmount(int index) { items.remove(index); }
	/**
	 * Replaces the amount rather than adding to it; the stored object is the same one that was
	 * changed.
	 */
	void adjustAmount(int index, int amount) {
		OfferedItemAmount itemAmount = items.get(index);
		itemAmount.setAmount(amount);
		items.set(index, itemAmount);
	}
	void cleanZeros() {
		// Stepping i back after a removal rechecks the entry that shifted into slot i, e.g.
		// amounts [0, 0, 4] leave just [4].
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getAmount() == 0) { items.remove(i); i--; }
		}
	}
	
	/**
	 * Money goes first; the merged result counts as complete only if both parts are.
	 */
	CollectionResult collect(Player to) {
		CollectionResult result = collectMoney(to);
		result.merge(collectItems(to));
		return result;
	}
	
	CollectionResult collectItems(Player to) {
		boolean givenAll = true;
		int given = 0;
		for (int i = 0; i < items.size(); i++) {
			OfferedItemAmount itemAmount = items.get(i);
			// givePlayer returns how many could not be handed over; e.g. 10 offered with 3 left
			// gives given += 7, and the entry keeps 3.
			int notGiven = ItemActions.givePlayer(to, itemAmount);
			if (notGiven > 0) givenAll = false;
			given += itemAmount.getAmount() - notGiven;
			adjustAmount(i, notGiven);
		}
		// Reports no money, because only items move here.
		return new CollectionResult(givenAll, 0D, given);
	}
	
	CollectionResult collectMoney(Player to) {
		// The full balance is deposited, even when it is 0.0, and the result always reports
		// complete.
		GrandExchange.staticDepositPlayerEconomy(to.getName(), money);
		double transportedMoney = money;
		removeMoney();
		return new CollectionResult(true, transportedMoney, 0);
	}
	
	static String getOfferedItemAmountsString(ArrayList<OfferedItemAmount> items) {
		if (items.size() > 0) {
			String result = "";
			boolean first = true;
			for (int i = 0; i < items.size(); i++) {
				if (first) first = false;
				else result += Delimiter.offeredItemAmounts;
				result += items.get(i).getDataString();
			}
			return result;
		}
		return Delimiter.none;
	}
	static ArrayList<OfferedItemAmount> parseOfferedItemAmounts(String s, ItemFactory itemFactory) {
		ArrayList<OfferedItemAmount> result = new ArrayList<OfferedItemAmount>();
		// The none marker is matched ignoring case, so it yields an empty list.
		if (!s.equalsIgnoreCase(Delimiter.none)) {
			String[] parts = s.split(Delimiter.offeredItemAmounts);
			for (int i = 0; i < parts.length; i++) {
				OfferedItemAmount item = new OfferedItemAmount(parts[i], itemFactory);
				// Entries with a negative amount are dropped; zero amounts are kept.
				if (item.getAmount() >= 0) result.add(item);
			}
			return result;
		}
		return result; // Empty list
	}
}
