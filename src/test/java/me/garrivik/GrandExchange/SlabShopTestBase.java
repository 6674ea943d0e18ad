package me.garrivik.GrandExchange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Helpers for the slab shop tests: alice's shop on a stone slab, restarting with a file written, and
 * checks on what a run printed.
 */
abstract class SlabShopTestBase extends StandInTestBase {

	/** alice and bob join; alice makes the stone slab at world 5 64 5 a shop selling 64 cobblestone at 2 (#1). */
	String aliceSellsAtSlab() {
		return run("join alice", "join bob", "give alice 4 64", "block world 5 64 5 44", "click alice sneak world 5 64 5",
				"alice: /sell 64 cobblestone 2");
	}

	/** Stops the server, writes the file under plugins/GrandExchange/ and starts it again. */
	void restartWith(String file, String text) throws IOException {
		server.stop();
		Files.writeString(Paths.get("plugins/GrandExchange/" + file), text);
		startAgain();
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(part + " in:\n" + out, out.contains(part));
		}
	}

	static void lacks(String out, String... parts) {
		for (String part : parts) {
			assertFalse(part + " in:\n" + out, out.contains(part));
		}
	}
}
