/*
 * Checks the notice players get on joining when their collection box holds something.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JoinTest extends StandInTestBase {

	@Test
	public void joiningPlayersAreToldWhatWaitsInTheirCollectionBox() {
		// Carol fills alice's sell, leaving her money, and bob's buy, leaving him items; carol's
		// own trades fill at once, so she is told nothing.
		run("join alice", "join bob", "join carol", "tick 40", "give alice 4 64", "money bob 100", "money carol 100",
				"alice: /sell 64 cobblestone 2", "bob: /buy 5 stone 3", "quit alice", "quit bob",
				"carol: /buy 10 cobblestone 2", "give carol 1 5", "carol: /sell 5 stone 3", "quit carol");
		String log = run("join alice", "join bob", "join carol", "tick 40");
		assertTrue(log, log.contains("[to alice] You have money waiting in your collection box!"));
		assertTrue(log, log.contains("[to bob] You have items waiting in your collection box!"));
		assertFalse(log, log.contains("[to carol]"));
	}
}
