/*
 * Runs console commands: ge reload picks up enable_advertisements so alice can advertise offer #1,
 * while collectitems and collectmoney typed at the console are refused as player-only.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConsoleCommandTest extends StandInTestBase {

	@Test
	public void consoleReloadsTheConfigurationAndCannotCollect() throws Exception {
		run("join alice", "give alice 4 64", "alice: /sell 64 cobblestone 2");
		OptionsTest.setOption("enable_advertisements", "true");
		String log = run("ge reload", "alice: /ad #1", "collectitems", "collectmoney");
		assertTrue(log, log.contains("Configuration reloaded!"));
		assertTrue(log, log.contains("[to alice] --- alice's shop Advertisement"));
		assertTrue(log, log.contains("collectitems\nOnly a player can do that."));
		assertTrue(log, log.contains("collectmoney\nOnly a player can do that."));
	}
}
