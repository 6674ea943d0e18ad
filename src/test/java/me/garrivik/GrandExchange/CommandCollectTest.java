/*
 * Checks withdrawing from a collection box. Alice's sell and buy offers are partly filled by bob
 * so her box holds coins and items, and the tests take money, items or both, first as alice and
 * then as carol acting on alice's box. fillAlicesBox can be called again after each emptying,
 * since both offers still have room left.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandCollectTest extends StandInTestBase {

	/** alice sells cobblestone at 2 and buys stone at 1; her box is then filled once. */
	private void openAlicesOffers() {
		// Alice's stone buy of 15 at 1 reserves 15 of her 100 coins, which is why she ends at 115
		// below.
		run("join alice", "join bob", "join carol", "give alice 4 30", "money alice 100", "money bob 100",
				"alice: /sell 30 cobblestone 2", "alice: /buy 15 stone 1");
		fillAlicesBox();
	}

	/** alice gets 10 coins and 5 stone in her collection box. */
	private void fillAlicesBox() {
		run("give bob 1 5", "bob: /buy 5 cobblestone 2", "bob: /sell 5 stone 1");
	}

	@Test
	public void collectsFromOwnBox() {
		openAlicesOffers();
		// Each partial collect reports only its own kind, and the plain /collect afterwards finds
		// nothing left.
		String out = run("alice: /collect money", "alice: /collect items", "alice: /collect");
		assertTrue(out, out.contains("[to alice] Collected 10.0 coins from your collection box."));
		assertTrue(out, out.contains("[to alice] Collected 5 items from your collection box."));
		assertTrue(out, out.contains("[to alice] Your collection box holds nothing."));
		fillAlicesBox();
		out = run("alice: /collectmoney", "alice: /collectitems");
		assertTrue(out, out.contains("Collected 10.0 coins") && out.contains("Collected 5 items"));
		fillAlicesBox();
		out = run("alice: /collect", "inv alice", "balance alice");
		assertTrue(out, out.contains("[to alice] Collected 5 items and 10.0 coins from your collection box."));
		// 15 stone is three fills of 5, and 115 coins is 100 minus the 15 reserved plus three
		// collections of 10.
		assertTrue(out, out.contains("STONE x 15") && out.contains("alice has 115 coins"));
	}

	@Test
	public void collectsFromAndEmptiesAnothersBox() {
		openAlicesOffers();
		String out = run("carol: /collect alice money", "carol: /collect alice items", "carol: /collect alice");
		assertTrue(out, out.contains("[to carol] Collected 10.0 coins from alice."));
		assertTrue(out, out.contains("[to carol] Collected 5 items from alice."));
		assertTrue(out, out.contains("[to carol] alice's collection box holds nothing."));
		fillAlicesBox();
		out = run("carol: /collect alice all", "balance carol");
		// Carol keeps what she collects: 10 coins from the first money collect plus 10 here makes
		// 20.
		assertTrue(out, out.contains("Collected 5 items and 10.0 coins from alice.") && out.contains("carol has 20 coins"));
		fillAlicesBox();
		// After carol empties alice's box, alice finds nothing in it, and a name with no box gets
		// its own reply.
		out = run("carol: /collect empty alice", "alice: /collect", "carol: /collect nobody");
		assertTrue(out, out.contains("[to carol] alice's collection box has been emptied."));
		assertTrue(out, out.contains("[to alice] Your collection box holds nothing."));
		assertTrue(out, out.contains("[to carol] nobody has no collection box."));
	}
}
