/*
 * Checks where trading is allowed: a blacklisted world and a whitelisted region hold back only
 * players denied the matching override permission, and creative players denied their override are
 * held back only while the option is off.
 */
package me.garrivik.GrandExchange;

import org.junit.Test;

public class TradingAreaTest extends SlabShopTestBase {

	@Test
	public void blacklistedWorldsAndWhitelistedRegions() throws Exception {
		restartWith("configuration/blacklisted_worlds.txt", "nether\n");
		// The first file stays on disk, because only the base class's setup deletes the plugins
		// folder.
		restartWith("configuration/whitelisted_regions.txt", "world:market\n");
		aliceSellsAtSlab();
		String out = run("region world market 0 0 0 10 100 10", "deny bob ge.override.blockedregions",
				"click bob right world 5 64 5");
		has(out, "[to bob] --- alice's shop");
		// Only bob moved, so the region check follows where he stands: outside 0 to 10 he sees
		// nothing.
		out = run("move bob world 30 64 30", "click bob right world 5 64 5");
		lacks(out, "alice's shop");
		out = run("move bob nether 0 64 0", "block nether 1 64 1 44", "click bob sneak nether 1 64 1");
		has(out, "[to bob] --- Creating a GrandExchange shop");
		out = run("deny bob ge.override.blockedworlds", "click bob sneak nether 1 64 1");
		lacks(out, "Creating a GrandExchange shop");
	}

	@Test
	public void creativeModeTrading() throws Exception {
		aliceSellsAtSlab();
		String out = run("gamemode bob creative", "click bob right world 5 64 5");
		has(out, "[to bob] --- alice's shop");
		out = run("deny bob ge.override.disabledcreative", "click bob right world 5 64 5");
		lacks(out, "alice's shop");
		restartWith("configuration/options.txt", "allow_creative_mode_trading = true\n");
		out = run("join bob", "block world 5 64 5 44", "gamemode bob creative", "deny bob ge.override.disabledcreative",
				"click bob right world 5 64 5");
		has(out, "[to bob] --- alice's shop");
	}
}
