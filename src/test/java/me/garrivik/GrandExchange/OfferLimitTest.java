/*
 * Checks max_offer_amount_per_player: offers past the limit are refused until one is removed or
 * emptied, at a shop block and after a restart too.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OfferLimitTest extends StandInTestBase {

	/**
	 * The refusal alice gets at the limit.
	 */
	static final String LIMIT = "[to alice] You have reached the limit for creating offers.";

	@Test
	public void offersPastTheLimitAreRefusedUntilOneIsRemoved() throws Exception {
		OptionsTest.setOption("max_offer_amount_per_player", "2");
		restart();
		run("join alice", "give alice 4 64", "money alice 100", "alice: /sell 5 cobblestone 2", "alice: /buy 5 stone 1");
		// With a limit of 2 and two offers open, both new offers are refused.
		String log = run("alice: /sell 5 cobblestone 3", "alice: /buy 5 dirt 1");
		assertTrue(log, log.contains(LIMIT));
		assertFalse(log, log.contains("You created an offer!"));
		assertTrue(log = run("alice: /remove #1", "alice: /sell 5 cobblestone 3"), log.contains("[to alice] You created an offer!"));
	}

	@Test
	public void theLimitHoldsAtShopsAndAfterRestartAndFollowsEmptiedOffers() throws Exception {
		OptionsTest.setOption("max_offer_amount_per_player", "1");
		restart();
		run("join alice", "give alice 4 64", "alice: /sell 5 cobblestone 2");
		restart();
		// The offer from before the restart still counts, and a sell at a shop block is refused
		// before any synchronizing.
		String log = run("join alice", "join bob", "money bob 100", "block world 5 64 5 44",
				"click alice sneak world 5 64 5", "alice: /sell 5 cobblestone 2");
		assertTrue(log, log.contains(LIMIT));
		assertFalse(log, log.contains("synchronized"));
		// Bob buys all 5 of #1, and the emptied offer no longer counts against alice's limit of 1.
		log = run("bob: /buy #1 5", "give alice 4 64", "alice: /sell 5 cobblestone 2");
		assertTrue(log, log.contains("[to alice] You created an offer!"));
	}
}
