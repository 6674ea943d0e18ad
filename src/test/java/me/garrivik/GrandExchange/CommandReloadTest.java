/*
 * With use_direct_commands off, the bare /sell is unknown while /ge sell works, and ge reload is
 * refused to bob, whose ge.reload permission is denied, but allowed to alice.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandReloadTest extends StandInTestBase {

	@Test
	public void reloadsTheConfigurationForPlayersWithPermission() throws Exception {
		OptionsTest.setOption("use_direct_commands", "false");
		String out = run("join bob", "deny bob ge.reload", "bob: /ge reload", "join alice", "give alice 4 5",
				"alice: /ge reload", "alice: /sell 1 cobblestone 2", "alice: /ge sell 1 cobblestone 2");
		assertTrue(out, out.contains("[to bob] You don't have permission for that."));
		assertTrue(out, out.contains("[to alice] Configuration reloaded!"));
		assertTrue(out, out.contains("[to alice] Unknown command"));
		assertTrue(out, out.contains("[to alice] SELL 1 Cobblestone for 2.0 each #1"));
	}
}
