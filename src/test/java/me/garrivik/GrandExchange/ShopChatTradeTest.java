/*
 * Checks that a number typed in chat after right-clicking a shop block becomes a trade rather than
 * a chat line, for both sell and buy offers, and that other lines stay plain chat. Each test feeds
 * console lines through run and matches the printed text with has and lacks.
 */
package me.garrivik.GrandExchange;

import org.junit.Test;

public class ShopChatTradeTest extends SlabShopTestBase {

	@Test
	public void typingAnAmountBuysFromASellShop() throws Exception {
		restartWith("configuration/shop_thanks.txt", "alice%8127%&aThanks for shopping!\n");
		aliceSellsAtSlab();
		String out = run("block world 6 64 5 55", "money bob 100", "click bob right world 5 64 5", "bob: 5");
		has(out, "(the chat was cancelled)");
		// The trade waits for a tick, so right after the chat line there is neither a public chat
		// line nor a purchase message.
		lacks(out, "<bob> 5", "You bought");
		out = run("tick", "inv bob", "balance bob", "click bob left world 6 64 5");
		// Five items at 2.0 each cost 10, taking bob from 100 to 90 coins, and the block beside
		// the shop then reads REDSTONE_WIRE:15.
		has(out, "[to bob] You bought 5 Cobblestone!", "[to bob] Thanks for shopping!", "[to alice] You just earned 10.0 coins!",
				"slot 0: ItemStack{COBBLESTONE x 5}", "bob has 90 coins", "REDSTONE_WIRE:15");
		// Eighty ticks later that reading is gone, and /collect hands alice the 10.0 coins with no
		// items, since her offer sold items.
		out = run("tick 80", "click bob left world 6 64 5", "alice: /collect", "alice: /history");
		has(out, "Collected 0 items and 10.0 coins", "alice sold 5 Cobblestone for 2.0 each");
		lacks(out, "REDSTONE_WIRE:15");
		out = run("give alice 276 1 Deal$5", "block world 7 64 5 44", "click alice sneak world 7 64 5", "alice: /sell 1 hand 2",
				"click bob right world 7 64 5", "bob: 1", "tick");
		has(out, "[to bob] You bought 1 DiaSword (\"Deal$5\")!");
	}

	@Test
	public void typingAnAmountSellsToABuyShopUpToItsStock() {
		run("join alice", "join bob", "money alice 20", "block world 5 64 5 44", "click alice sneak world 5 64 5",
				"alice: /buy 10 cobblestone 2", "give bob 4 12");
		String out = run("click bob right world 5 64 5", "bob: 4", "tick", "click bob right world 5 64 5", "bob: 20", "tick",
				"balance bob");
		has(out, "To sell items to this shop, type the amount in chat.", "[to bob] You sold 4 Cobblestone!",
				"[to bob] You sold 6 Cobblestone!", "[to alice] You just bought 6 Cobblestone", "bob has 20 coins");
		out = run("click bob right world 5 64 5", "bob: 1", "tick", "inv bob", "alice: /collect");
		has(out, "[to bob] The shop is already empty.", "ItemStack{COBBLESTONE x 2}", "Collected 10 items");
	}

	@Test
	public void otherChatIsNoTrade() {
		aliceSellsAtSlab();
		String out = run("money bob 100", "bob: 5", "click bob right world 5 64 5", "bob: 0", "bob: -2", "bob: five",
				"click alice right world 5 64 5", "alice: 5", "balance bob");
		has(out, "<bob> 5", "<bob> 0", "<bob> -2", "<bob> five", "<alice> 5", "bob has 100 coins");
	}
}
