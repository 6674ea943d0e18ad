package me.garrivik.GrandExchange;

import java.text.DateFormat;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

class LayoutManager {
	
	LayoutManager(GrandExchange plugin) {
		this.plugin = plugin;
	}
	
	GrandExchange plugin;
	
	/**
	 * Builds two header lines (navigation commands, then "page x of y"), followed by one line per
	 * offer in list order.
	 */
	ArrayList<String> layoutOffers(ArrayList<Offer> offers, int page, int maxPage) {
		ChatColor gold = ChatColor.GOLD;
		ChatColor white = ChatColor.WHITE;
		ChatColor blue = ChatColor.BLUE;
		ChatColor yellow = ChatColor.YELLOW;
		ArrayList<String> paragraph = new ArrayList<String>();
		paragraph.add(gold + "/next" + white + ", " + gold + "/prev" + white + ", " + gold + "/first" + white + ", " + gold + "/last" + white + ", " + gold + "/page <num>");
		paragraph.add(yellow + "GrandExchange" + white + " offers - Page " + blue + page + white + " of " + blue + maxPage);
		for (int i = 0; i < offers.size(); i++) {
			Offer offer = offers.get(i);
			paragraph.add(layoutOffer(offer));
		}
		return paragraph;
	}
	
	ArrayList<String> layoutHistorics(ArrayList<Historic> historics, int page, int maxPage) {
		ChatColor gold = ChatColor.GOLD;
		ChatColor white = ChatColor.WHITE;
		ChatColor blue = ChatColor.BLUE;
		ChatColor yellow = ChatColor.YELLOW;
		ArrayList<String> paragraph = new ArrayList<String>();
		paragraph.add(gold + "/next" + white + ", " + gold + "/prev" + white + ", " + gold + "/first" + white + ", " + gold + "/last" + white + ", " + gold + "/page <num>");
		paragraph.add(yellow + "GrandExchange" + white + " history - Page " + blue + page + white + " of " + blue + maxPage);
		for (int i = 0; i < historics.size(); i++) {
			Historic historic = historics.get(i);
			paragraph.add(layoutHistoric(historic));
		}
		return paragraph;
	}
	
	/**
	 * Any type other than BUY or SELL shows as the literal text "null".
	 */
	static String getColoredString(OfferType type) {
		switch (type) {
			case BUY: return ChatColor.BLUE + "BUY";
			case SELL: return ChatColor.GREEN + "SELL";
			default: return "null";
		}
	}
	
	/**
	 * Each line goes out as a separate chat message.
	 */
	static void display(Player p, ArrayList<String> paragraph) {
		for (int i = 0; i < paragraph.size(); i++) {
			p.sendMessage(paragraph.get(i));
		}
	}
	
	/**
	 * One line per offer, e.g. "BUY 64 <item name> for 2.5 each #7", with chat colors between the
	 * parts.
	 */
	String layoutOffer(Offer offer) {
		return (
			getColoredString(offer.getType()) + " " +
			ChatColor.AQUA + layoutAmount(offer.getAmount()) + " " +
			plugin.getNameManager().getName(offer.getItem()) + ChatColor.GRAY + " for " +
			ChatColor.GOLD + offer.getPrice() + ChatColor.WHITE + " each " +
			ChatColor.DARK_GRAY + "#" + offer.getUid()
		);
	}
	
	/**
	 * Shows only the day, in the server's default locale format.
	 */
	String layoutHistoric(Historic historic) {
		return (
			ChatColor.GRAY + DateFormat.getDateInstance().format(historic.getDate()) + " " + ChatColor.WHITE + historic.getMessage()
		);
	}
	
	/**
	 * The INFINITY sentinel shows as "Infinite" instead of -1.
	 */
	static String layoutAmount(int amount) {
		if (amount == Offer.INFINITY) {
			return "Infinite";
		}
		return "" + amount;
	}
	
}
