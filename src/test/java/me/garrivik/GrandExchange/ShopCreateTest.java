/*
 * Checks shop creation: a sneak-click on a slab starts it, the next /sell or /buy offer is tied to
 * that block, and other block types give no prompt.
 */
package me.garrivik.GrandExchange;

import org.junit.Test;

public class ShopCreateTest extends SlabShopTestBase {

	@Test
	public void sneakClickOnASlabThenSellMakesALinkedShop() {
		String out = run("join alice", "give alice 4 64", "block world 5 64 5 44", "click alice sneak world 5 64 5");
		has(out, "[to alice] --- Creating a GrandExchange shop", "[to alice] Or use /link #<number> for an existing offer.");
		out = run("alice: /sell 64 cobblestone 2", "entities world", "join bob", "click bob right world 5 64 5");
		// The item entity sits at the block's x and z plus 0.5 and at y plus 1.2, so block 5 64 5
		// gives 5.5 65.2 5.5.
		has(out, "SELL 64 Cobblestone for 2.0 each #1", "AchievementHiscores | alice created a shop",
				"[to alice] Your offer is synchronized to this block.", "{COBBLESTONE x 1, \"Shop Item ", "at world 5.5 65.2 5.5",
				"[to bob] --- alice's shop");
	}

	@Test
	public void onlyStoneAndWoodenSlabsBecomeShops() {
		String out = run("join alice", "money alice 50", "block world 5 64 5 1", "click alice sneak world 5 64 5",
				"alice: /buy 10 cobblestone 2");
		lacks(out, "Creating a GrandExchange shop", "synchronized");
		out = run("block world 6 64 5 126", "click alice sneak world 6 64 5", "alice: /buy 10 cobblestone 2");
		// The #2 shows that the earlier /buy still made offer #1, only without a block.
		has(out, "Creating a GrandExchange shop", "BUY 10 Cobblestone for 2.0 each #2", "synchronized to this block");
	}
}
