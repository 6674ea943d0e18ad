/*
 * Checks /shopname and /shopthanks: the texts survive a restart, their & colour codes are
 * translated away, and the name replaces the default shop title wherever the shop is shown; with
 * no argument each command prints its usage.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShopNameTest extends StandInTestBase {

	@Test
	public void shopNameAndThanksAreSavedAndShownAtTheShopAndInAds() throws Exception {
		// Set before the restart so the plug-in starts with adverts on and /ad #1 works.
		OptionsTest.setOption("enable_advertisements", "true");
		restart();
		run("join alice", "join bob", "give alice 4 64", "money bob 100", "block world 5 64 5 44",
				"click alice sneak world 5 64 5", "alice: /sell 10 cobblestone 2");
		String log = run("alice: /shopname &aAlice Mart", "alice: /shopthanks &eCome again!");
		assertTrue(log, log.contains("[to alice] Your shops' display name is now Alice Mart."));
		assertTrue(log, log.contains("[to alice] Your shops' thanks message is now Come again!."));
		restart();
		log = run("join alice", "join bob", "money bob 100", "block world 5 64 5 44", "block world 5 64 6 70",
				"click alice right world 5 64 5", "click alice left world 5 64 5", "click alice sneak world 5 64 5",
				"click bob left world 5 64 5", "click bob sneak world 5 64 5", "step bob world 5 64 6",
				"click bob right world 5 64 5", "bob: 3", "tick", "alice: /ad #1");
		// Splitting with -1 keeps trailing empty pieces, so pieces minus one counts the headers:
		// three for alice's right, left and sneak clicks, and four for bob's left click, sneak
		// click, plate step and right click.
		assertEquals(log, 3, log.split("\\[to alice\\] --- Alice Mart\n", -1).length - 1);
		assertEquals(log, 4, log.split("\\[to bob\\] --- Alice Mart\n", -1).length - 1);
		assertTrue(log, log.contains("[to bob] You bought 3 Cobblestone!\n[to bob] Come again!"));
		assertTrue(log, log.contains("[to bob] --- Alice Mart Advertisement"));
		// No & is left anywhere in the output, so both colour codes were translated.
		assertFalse(log, log.contains("&"));
	}

	@Test
	public void withoutArgumentsHelpIsShownAndShopsKeepTheirDefaultNames() {
		run("join alice", "join bob", "give alice 4 64", "block world 5 64 5 44",
				"click alice sneak world 5 64 5", "alice: /sell 10 cobblestone 2");
		String log = run("alice: /shopname", "alice: /shopthanks", "click alice right world 5 64 5",
				"click bob right world 5 64 5");
		assertTrue(log, log.contains("[to alice] /shopname <name> - Change the display name of your shops"));
		assertTrue(log, log.contains("[to alice] /shopthanks <text> - Change the thanks message of your shops"));
		assertTrue(log, log.contains("[to alice] --- Your shop"));
		assertTrue(log, log.contains("[to bob] --- alice's shop"));
	}
}
