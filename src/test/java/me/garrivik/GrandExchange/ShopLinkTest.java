/*
 * Checks /link and /unlink: a pending link is tied to the next sneak-clicked block, /unlink this
 * needs a clicked block, and /unlink #n unlinks the offer completely.
 */
package me.garrivik.GrandExchange;

import org.junit.Test;

public class ShopLinkTest extends SlabShopTestBase {

	@Test
	public void linkAndUnlinkByCommand() {
		run("join alice", "join bob", "give alice 4 64", "alice: /sell 64 cobblestone 2", "block world 5 64 5 44");
		String out = run("alice: /link #1", "click alice sneak world 5 64 5", "entities world");
		has(out, "Shift-right-click the block to link to offer #1.", "Your offer is synchronized to this block.",
				"at world 5.5 65.2 5.5");
		// The right-click makes this slab the clicked block that /unlink this acts on.
		out = run("click alice right world 5 64 5", "alice: /unlink this", "entities world");
		has(out, "Offer #1 was unlinked from the block!", "No item entities in world");
		// the slab is still the last one clicked, so /link links to it at once
		out = run("alice: /link #1", "alice: /unlink #1", "entities world", "click bob right world 5 64 5");
		has(out, "synchronized to this block", "Offer #1 was completely unlinked!", "No item entities in world");
		lacks(out, "alice's shop");
	}

	@Test
	public void linkMistakes() {
		aliceSellsAtSlab();
		String out = run("alice: /link #999", "alice: /unlink this");
		has(out, "999 found.", "Shift-right-click a block first.");
		// Offer #1 is already tied to this slab by aliceSellsAtSlab, so linking it again fails.
		out = run("alice: /link #1", "click alice sneak world 5 64 5");
		has(out, "Offer #1 could not be linked.");
	}
}
