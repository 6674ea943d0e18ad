/*
 * Checks options read from options.txt: turning off command offers, infinite offers and stopping;
 * periodic saving and the statistics file; and money collection and transaction logging. setOption
 * edits the file, and each change is applied by the restart or reload that follows.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class OptionsTest extends StandInTestBase {

	/**
	 * Both the tests here and other test classes edit this file through setOption.
	 */
	static final Path OPTIONS = Paths.get("plugins/GrandExchange/configuration/options.txt");
	/**
	 * The refusal shown to alice when an option turns a command off.
	 */
	static final String NO_PERMISSION = "[to alice] You don't have permission for that.";

	/** Writes one option into options.txt; it takes effect at the next restart or ge reload. */
	static void setOption(String name, String value) throws Exception {
		String text = new String(Files.readAllBytes(OPTIONS), StandardCharsets.UTF_8);
		text = text.replaceAll("(?m)^" + name + " = .*$", name + " = " + value);
		Files.write(OPTIONS, text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void commandOffersInfiniteOffersAndStoppingCanBeTurnedOff() throws Exception {
		setOption("enable_infinite_offers", "false");
		setOption("enable_stop", "false");
		restart();
		run("join alice", "give alice 4 64", "alice: /sell 5 cobblestone 2");
		// Each refusal is followed by the next scripted command, so each of the three refusals is
		// found by what comes after it, the last one at the end.
		String log = run("alice: /sell inf cobblestone p:4", "alice: /buy inf cobblestone p:4", "alice: /remove #1");
		assertTrue(log, log.contains(NO_PERMISSION + "\n(the command was cancelled)\n> alice: /buy"));
		assertTrue(log, log.contains(NO_PERMISSION + "\n(the command was cancelled)\n> alice: /remove"));
		assertTrue(log, log.endsWith(NO_PERMISSION + "\n(the command was cancelled)\n"));
		assertFalse(log, log.contains("You created an offer!") || log.contains("removed"));
		setOption("enable_command_offers", "false");
		restart();
		// With command offers off, both the plain sell and the buy are refused.
		log = run("join alice", "give alice 4 64", "money alice 100", "alice: /sell 5 cobblestone 2", "alice: /buy 5 stone 1");
		assertTrue(log, log.contains(NO_PERMISSION + "\n(the command was cancelled)\n> alice: /buy"));
		assertTrue(log, log.endsWith(NO_PERMISSION + "\n(the command was cancelled)\n"));
		// A sell at the sneak-clicked block still works, and 10 of 64 leave the inventory, leaving
		// 54.
		log = run("block world 5 64 5 44", "click alice sneak world 5 64 5", "alice: /sell 10 cobblestone 2", "inv alice");
		assertTrue(log, log.contains("[to alice] You created an offer!"));
		assertTrue(log, log.contains("[to alice] Your offer is synchronized to this block."));
		assertTrue(log, log.contains("COBBLESTONE x 54}"));
	}

	@Test
	public void periodicSavingAndStatisticsFileFollowTheirOptions() throws Exception {
		File offers = new File("plugins/GrandExchange/data/offers.dat");
		File stats = new File("plugins/GrandExchange/data/stats.dat");
		// With the default options, 1200 ticks are enough to write both files.
		run("join alice", "give alice 4 64", "alice: /sell 5 cobblestone 2", "tick 1200");
		assertTrue(offers.isFile() && stats.isFile());
		setOption("keep_saving", "false");
		setOption("log_statistics", "false");
		restart();
		offers.delete();
		stats.delete();
		// With keep_saving off, ticking writes no offers.dat, but stop still does; with
		// log_statistics off, stats.dat never comes back.
		run("join alice", "give alice 4 64", "alice: /sell 5 cobblestone 2", "tick 1200");
		assertFalse(offers.exists());
		run("stop");
		assertTrue(offers.isFile());
		assertFalse(stats.exists());
	}

	@Test
	public void moneyGoesStraightToTheOwnerAndTradesAreLoggedAsConfigured() throws Exception {
		File logbook = new File("plugins/GrandExchange/logs/logbook.txt");
		// Bob buys 5 at 2 from alice's offer of 10, which keeps 5 that are bought again after the
		// restart.
		run("join alice", "join bob", "give alice 4 64", "money bob 100", "alice: /sell 10 cobblestone 2", "bob: /buy 5 cobblestone 2",
				"alice: /collect");
		String book = new String(Files.readAllBytes(logbook.toPath()), StandardCharsets.UTF_8);
		assertTrue(book, book.contains("alice sold 5 Cobblestone for 2.0 each\n"));
		assertTrue(book, book.contains("bob bought 5 Cobblestone for 2.0 each\n"));
		setOption("automatic_money_collection", "true");
		setOption("console_updates", "true");
		setOption("log_transactions", "false");
		restart();
		logbook.delete();
		// Alice's 10 coins reach her balance straight away, so her box is empty; trades also go to
		// the console and no logbook is written.
		String log = run("join alice", "join bob", "money bob 100", "bob: /buy 5 cobblestone 2", "balance alice", "alice: /collect");
		assertTrue(log, log.contains("alice has 10 coins"));
		assertTrue(log, log.contains("[to alice] Your collection box holds nothing."));
		assertTrue(log, log.contains("GrandExchange | alice sold 5 Cobblestone for 2.0 each"));
		assertTrue(log, log.contains("GrandExchange | bob bought 5 Cobblestone for 2.0 each"));
		assertFalse(logbook.exists());
	}
}
