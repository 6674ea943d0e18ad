package me.garrivik.GrandExchange;

import static org.junit.Assert.assertTrue;

import java.io.File;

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
		String[] files = {"options.txt", "language.txt", "recognized_id_values.txt", "recognized_data_values.txt",
				"recognized_enchantment_values.txt", "output_item_names_full.txt", "output_item_names_abbreviated.txt",
				"output_enchantment_names_full.txt", "output_enchantment_names_abbreviated.txt",
				"output_potion_effect_names_full.txt", "output_potion_effect_names_abbreviated.txt"};
		for (String name : files) {
			assertTrue(name, new File("plugins/GrandExchange/configuration/" + name).isFile());
		}
		assertTrue(run("stop").contains("GrandExchange 1.0 disabled."));
		assertTrue(new File("plugins/GrandExchange/data/offers.dat").isFile());
	}
}
