/*
 * Tallies one collection: a flag for whether everything was handed over, plus the money and item
 * count moved; merge ANDs the flags and adds both totals.
 */
package me.garrivik.GrandExchange;

class CollectionResult {
	
	private boolean all;
	private double money;
	private int items;
	
	CollectionResult(boolean all, double money, int items) { this.all = all; this.money = money; this.items = items; }
	
	boolean getAll() { return all; }
	double getMoney() { return money; }
	int getItems() { return items; }
	
	void setAll(boolean all) { this.all = all; }
	void setMoney(double money) { this.money = money; }
	void setItems(int items) { this.items = items; }
	void merge(CollectionResult result) { all = (all && result.getAll()); money+= result.getMoney(); items += result.getItems(); }
}
