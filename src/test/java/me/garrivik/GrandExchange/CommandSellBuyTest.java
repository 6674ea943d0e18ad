package me.garrivik.GrandExchange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class CommandSellBuyTest extends StandInTestBase {

	@Test
	public void sellTradesWithBuyOffersFirstAndOffersTheRest() {
		// Alice asks 2, so she fills bob's buy at 2.5 (10 × 2.5 = 25 coins), passes carol's 1.5,
		// and offers the other 54 as #3.
		String out = run("join alice", "join bob", "join carol", "give alice 4 64", "money bob 100", "money carol 100",
				"bob: /buy 10 cobblestone 2.5", "carol: /buy 10 cobblestone 1.5", "alice: /sell 64 cobblestone 2",
				"inv alice", "balance alice", "bob: /collect", "bob: /history", "alice: /history", "alice: /browse");
		assertTrue(out, out.contains("[to alice] You just earned 25.0 coins!"));
		assertTrue(out, out.contains("[to alice] SELL 54 Cobblestone for 2.0 each #3"));
		assertTrue(out, out.contains("alice's inventory is empty"));
		assertTrue(out, out.contains("alice has 25 coins"));
		assertTrue(out, out.contains("[to bob] Collected 10 items"));
		assertTrue(out, out.contains("bob bought 10 Cobblestone for 2.5 each"));
		assertTrue(out, out.contains("alice sold 10 Cobblestone for 2.5 each"));
		assertTrue(out, out.contains("BUY 10 Cobblestone for 1.5 each #2"));
	}

	@Test
	public void sellKeyedFormAndItsMistakes() {
		// She holds 40, so the offer made is for 40 at 2.3; a sell without a price is refused; a
		// named item in hand is shown with its name.
		String out = run("join alice", "give alice 4 40", "alice: /sell i:cobblestone a:64 p:2.3", "alice: /sell 64 cobblestone",
				"give alice 276 1 Deal$5", "alice: /sell 1 hand 2");
		assertTrue(out, out.contains("You don't appear to have that much Cobblestone!"));
		assertTrue(out, out.contains("SELL 40 Cobblestone for 2.3 each #1"));
		assertTrue(out, out.contains("You must enter a price!"));
		assertTrue(out, out.contains("SELL 1 DiaSword (\"Deal$5\") for 2.0 each #2"));
		// Bob buys #2 by number for 1 × 2.0 coins, within his 10.
		out = run("join bob", "money bob 10", "bob: /buy #2 1");
		assertTrue(out, out.contains("[to bob] Your offer was instantly completed."));
		// An empty i: is refused, i:hand sells the 3 stone held, and an enchanted sword she does
		// not have is refused.
		out = run("alice: /sell i: 4 2", "give alice 4 5", "alice: /sell item:cobblestone 5 2.5", "hold alice 1 3",
				"alice: /sell i:hand 3 2.5", "give alice 276 1", "alice: /sell 1 diamondsword:sharpness 5");
		assertTrue(out, out.contains("You must enter a good item description!"));
		assertTrue(out, out.contains("SELL 5 Cobblestone for 2.5 each #3"));
		assertTrue(out, out.contains("SELL 3 Stone for 2.5 each #4"));
		assertTrue(out, out.contains("You don't appear to have any DiaSword (Sh1)!"));
	}

	@Test
	public void tradesByOfferNumberOnlyWithTheOtherKindOfOfferAndReturnsWhatItDoesNotTake() throws Exception {
		// A number must name the other kind of offer: #1 is a buy, so carol cannot /buy it, and #2
		// is a sell, so bob cannot /sell into it, and nothing moves.
		String out = run("join bob", "join carol", "money bob 100", "money carol 100", "give bob 4 10", "give carol 4 30",
				"bob: /buy 10 cobblestone 2", "carol: /sell 10 cobblestone 3", "carol: /buy #1 5", "bob: /sell #2 5",
				"balance carol", "inv bob");
		assertTrue(out, out.contains("[to carol] No offer #1 found."));
		assertTrue(out, out.contains("[to bob] No offer #2 found."));
		assertTrue(out, out.contains("carol has 100 coins"));
		assertTrue(out, out.contains("slot 0: ItemStack{COBBLESTONE x 10}"));
		// Bob's buy takes only 10 of the 15 at 2 (20 coins); carol's 30 minus 10 in her sell offer
		// and 10 sold leaves 10.
		out = run("carol: /sell #1 15 cobblestone", "inv carol");
		assertTrue(out, out.contains("[to carol] You just earned 20.0 coins!"));
		assertTrue(out, out.contains("slot 0: ItemStack{COBBLESTONE x 10}"));
		run("bob: /buy 10 cobblestone 2");
		// With automatic matching off after the restart, selling by number into bob's new buy #3
		// finds no offer and carol keeps her 10.
		OptionsTest.setOption("enable_automatic_matching", "false");
		restart();
		out = run("join carol", "give carol 4 10", "carol: /sell #3 5", "inv carol");
		assertTrue(out, out.contains("[to carol] No offer #3 found."));
		assertTrue(out, out.contains("slot 0: ItemStack{COBBLESTONE x 10}"));
	}

	@Test
	public void buyTradesWithCheapestSellOffersFirstAndOffersTheRest() throws IOException {
		// A join plus 35 full stacks fills bob's inventory except one slot, so part of what he
		// buys cannot fit.
		String[] fill = new String[36];
		fill[0] = "join bob";
		for (int i = 1; i < fill.length; i++) {
			fill[i] = "give bob 1 64";
		}
		run(fill);
		String out = run("join alice", "join carol", "give alice 4 5", "give carol 4 5", "give bob 4 60", "money bob 100",
				"alice: /sell 5 cobblestone 2.3", "carol: /sell 5 cobblestone 2", "bob: /buy 20 cobblestone 2.5",
				"balance bob", "inv bob", "bob: /collect items");
		// The cheapest seller, carol at 2, must be paid before alice at 2.3.
		int carol = out.indexOf("[to carol] You just earned 10.0 coins!");
		assertTrue(out, carol >= 0 && carol < out.indexOf("[to alice] You just earned 11.5 coins!"));
		assertTrue(out, out.contains("[to bob] 10 Cobblestone were instantly completed."));
		assertTrue(out, out.contains("[to bob] Some items were added to your collection box."));
		assertTrue(out, out.contains("[to bob] BUY 10 Cobblestone for 2.5 each #3"));
		// 100 minus 5 × 2 and 5 × 2.3 paid, minus 10 × 2.5 reserved for the remaining buy, is
		// 53.5.
		assertTrue(out, out.contains("bob has 53.5 coins"));
		assertTrue(out, out.contains("COBBLESTONE x 64"));
		assertTrue(out, out.contains("[to bob] Your collection box holds no items."));
		restart();
		String stats = new String(Files.readAllBytes(Paths.get("plugins/GrandExchange/data/stats.dat")));
		// After a restart, stats.dat records 10 items traded in total.
		assertTrue(stats, stats.matches("(?s).*items_total_ever_traded%\\d+%10\\s.*"));
	}

	@Test
	public void buyPriceChecksAndItemNames() {
		// A missing price or one with three decimals is refused, and the other buys check how item
		// and enchantment names are shown.
		String out = run("join bob", "money bob 100", "bob: /buy 10 cobblestone", "bob: /buy 1.255 stone",
				"bob: /buy 1 stone 1.15", "bob: /buy 1 netherbrickslab 1", "bob: /buy 1 acacialeaves:sharpness 1",
				"bob: /buy 1 nametag:sharpness 1", "bob: /buy 1 mossybricks 1", "bob: /buy 1 crackedstone:sharpness 1");
		assertTrue(out, out.contains("You must enter a price!"));
		assertTrue(out, out.contains("The price may not contain more than 2 fractional digits."));
		assertTrue(out, out.contains("BUY 1 Stone for 1.15 each"));
		assertTrue(out, out.contains("BUY 1 Netherbrick slab for 1.0 each"));
		assertTrue(out, out.contains("BUY 1 AcaciaLeaf (Sh1) for 1.0 each"));
		assertTrue(out, out.contains("BUY 1 NameTag (Sh1) for 1.0 each"));
		assertTrue(out, out.contains("BUY 1 Mossy stone bricks for 1.0 each"));
		assertTrue(out, out.contains("BUY 1 CracStoneBricks (Sh1) for 1.0 each"));
		assertFalse(out, out.contains("BUY 10 Cobblestone"));
	}
}
