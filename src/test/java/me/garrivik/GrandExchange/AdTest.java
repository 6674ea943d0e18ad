/*
 * Runs scripted sessions through run and restart to test the /ad command. With advertisements
 * enabled, an owner's offer is broadcast to both joined players, including the owner, and repeats
 * are refused until the cooldown passes. Disabled advertising, offers owned by others and unknown
 * offer numbers are refused.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdTest extends StandInTestBase {

	@Test
	public void adSendsTheShopNameAndOfferToEveryoneThenCoolsDown() throws Exception {
		OptionsTest.setOption("enable_advertisements", "true");
		OptionsTest.setOption("advertisement_cooldown", "3");
		restart();
		run("join alice", "join bob", "give alice 4 64", "alice: /sell 64 cobblestone 2");
		String log = run("alice: /ad #1");
		assertTrue(log, log.contains("[to bob] --- alice's shop Advertisement"));
		assertTrue(log, log.contains("[to bob] SELL 64 Cobblestone for 2.0 each #1"));
		assertTrue(log, log.contains("[to alice] --- alice's shop Advertisement"));
		assertTrue(log = run("alice: /ad #1"), log.contains("[to alice] You must wait 3 more seconds between advertising."));
		// After 3 seconds of cooldown, 40 ticks leave 1 second, so 40 ticks count as 2 seconds
		// here; 20 more ticks end the wait.
		assertTrue(log = run("tick 40", "alice: /ad #1"), log.contains("You must wait 1 more seconds"));
		assertTrue(log = run("tick 20", "alice: /ad #1"), log.contains("[to bob] --- alice's shop Advertisement"));
	}

	@Test
	public void adIsRefusedWhenDisabledForOthersOffersAndUnknownOffers() throws Exception {
		run("join alice", "join bob", "give alice 4 64", "alice: /sell 64 cobblestone 2");
		String log = run("alice: /ad #1", "alice: /ad");
		assertTrue(log, log.contains("[to alice] Advertisements have been disabled."));
		assertTrue(log, log.contains("[to alice] /ad #<num> - Advertise an offer"));
		// No line ending in Advertisement means no broadcast was sent while disabled.
		assertFalse(log, log.contains("Advertisement\n"));
		OptionsTest.setOption("enable_advertisements", "true");
		restart();
		log = run("join alice", "join bob", "bob: /ad #1", "alice: /ad #7");
		assertTrue(log, log.contains("[to bob] That offer is not yours."));
		assertTrue(log, log.contains("[to alice] No offer ##7 found."));
		assertFalse(log, log.contains("Advertisement"));
		// Offer #1 outlives the restart, as bob's not-yours reply shows.
		assertTrue(log = run("alice: /ad #1"), log.contains("[to bob] --- alice's shop Advertisement"));
	}
}
