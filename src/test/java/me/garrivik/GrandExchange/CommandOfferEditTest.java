/*
 * Checks changing an offer's price, adding to and taking from offers, and removing them. Buy
 * offers hold coins in reserve, so each change moves coins between the owner and the offer, and
 * sell offers move items the same way.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandOfferEditTest extends StandInTestBase {

	@Test
	public void changesPrices() {
		// 10 at 2 reserves 20 of 100; 3.5 reserves 35, leaving 65; 1.5 reserves 15, leaving 85; a
		// price of 0 is refused, so 1.5 stays.
		String out = run("join bob", "money bob 100", "bob: /buy 10 stone 2", "bob: /price #1 3.5", "balance bob",
				"bob: /price #1 1.5", "balance bob", "bob: /price #1 0", "bob: /browse");
		assertTrue(out, out.contains("[to bob] The price of offer #1 has been changed to 3.5 coins!"));
		assertTrue(out, out.contains("bob has 65 coins"));
		assertTrue(out, out.contains("bob has 85 coins"));
		assertTrue(out, out.contains("[to bob] The price must be at least 0.01!"));
		assertTrue(out, out.contains("BUY 10 Stone for 1.5 each #1"));
		// The offer is made after sneak-clicking the placed block; after right-clicking it, /price
		// with no offer number changes #2.
		out = run("join alice", "give alice 4 10", "block world 5 64 5 44", "click alice sneak world 5 64 5",
				"alice: /sell 10 cobblestone 2", "click alice right world 5 64 5", "alice: /price 3.5", "alice: /browse");
		assertTrue(out, out.contains("[to alice] The price of offer #2 has been changed to 3.5 coins!"));
		assertTrue(out, out.contains("SELL 10 Cobblestone for 3.5 each #2"));
	}

	@Test
	public void addsToAndTakesFromOffers() {
		String out = run("join alice", "give alice 4 30", "alice: /sell 10 cobblestone 2", "alice: /add #1 10",
				"alice: /take #1 5", "inv alice", "alice: /take #1 abc", "alice: /amount", "alice: /browse");
		assertTrue(out, out.contains("[to alice] 10 Cobblestone added to offer #1!"));
		assertTrue(out, out.contains("[to alice] 5 Cobblestone taken from offer #1!"));
		assertTrue(out, out.contains("COBBLESTONE x 15"));
		assertTrue(out, out.contains("[to alice] 'abc' is not a valid amount."));
		assertTrue(out, out.contains("[to alice] /take #<num> <amount> - Take items from an offer"));
		assertTrue(out, out.contains("[to alice] /add #<num> <amount> - Add items to an offer"));
		assertTrue(out, out.contains("SELL 15 Cobblestone for 2.0 each #1"));
		// The buy reserves 20 (80 left), /add 10 reserves 20 more (60), and taking 5 returns 10,
		// giving 70.
		out = run("money alice 100", "alice: /buy 10 stone 2", "alice: /add #2 10", "alice: /take #2 5", "balance alice");
		assertTrue(out, out.contains("alice has 70 coins"));
		// Items bob takes from alice's offer while she is away land in her collection box.
		out = run("join bob", "quit alice", "bob: /take #1 4", "join alice", "alice: /collect");
		assertTrue(out, out.contains("[to alice] Collected 4 items"));
	}

	@Test
	public void removesOffersAndReturnsWhatTheyHeld() {
		// Removing both offers returns all 10 cobblestone and the 25 coins reserved for the stone
		// buy, back to 100.
		String out = run("join alice", "give alice 4 10", "money alice 100", "alice: /sell 10 cobblestone 2",
				"alice: /buy 10 stone 2.5", "alice: /remove #1", "alice: /remove #2", "inv alice", "balance alice",
				"alice: /remove abc");
		assertTrue(out, out.contains("[to alice] Offer #1 has been removed."));
		assertTrue(out, out.contains("[to alice] Offer #2 has been removed."));
		assertTrue(out, out.contains("COBBLESTONE x 10"));
		assertTrue(out, out.contains("alice has 100 coins"));
		assertTrue(out, out.contains("[to alice] No offer #abc found."));
	}
}
