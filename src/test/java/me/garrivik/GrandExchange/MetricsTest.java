package me.garrivik.GrandExchange;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MetricsTest extends StandInTestBase {

	@Test
	public void metricsShowItemsTradedBeingSoldBeingBoughtAndOffered() {
		// 92 bought by offer number and 4 by a partial automatic buy that leaves a buy offer for 16.
		String log = run("join alice", "join bob", "give alice 4 64", "give alice 4 64", "money bob 1000",
				"alice: /sell 96 cobblestone 1", "bob: /buy #1 92", "bob: /buy 20 cobblestone 1", "tick 12000");
		assertTrue(log, log.contains("Metrics | Items traded | 10 - 99: 1"));
		assertTrue(log, log.contains("Metrics | Items being sold | 0 - 9: 1"));
		assertTrue(log, log.contains("Metrics | Items being bought | 10 - 99: 1"));
		assertTrue(log, log.contains("Metrics | Items offered | 100 - 999: 1"));
	}
}
