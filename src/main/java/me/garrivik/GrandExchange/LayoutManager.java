/*
 * Builds chat lines for offers and history entries by filling placeholders in language-file
 * templates, and sends such lines to a player. layoutOffers and layoutHistorics each start with a
 * line of navigation commands and a page header, then add one formatted line per entry. display
 * sends the lines in list order.
 */
package me.garrivik.GrandExchange;

import java.text.DateFormat;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

class LayoutManager {
	GrandExchange plugin;
	
	LayoutManager(GrandExchange plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Returns two header lines plus one line per offer, so an empty list still gives the two
	 * headers; page and maxPage are printed as given and not checked.
	 */
	ArrayList<String> layoutOffers(ArrayList<Offer> offers, int page, int maxPage) {
		ChatColor gold = ChatColor.GOLD;
		ChatColor white = ChatColor.WHITE;
		ChatColor blue = ChatColor.BLUE;
		ChatColor yellow = ChatColor.YELLOW;
		ArrayList<String> paragraph = new ArrayList<String>();
		paragraph.add(gold+"/next" + white+", "+gold+"/prev" + white+", "+gold+"/first" + white+", "+gold+"/last" + white+", "+gold+"/page <num>");
		paragraph.add(yellow+"GrandExchange"+white+" offers - Page "+blue+page+white+" of "+blue+maxPage);
		for(int i=0;i<offers.size();i++)  {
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
		paragraph.add(gold+"/next" + white+", "+gold+"/prev" + white+", "+gold+"/first" + white+", "+gold+"/last" + white+", "+gold+"/page <num>");
		paragraph.add(yellow+"GrandExchange"+white+" history - Page "+blue+page+white+" of "+blue+maxPage);
		for(int i=0;i<historics.size();i++)  {
			Historic historic = historics.get(i);
			paragraph.add(layoutHistoric(historic));
		}
		return paragraph;
	}
	/**
	 * BUY and SELL map to their own labels; any other type gets the notype label.
	 */
	String getColoredString(OfferType type) {
		switch(type) {
		case BUY:
			return plugin.getLanguageManager().getMessage("offer.layout.buy");
		case SELL:
			return plugin.getLanguageManager().getMessage("offer.layout.sell");
		default:
			return plugin.getLanguageManager().getMessage("offer.layout.notype");
		}
	}
	static void display(Player p, ArrayList<String> paragraph) {
		for(int i=0;i<paragraph.size();i++) {
			p.sendMessage(paragraph.get(i));
		}
	}
	
	String layoutOffer(Offer offer) {
		// Placeholders are filled in order %t, %a, %i, %p, %n, so text inserted by an earlier step
		// is scanned by the later ones. The item name uses literal replace, while the others use
		// replaceAll, which reads the pattern as a regex and treats $ and \ in the replacement
		// specially.
		return plugin.getLanguageManager().getMessage("offer.layout").replaceAll("%t", getColoredString(offer.getType())).replaceAll("%a", layoutAmount(offer.getAmount())).replace("%i", plugin.getNameManager().getName(offer.getItem())).replaceAll("%p", offer.getPrice() + "").replaceAll("%n", "#"+offer.getUid());
	}
	String layoutHistoric(Historic historic) {
		// The date uses the JVM default locale's date style; %d is filled before the message goes
		// in, so a %d inside the message text stays as written.
		return plugin.getLanguageManager().getMessage("historic.layout").replaceAll("%d", DateFormat.getDateInstance().format(historic.getDate())).replace("%m", historic.getMessage());
	}
	String layoutAmount(int amount) {
		// Offer.INFINITY marks an unlimited amount and shows the infinite label; any other amount
		// prints as plain digits, so 64 gives "64".
		if(amount == Offer.INFINITY) {
			return plugin.getLanguageManager().getMessage("offer.layout.infinite");
		} else {
			return amount+"";
		}
	}
}
