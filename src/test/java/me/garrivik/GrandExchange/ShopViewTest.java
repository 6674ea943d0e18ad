/*
 * Checks what a shop shows: its owner gets management commands, other players a prompt to trade by
 * chat, and a plate shows a neighbouring shop that the stepping player does not own.
 */
package me.garrivik.GrandExchange;

import org.junit.Test;

public class ShopViewTest extends SlabShopTestBase {

	@Test
	public void clicksShowTheShopToItsOwnerAndToOthers() {
		aliceSellsAtSlab();
		String out = run("click alice left world 5 64 5");
		has(out, "[to alice] --- Your shop", "[to alice] SELL 64 Cobblestone for 2.0 each #1",
				"[to alice] /unlink this - Unlink this block", "[to alice] /remove #1 - Remove this offer");
		out = run("click bob right world 5 64 5");
		has(out, "[to bob] --- alice's shop", "[to bob] SELL 64 Cobblestone for 2.0 each #1",
				"[to bob] To buy items from this shop, type the amount in chat.");
		// Only the owner sees the unlink line.
		lacks(out, "/unlink this");
	}

	@Test
	public void aPlateShowsTheFirstShopAroundThatIsNotOwn() {
		aliceSellsAtSlab();
		// plate at 4 64 5: bob's shop to its north, alice's to its east
		run("give bob 4 10", "block world 4 64 4 44", "click bob sneak world 4 64 4", "bob: /sell 10 cobblestone 3",
				"block world 4 64 5 70", "money bob 10");
		String out = run("step alice world 4 64 5");
		has(out, "[to alice] --- bob's shop", "SELL 10 Cobblestone for 3.0 each #2");
		lacks(out, "alice's shop");
		// Stepping on the plate also selects alice's shop, so bob's 1 in chat buys from it.
		out = run("step bob world 4 64 5", "bob: 1", "tick");
		has(out, "[to bob] --- alice's shop", "[to bob] You bought 1 Cobblestone!");
		lacks(out, "bob's shop");
	}
}
