/*
 * Checks that moving away, changing world or quitting drops a pending shop creation or a selected
 * shop, so typed numbers become public chat again.
 */
package me.garrivik.GrandExchange;

import org.junit.Test;

public class ShopLeaveTest extends SlabShopTestBase {

	@Test
	public void walkingAwayOrToAnotherWorldDropsTheClickedShop() {
		aliceSellsAtSlab();
		run("money bob 100", "block world 9 64 9 44", "move alice world 9 64 10");
		// a move is checked from where the player stands when it starts
		String out = run("click alice sneak world 9 64 9", "move alice world 9 64 15", "move alice world 9 64 15");
		lacks(out, "Shop creation cancelled.");
		// The second move starts at z 16, seven blocks from the slab at z 9, and cancels; z 15,
		// six away, did not.
		out = run("move alice world 9 64 16", "move alice world 9 64 17");
		has(out, "[to alice] Shop creation cancelled.");
		out = run("click bob right world 5 64 5", "move bob world 5 64 20", "move bob world 5 64 21", "bob: 5");
		has(out, "<bob> 5");
		out = run("click bob right world 5 64 5", "move bob nether 0 64 0", "move bob nether 0 64 0", "bob: 5");
		has(out, "<bob> 5");
	}

	@Test
	public void quittingDropsTheClickedShopAndThePendingLink() {
		aliceSellsAtSlab();
		// Quitting clears both bob's selected shop and alice's pending /link, so the later
		// sneak-click starts a new shop.
		String out = run("money bob 100", "click bob right world 5 64 5", "quit bob", "join bob", "bob: 5", "tick",
				"alice: /link #1", "quit alice", "join alice", "block world 6 64 5 44", "click alice sneak world 6 64 5");
		has(out, "<bob> 5", "Shift-right-click the block to link to offer #1.", "Creating a GrandExchange shop");
		lacks(out, "You bought");
	}
}
