/*
 * Checks the item shown above a shop block: nobody can pick it up, a hopper cannot take it, a copy
 * cannot be moved in an inventory, it goes when its offer is removed, and it returns after a
 * restart.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DisplayItemTest extends SlabShopTestBase {

	@Test
	public void displayItemsCannotBeTaken() {
		aliceSellsAtSlab();
		String out = run("move bob world 5 65 5", "pickup bob", "hopper world 5 64 5", "entities world", "inv bob");
		has(out, "bob could not pick up item", "The hopper could not take item", "Shop Item", "at world 5.5 65.2 5.5",
				"bob's inventory is empty");
		out = run("give bob 4 3 Shop Item 7", "invmove bob 0", "invclick bob 0");
		has(out, "Moves nothing", "bob clicked slot 0: cancelled");
	}

	@Test
	public void displayItemsOfRemovedOffersGo() {
		aliceSellsAtSlab();
		String out = run("alice: /remove #1", "tick 100", "entities world");
		has(out, "No item entities in world");
	}

	@Test
	public void displayItemsComeBackAfterARestart() throws Exception {
		aliceSellsAtSlab();
		restart();
		assertEquals(1, count(run("tick 100", "entities world"), "at world 5.5 65.2 5.5"));
		// a linked shop whose display item was lost gets one
		restartWith("data/display_items.dat", "");
		assertEquals(1, count(run("tick 100", "entities world"), "at world 5.5 65.2 5.5"));
	}

	/**
	 * Splitting with limit -1 keeps trailing empty pieces, so a match at the very end still
	 * counts; "a x a" split on "a" gives 3 pieces, i.e. 2 matches.
	 */
	static int count(String out, String part) {
		return out.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
