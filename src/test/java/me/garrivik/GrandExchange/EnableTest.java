/*
 * Checks start-up: the hook and version messages, the configuration files written, offers.dat
 * saved on stop, and old per-kind offer files read in place of offers.dat.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class EnableTest extends StandInTestBase {

	@Test
	public void enablesWithItsHooksAndWritesItsFiles() {
		String log = output.toString();
		assertTrue(log, log.contains("Successfully hooked into Vault"));
		assertTrue(log, log.contains("Successfully hooked into WorldGuard too!"));
		assertTrue(log, log.contains("Successfully hooked into LWC too!"));
		assertTrue(log, log.contains("Successfully hooked into AchievementHiscores too!"));
		assertTrue(log, log.contains("Successfully connected to Metrics!"));
		assertTrue(log, log.contains("GrandExchange 1.0 enabled!"));
		// Each of these must exist as a file under configuration after start-up.
		String[] files = {"options.txt", "language.txt", "recognized_id_values.txt", "recognized_data_values.txt",
				"recognized_enchantment_values.txt", "output_item_names_full.txt", "output_item_names_abbreviated.txt",
				"output_enchantment_names_full.txt", "output_enchantment_names_abbreviated.txt",
				"output_potion_effect_names_full.txt", "output_potion_effect_names_abbreviated.txt"};
		for (String name : files) {
			assertTrue(name, new File("plugins/GrandExchange/configuration/" + name).isFile());
		}
		// Stopping must log the disable message and save the offers to offers.dat.
		assertTrue(run("stop").contains("GrandExchange 1.0 disabled."));
		assertTrue(new File("plugins/GrandExchange/data/offers.dat").isFile());
	}

	@Test
	public void takesOverOfferFilesOfTheOldFormat() throws Exception {
		server.stop();
		// offers.dat is deleted so that only the old buy.offers and sell.offers are there to read
		// at startAgain.
		new File("plugins/GrandExchange/data/offers.dat").delete();
		new File("plugins/GrandExchange/offers").mkdirs();
		Files.write(Paths.get("plugins/GrandExchange/offers/buy.offers"), "4:0:10:2\n4:0:10:2.5:bob\n".getBytes());
		Files.write(Paths.get("plugins/GrandExchange/offers/sell.offers"), "1:0:5:3\n1:0:5:3:alice\n".getBytes());
		startAgain();
		String out = run("join carol", "carol: /browse");
		// Browsing afterwards lists offers from both old files.
		assertTrue(out, out.contains("BUY 10 Cobblestone for 2.5 each"));
		assertTrue(out, out.contains("SELL 5 Stone for 3.0 each"));
	}
}
