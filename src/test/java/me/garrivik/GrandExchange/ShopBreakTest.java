/*
 * Checks that breaking a linked block unlinks it: its display item goes and a new block there
 * shows no shop, even after a restart, while offer #1 stays listed.
 */
package me.garrivik.GrandExchange;

import org.junit.Test;

public class ShopBreakTest extends SlabShopTestBase {

	@Test
	public void breakingALinkedSlabUnlinksIt() {
		aliceSellsAtSlab();
		String out = run("break bob world 5 64 5", "entities world", "block world 5 64 5 44", "click bob right world 5 64 5",
				"alice: /browse");
		has(out, "No item entities in world", "SELL 64 Cobblestone for 2.0 each #1");
		lacks(out, "alice's shop");
		restart();
		out = run("join bob", "block world 5 64 5 44", "click bob right world 5 64 5");
		lacks(out, "alice's shop");
	}
}
