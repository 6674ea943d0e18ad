/*
 * Checks that commands given without the arguments they need answer with their help text rather
 * than acting.
 */
package me.garrivik.GrandExchange;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandHelpTest extends StandInTestBase {

	@Test
	public void showsHelpForEachCommand() {
		// /add 1 2 3 counts as a mistake because the offer number lacks its leading #, so the
		// usage line is printed.
		String out = run("join alice", "alice: /buy", "alice: /sell", "alice: /collect help", "alice: /remove",
				"alice: /link", "alice: /unlink", "alice: /add 1 2 3", "alice: /take");
		assertTrue(out, out.contains("[to alice] To buy items with GrandExchange:"));
		assertTrue(out, out.contains("[to alice] To sell items with GrandExchange:"));
		assertTrue(out, out.contains("[to alice] /collect <name> [money|items|all] - Collect from someone else's collection box"));
		assertTrue(out, out.contains("[to alice] /remove <num> - Remove an offer"));
		assertTrue(out, out.contains("[to alice] /link <num> - Link an offer"));
		assertTrue(out, out.contains("[to alice] /unlink <num> - Unlink an offer completely"));
		assertTrue(out, out.contains("[to alice] /add #<num> <amount> - Add items to an offer"));
		assertTrue(out, out.contains("[to alice] /take #<num> <amount> - Take items from an offer"));
	}
}
