/*
 * Checks /getest: before op, alice is refused; after op, "item" names what she holds and "get 1"
 * puts one item of offer #1 into her inventory.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandGetestTest extends StandInTestBase {

	@Test
	public void namesHeldItemAndGivesOneOfAnOffersItemToOps() {
		String out = run("join alice", "give alice 4 5", "alice: /sell 5 cobblestone 2", "hold alice 1 3",
				"alice: /getest item", "op alice", "alice: /getest item", "alice: /getest get 1", "inv alice");
		assertTrue(out, out.contains("[to alice] You don't have permission for that."));
		assertTrue(out, out.contains("[to alice] This is a Stone"));
		assertTrue(out, out.contains("[to alice] Gave you a Cobblestone"));
		assertTrue(out, out.contains("COBBLESTONE x 1"));
	}
}
