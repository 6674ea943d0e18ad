/*
 * Checks /history for oneself and for another player, page by page, and that a language change
 * takes effect on ge reload. A second test covers players with no history and a history line
 * written into history.dat by hand.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.junit.Test;

public class CommandHistoryTest extends StandInTestBase {

	@Test
	public void showsOwnAndOthersHistoryPageByPage() throws Exception {
		run("join alice", "join bob", "give alice 4 64", "money bob 100");
		for (int i = 1; i <= 10; i++) {
			// Each round bob bids price i and alice sells at 1, so the trade is at bob's price i;
			// the newest, 10.0, leads page 1.
			run("bob: /buy 1 cobblestone " + i, "alice: /sell 1 cobblestone 1");
		}
		String out = run("bob: /history");
		assertTrue(out, out.contains("Page 1 of 2") && out.contains("bob bought 1 Cobblestone for 10.0 each"));
		out = run("bob: /next");
		assertTrue(out, out.contains("Page 2 of 2") && out.contains("bob bought 1 Cobblestone for 1.0 each"));
		out = run("bob: /history alice");
		assertTrue(out, out.contains("Page 1 of 2") && out.contains("alice sold 1 Cobblestone for 10.0 each"));
		Path language = Paths.get("plugins/GrandExchange/configuration/language.txt");
		// Adds a dollar sign to the bought message in language.txt; ge reload applies it without a
		// restart.
		Files.write(language, new String(Files.readAllBytes(language)).replace("bought %i for %m", "bought %i for $%m").getBytes());
		out = run("ge reload", "bob: /buy 1 cobblestone 3", "alice: /sell 1 cobblestone 1", "bob: /history");
		assertTrue(out, out.contains("bob bought 1 Cobblestone for $3.0 each"));
	}

	@Test
	public void saysWhenThereIsNoHistory() throws Exception {
		String out = run("join carol", "carol: /history", "carol: /history nobody");
		assertTrue(out, out.contains("[to carol] You have no recorded history!"));
		assertTrue(out, out.contains("[to carol] nobody has no recorded history!"));
		server.stop();
		// A line for dave is appended while the server is stopped, so it is read at startAgain;
		// his history then pages as 0 of 0.
		Files.write(Paths.get("plugins/GrandExchange/data/history.dat"), "dave%1459%\n".getBytes(), StandardOpenOption.APPEND);
		startAgain();
		out = run("join dave", "dave: /history", "dave: /next");
		assertTrue(out, out.contains("Page 0 of 0"));
	}
}
