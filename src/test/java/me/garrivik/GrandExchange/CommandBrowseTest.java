package me.garrivik.GrandExchange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandBrowseTest extends StandInTestBase {

	@Test
	public void browsesWithFiltersAndTurnsPages() {
		// Bob's sell is created first, so it is #1, and alice's ten buys at prices 1 to 10 become
		// #2 to #11.
		run("join alice", "join bob", "money alice 100", "give bob 4 10", "bob: /sell 10 cobblestone 3");
		for (int i = 1; i <= 10; i++) {
			run("alice: /buy 1 stone " + i);
		}
		String out = run("alice: /browse");
		// Eleven offers overflow one page, and the first line is the dearest buy, #11 at 10.0.
		assertTrue(out, out.contains("Page 1 of 2") && out.contains("BUY 1 Stone for 10.0 each #11"));
		out = run("alice: /bb");
		assertTrue(out, out.contains("BUY 1 Stone") && !out.contains("SELL"));
		out = run("alice: /bs cobblestone");
		assertTrue(out, out.contains("SELL 10 Cobblestone for 3.0 each #1") && !out.contains("BUY"));
		out = run("bob: /mine");
		assertTrue(out, out.contains("SELL 10 Cobblestone") && !out.contains("BUY"));
		// The owner filter leaves alice's ten buys and still gives two pages, so a page holds
		// fewer than ten offers.
		out = run("bob: /browse o:alice");
		assertTrue(out, out.contains("Page 1 of 2") && !out.contains("SELL"));
		assertTrue(run("bob: /next").contains("Page 2 of 2"));
		assertTrue(run("bob: /prev").contains("Page 1 of 2"));
		// The cheapest buy, #2 at 1.0, appears on the last page.
		assertTrue(run("bob: /last").contains("BUY 1 Stone for 1.0 each #2"));
		assertTrue(run("bob: /first").contains("BUY 1 Stone for 10.0 each #11"));
		assertTrue(run("bob: /page 2").contains("Page 2 of 2"));
	}

	@Test
	public void browseMistakes() {
		// /next before any browse is refused, and an owner filter matching nobody prints no page
		// header.
		String out = run("join alice", "alice: /next", "give alice 4 1", "alice: /sell 1 cobblestone 2", "alice: /browse o:Nobody");
		assertTrue(out, out.contains("[to alice] Start browsing first."));
		assertTrue(out, out.contains("[to alice] No offers with those criteria were found."));
		assertFalse(out, out.contains("Page 1"));
	}
}
