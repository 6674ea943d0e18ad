/*
 * Checks that /ge prints the command help one page at a time.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpPageTest extends StandInTestBase {

	@Test
	public void geShowsTheCommandHelpOnePageAtATime() {
		run("join alice");
		String log = run("alice: /ge");
		assertTrue(log, log.contains("[to alice] /collect - Collect items and money from your collection box"));
		assertTrue(log, log.contains("[to alice] /remove <num> - Remove an offer"));
		assertFalse(log, log.contains("/link"));
		log = run("alice: /ge 2");
		assertTrue(log, log.contains("[to alice] /link <num> - Link an offer"));
		assertTrue(log, log.contains("[to alice] /ad #<num> - Advertise an offer"));
		assertFalse(log, log.contains("/collect"));
		// A page past the end or a negative page sends alice nothing and logs no internal error.
		log = run("alice: /ge 3", "alice: /ge -1");
		assertFalse(log, log.contains("[to alice]"));
		assertFalse(log, log.contains("internal error"));
	}
}
