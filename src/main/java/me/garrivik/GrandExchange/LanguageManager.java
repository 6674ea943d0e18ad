/*
 * Holds the plugin's player-facing text: a key-to-message table seeded with colored defaults at
 * construction, optionally merged with and written back to a key = value language file, plus
 * per-player custom shop names and thanks messages kept in their own delimiter-separated files.
 * Callers fetch templates with getMessage and fill %-placeholders through the static fill helpers,
 * while the remaining static helpers join, list, shorten and format strings and numbers. The
 * constructor fills the defaults before loadLanguage can overlay file values, and the special shop
 * maps stay empty until their load methods run. The set and get methods for shop names and thanks
 * lowercase the player name before touching their maps.
 */
package me.garrivik.GrandExchange;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Scanner;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

class LanguageManager {
	
	/**
	 * Source of the use_custom_language flag and of the warning and console log calls.
	 */
	GrandExchange plugin;
	
	/**
	 * Fills the defaults at once, so getMessage works even if loadLanguage is never called or the
	 * custom language option is off.
	 */
	LanguageManager(GrandExchange instance) {
		plugin = instance;
		initialize();
	}
	
	/**
	 * Insertion-ordered so the defaults keep their order in the written language file; replacing
	 * the value of an existing key keeps its position, and keys only found in the file go to the
	 * end.
	 */
	private LinkedHashMap<String, String> messages = new LinkedHashMap<String, String>();
	
	/**
	 * Keys set through setShopName are lowercased player names; values keep their & color codes
	 * untranslated until getShopName reads them.
	 */
	private HashMap<String, String> specialShopNames = new HashMap<String, String>();
	/**
	 * Keyed like specialShopNames; thanks are handed back as stored, without color translation.
	 */
	private HashMap<String, String> specialShopThanks = new HashMap<String, String>();
	
	private void initialize() {
		// Short aliases; concatenating a ChatColor inserts its color code, so each message carries
		// its colors inside the string itself.
		final ChatColor r = ChatColor.RED;
		final ChatColor w = ChatColor.WHITE;
		final ChatColor da = ChatColor.DARK_AQUA;
		final ChatColor ac = ChatColor.AQUA;
		final ChatColor bl = ChatColor.BLUE;
		final ChatColor go = ChatColor.GOLD;
		final ChatColor dr = ChatColor.DARK_RED;
		final ChatColor g = ChatColor.GRAY;
		final ChatColor y = ChatColor.YELLOW;
		final ChatColor dg = ChatColor.DARK_GRAY;
		final ChatColor gr = ChatColor.GREEN;
		messages.put("no.permission", r + "You don't have permission for that.");
		messages.put("no.permission.area", r + "That is blocked in this area.");
		messages.put("no.permission.gamemode", r + "You can't trade in this game mode!");
		messages.put("no.console", r + "Only a player can do that.");
		messages.put("no.session", r + "Start browsing first.");
		messages.put("no.collection.box", g + "You don't have a collection box yet!");
		messages.put("command.help.collect", w + "Collect items and money from your collection box");
		messages.put("command.help.collect.money", w + "Collect money from your collection box");
		messages.put("command.help.collect.items", w + "Collect items from your collection box");
		messages.put("command.help.collect.other", w + "Collect from someone else's collection box");
		messages.put("command.help.collect.empty", w + "Empty someone's collection box");
		messages.put("command.help.page.refresh", w + "Refresh the page");
		messages.put("command.help.page.goto", w + "Go to a different page");
		messages.put("command.help.remove", w + "Remove an offer");
		messages.put("command.help.remove.this", w + "Remove this offer");
		messages.put("command.help.link", w + "Link an offer");
		messages.put("command.help.unlink", w + "Unlink an offer completely");
		messages.put("command.help.unlink.this", w + "Unlink this block");
		messages.put("command.help.take", w + "Take items from an offer");
		messages.put("command.help.add", w + "Add items to an offer");
		messages.put("command.help.price.change", w + "Change the price of an offer");
		messages.put("command.help.shopname", w + "Change the display name of your shops");
		messages.put("command.help.shopthanks", w + "Change the thanks message of your shops");
		messages.put("command.help.ad", w + "Advertise an offer");
		messages.put("buy.help.1", w + "To " + go + "buy items" + w + " with " + go + "GrandExchange" + w + ":");
		messages.put("buy.help.2", w + "Type " + y + "/buy i:<item> a:<amount> p:<price>" + w + ", for example:");
		messages.put("buy.help.3", dg + "(" + g + "Example" + dg + ")" + ac + " /buy" + gr + " i:lapislazuli a:10 p:17.5");
		messages.put("buy.help.4", w + "You can leave out " + y + "'i:'" + w + ", and use " + y + "'this'" + w + " for the item in your " + y + "hand" + w + ":");
		messages.put("buy.help.5", dg + "(" + g + "Example" + dg + ")" + ac + " /buy" + gr + " this p:20");
		messages.put("buy.help.6", w + "The " + y + "default" + w + " amount is " + y + "1" + w + ", and you can put the " + y + "amount first" + w + " too:");
		messages.put("buy.help.7", dg + "(" + g + "Example" + dg + ")" + ac + " /buy" + gr + " 5 cobblestone 3.5");
		messages.put("buy.help.8", w + "To buy 10 items from the " + y + "sell offer" + w + " with number " + y + "#51" + w + ", type:");
		messages.put("buy.help.9", dg + "(" + g + "Example" + dg + ")" + ac + " /buy" + gr + " #51 10");
		messages.put("sell.help.1", w + "To " + go + "sell items" + w + " with " + go + "GrandExchange" + w + ":");
		messages.put("sell.help.2", w + "Type " + y + "/sell i:<item> a:<amount> p:<price>" + w + ", for example:");
		messages.put("sell.help.3", dg + "(" + g + "Example" + dg + ")" + ac + " /sell" + gr + " i:lapislazuli a:10 p:17.5");
		messages.put("sell.help.4", w + "You can leave out " + y + "'i:'" + w + ", and use " + y + "'this'" + w + " for the item in your " + y + "hand" + w + ":");
		messages.put("sell.help.5", dg + "(" + g + "Example" + dg + ")" + ac + " /sell" + gr + " this p:20");
		messages.put("sell.help.6", w + "The " + y + "default" + w + " amount is " + y + "1" + w + ", and you can put the " + y + "amount first" + w + " too:");
		messages.put("sell.help.7", dg + "(" + g + "Example" + dg + ")" + ac + " /sell" + gr + " 5 cobblestone 3.5");
		messages.put("sell.help.8", w + "To sell 10 items to the " + y + "buy offer" + w + " with number " + y + "#51" + w + ", type:");
		messages.put("sell.help.9", dg + "(" + g + "Example" + dg + ")" + ac + " /sell" + gr + " #51 10");
		messages.put("item.help.1", w + "You can use lots of ways to " + y + "describe" + w + " an " + y + "item" + w + ", like");
		messages.put("item.help.2", gr + "cactusgreen" + g + ", " + gr + "enchantedbook:firepr" + g + ", " + gr + "logs:jungle" + g + ", " + gr + "woodaxe:5%");
		messages.put("shop.help.1", g + "---" + go + " Creating a GrandExchange shop ");
		messages.put("shop.help.2", w + "Type " + y + "/buy|sell <amount> <item> <price>" + w + ":");
		messages.put("shop.help.3", dg + "(" + g + "Example" + dg + ")" + ac + " /sell" + gr + " 10 cobblestone 1.5");
		messages.put("shop.help.4", w + "Or use " + y + "/link #<number>" + w + " for an existing offer.");
		messages.put("shop.cancel", g + "Shop creation cancelled.");
		messages.put("shop.empty", g + "The shop is already empty.");
		messages.put("shop.sold", w + "You sold " + go + "%i" + w + "!");
		messages.put("shop.bought", w + "You bought " + go + "%i" + w + "!");
		// Here %p is the player part and %s the word after it; getShopName fills both itself, so
		// Steve gives a gray "---" then " Steve's shop " in gold.
		messages.put("shop.name", g + "---" + go + " %p %s ");
		messages.put("shop.to.buy", w + "To " + y + "buy" + w + " items from this shop, type the " + y + "amount" + w + " in " + y + "chat" + w + ".");
		messages.put("shop.to.sell", w + "To " + y + "sell" + w + " items to this shop, type the " + y + "amount" + w + " in " + y + "chat" + w + ".");
		messages.put("shopname.changed", gr + "Your shops' display name is now %n" + gr + ".");
		messages.put("shopthanks.changed", gr + "Your shops' thanks message is now %n" + gr + ".");
		messages.put("item.unknown.full", "Unknown");
		messages.put("item.unknown.abbreviated", "Unknown");
		messages.put("item.leather.dyed", "Dyed");
		messages.put("item.map.scaled", "Scaled");
		messages.put("item.firework.effects", "Effects");
		messages.put("collect.result", da + "Collected " + ac + "%i" + da + " items and " + ac + "%m" + da + " from your collection box.");
		messages.put("collect.result.money", da + "Collected " + ac + "%m" + da + " from your collection box.");
		messages.put("collect.result.items", da + "Collected " + ac + "%i" + da + " items from your collection box.");
		messages.put("collect.result.already", da + "Your collection box holds nothing.");
		messages.put("collect.result.already.money", da + "Your collection box holds no money.");
		messages.put("collect.result.already.items", da + "Your collection box holds no items.");
		messages.put("collect.result.other", da + "Collected " + ac + "%i" + da + " items and " + ac + "%m" + da + " from %p.");
		messages.put("collect.result.money.other", da + "Collected " + ac + "%m" + da + " from %p.");
		messages.put("collect.result.items.other", da + "Collected " + ac + "%i" + da + " items from %p.");
		messages.put("collect.result.already.other", r + "%p's collection box holds nothing.");
		messages.put("collect.result.already.money.other", r + "%p's collection box holds no money.");
		messages.put("collect.result.already.items.other", r + "%p's collection box holds no items.");
		messages.put("collect.result.empty", da + "%p's collection box has been emptied.");
		messages.put("collect.has.none", r + "%p has no collection box.");
		messages.put("collect.full", da + "Some items couldn't be added to your inventory.");
		messages.put("collect.waiting.items", da + "You have items waiting in your collection box!");
		messages.put("collect.waiting.money", da + "You have money waiting in your collection box!");
		messages.put("collect.waiting.both", da + "You have items and money waiting in your collection box!");
		messages.put("price.missing", y + "You must enter a price!" + w + " Use " + bl + "/buy|sell p:<price> ...");
		messages.put("price.too.small", y + "The price must be at least " + bl + "%p" + bl + "!");
		messages.put("price.too.complex", y + "The price may not contain more than 2 fractional digits.");
		messages.put("price.changed", w + "The price of offer " + g + "#%n" + w + " has been changed to " + ac + "%p" + w + "!");
		messages.put("money.dont.have", y + "You don't appear to have any more money!");
		messages.put("amount.invalid", r + "'%n' is not a valid amount.");
		messages.put("amount.taken", ac + "%i" + w + " taken from offer " + g + "#%n" + w + "!");
		messages.put("amount.added", ac + "%i" + w + " added to offer " + g + "#%n" + w + "!");
		messages.put("item.missing", y + "You must enter a good item description!" + w + " Use " + bl + "/buy|sell i:<itemdescription> ...");
		messages.put("item.dont.have", y + "You don't appear to have any " + ac + "%i" + y + "!");
		messages.put("item.dont.have.that.much", y + "You don't appear to have that much " + ac + "%i" + y + "!");
		messages.put("offer.instant.complete", go + "Your offer" + w + " was instantly completed.");
		messages.put("offer.instant.partly", go + "%i" + w + " were instantly completed.");
		messages.put("offer.added.collection.box", da + "Some items were added to your collection box.");
		messages.put("offer.event.buy", da + "You just bought " + ac + "%i" + da + ", which were added to your collection box!");
		messages.put("offer.event.sell", da + "You just earned " + ac + "%m" + da + "!");
		messages.put("offer.not.found", r + "No offer " + w + "#%n" + r + " found.");
		messages.put("offers.none", w + "No offers were found.");
		messages.put("offers.none.criteria", w + "No offers with those criteria were found.");
		messages.put("offers.error", r + "Something went wrong, couldn't read through the offers.");
		messages.put("offer.not.buy", r + "Could not buy from offer " + w + "%n" + r + ".");
		messages.put("offer.not.sell", r + "Could not sell to offer " + w + "%n" + r + ".");
		messages.put("offer.removed", w + "Offer " + ac + "#%n" + w + " has been removed.");
		messages.put("offer.not.removed", w + "Offer " + ac + "#%n" + w + " could not be removed.");
		messages.put("offer.not.linked", w + "Offer " + ac + "#%n" + w + " could not be linked.");
		messages.put("offer.not.linked.yet", w + "Shift-right-click the block to link to offer " + ac + "#%n" + w + ".");
		messages.put("offer.should.link", g + "Now link your offer somewhere so people can trade with it!");
		messages.put("offer.should.link.how", w + "Use " + ac + "/link #%n" + w + " to link your offer to a block.");
		messages.put("offer.unlinked", gr + "Offer " + ac + "#%n" + gr + " was completely unlinked!");
		messages.put("offer.unlinked.this", gr + "Offer " + ac + "#%n" + gr + " was unlinked from the block!");
		messages.put("offer.unlink.this", w + "Shift-right-click a block first.");
		messages.put("offer.unlink.none", w + "No offers were linked to this block.");
		messages.put("offer.not.unlinked", w + "Offer " + ac + "#%n" + w + " could not be unlinked.");
		messages.put("offer.not.unlinked.yet", w + "Shift-right-click the block to unlink.");
		messages.put("offer.not.yours", w + "That offer is not yours.");
		messages.put("offer.limit", w + "You have reached the limit for creating offers.");
		messages.put("collect.waiting", go + "There are items and/or money waiting in your collection box!");
		messages.put("offer.new", go + "You created an offer!");
		messages.put("history.none", dr + "You have no recorded history!");
		messages.put("history.other.none", dr + "%p has no recorded history!");
		messages.put("history.sell", "%p sold %i for %m each");
		messages.put("history.buy", "%p bought %i for %m each");
		messages.put("synchronize.block", go + "Your offer is synchronized to this block.");
		messages.put("synchronize.sign", go + "Your offer is synchronized to this sign.");
		messages.put("synchronize.item.frame", go + "Your offer is synchronized to this item frame.");
		// Offer line template: %t takes one of the three type words below, %a the amount, %i the
		// item, %p the price and %n the offer number; %t has no filler in this class.
		messages.put("offer.layout", "%t " + ac + "%a %i" + g + " for " + go + "%p" + w + " each " + dg + "%n");
		messages.put("offer.layout.buy", bl + "BUY");
		messages.put("offer.layout.sell", gr + "SELL");
		messages.put("offer.layout.infinite", "Infinite");
		messages.put("offer.layout.notype", w + "NO-TYPE");
		messages.put("historic.layout", g + "%d " + w + "%m");
		messages.put("ad.disabled", g + "Advertisements have been disabled.");
		messages.put("ad.cooldown", g + "You must wait " + w + "%s" + g + " more seconds between advertising.");
		messages.put("ad.banner", g + "Advertisement");
	}
	
	void loadLanguage() {
		// Does nothing unless the custom language option is on, leaving the built-in defaults in
		// use.
		if (plugin.getConfigurationManager().getBooleanOption("use_custom_language")) {
			String fname = FileManager.language;
			File file = new File(fname);
			if (file.exists()) {
				BufferedReader stream = FileManager.createReadStream(fname);
				try {
					String line = stream.readLine();
					while (line!=null) {
						// Skips blank and # comment lines; the key is everything before the first
						// '=', so a value may itself contain '='.
						if (!line.isEmpty() && line!="" && !line.startsWith("#") && line.contains("=")) {
							int equalPos = line.indexOf("=");
							if (equalPos != -1) {
								String option = line.substring(0, equalPos).trim();
								String value = line.substring(equalPos + 1).trim();
								// Overwrites the default of a known key while keeping its
								// position; an unknown key is added, e.g. "shop.empty = Nothing
								// here" replaces only that default.
								messages.put(option, value);
							}
						}
						line = stream.readLine();
					}
				} catch (IOException e) {
					plugin.logWarning("Unexpected exception while reading " + fname);
					e.printStackTrace();
				}
				// Closing sits in its own try, so the stream is still closed after a read error
				// has broken off the loop.
				try {
					stream.close();
				} catch (IOException e) {
					plugin.logWarning("Unexpected exception while reading " + fname);
					e.printStackTrace();
				}
			} else {
				plugin.logc(ChatColor.YELLOW + "No language found! File will be created.");
			}
			// Written back after every load, so keys that exist only in the defaults appear in the
			// user's file next to the values merged from it.
			saveLanguage();
		}
	}
	
	void saveLanguage() {
		// Same option gate as loadLanguage; with it off no file is created or touched.
		if (plugin.getConfigurationManager().getBooleanOption("use_custom_language")) {
			String fname = FileManager.language;
			File file = new File(fname);
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					plugin.logWarning("Unexpected exception while creating a file: " + fname);
					e.printStackTrace();
				}
			}
			PrintStream stream = FileManager.createWriteStream(fname);
			stream.println("### GrandExchange language file ###");
			stream.println();
			Iterator<Entry<String, String>> iterator = messages.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, String> entry = iterator.next();
				// Writes "key = value", the shape loadLanguage splits on the first '=' and trims,
				// so a saved file reads back into the same map.
				stream.println(entry.getKey() + " = " + entry.getValue());
			}
			stream.close();
		}
	}
	
	void loadSpecialShopNames() {
		String fname = FileManager.specialShopNames;
		File file = new File(fname);
		// A missing file is not an error here; the map just stays as it is.
		if (file.exists()) {
			BufferedReader stream = FileManager.createReadStream(fname);
			try {
				String line = stream.readLine();
				while (line!=null) {
					if (!line.isEmpty() && line!="" && !line.startsWith("#")) {
						try {
							// split takes the delimiter as a regex; a line without it yields one
							// element, so split[1] throws and the empty catch drops that line, and
							// any text after a second delimiter is lost.
							String[] split = line.split(Delimiter.specialShopNames);
							// Keys are stored as they appear in the file, while lookups lowercase
							// the player name, so an entry keyed with capitals is not found.
							specialShopNames.put(split[0], split[1]);
						} catch (Exception e) {}
					}
					line = stream.readLine();
				}
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
			try {
				stream.close();
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Mirrors loadSpecialShopNames for the thanks map, with the same rules for skipped and
	 * malformed lines.
	 */
	void loadSpecialShopThanks() {
		String fname = FileManager.specialShopThanks;
		File file = new File(fname);
		if (file.exists()) {
			BufferedReader stream = FileManager.createReadStream(fname);
			try {
				String line = stream.readLine();
				while (line!=null) {
					if (!line.isEmpty() && line!="" && !line.startsWith("#")) {
						try {
							String[] split = line.split(Delimiter.specialShopThanks);
							specialShopThanks.put(split[0], split[1]);
						} catch (Exception e) {}
					}
					line = stream.readLine();
				}
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
			try {
				stream.close();
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Rewrites the whole file from the map; HashMap iteration order is unspecified, so line order
	 * can change from one save to the next.
	 */
	void saveSpecialShopNames() {
		String fname = FileManager.specialShopNames;
		File file = new File(fname);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while creating a file: " + fname);
				e.printStackTrace();
			}
		}
		PrintStream stream = FileManager.createWriteStream(fname);
		Iterator<Entry<String, String>> iterator = specialShopNames.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, String> entry = iterator.next();
			stream.println(entry.getKey() + Delimiter.specialShopNames + entry.getValue());
		}
		stream.close();
	}
	
	/**
	 * Same line format as saveSpecialShopNames, so loadSpecialShopThanks reads the file back.
	 */
	void saveSpecialShopThanks() {
		String fname = FileManager.specialShopThanks;
		File file = new File(fname);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while creating a file: " + fname);
				e.printStackTrace();
			}
		}
		PrintStream stream = FileManager.createWriteStream(fname);
		Iterator<Entry<String, String>> iterator = specialShopThanks.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, String> entry = iterator.next();
			stream.println(entry.getKey() + Delimiter.specialShopThanks + entry.getValue());
		}
		stream.close();
	}
	
	/**
	 * Swaps in the caller's map object itself, so later edits on either side are shared; keys the
	 * new map lacks then come back from getMessage as empty strings.
	 */
	void setMessages(LinkedHashMap<String, String> newMessages) {
		messages = newMessages;
	}

	void addMessage(String id, String message) {
		messages.put(id, message);
	}
	
	/**
	 * Returns the live map rather than a copy, so a caller's changes reach getMessage and
	 * saveLanguage.
	 */
	LinkedHashMap<String, String> getMessages() {
		return messages;
	}
	
	/**
	 * A missing key gives an empty string instead of null, so callers can concatenate or fill the
	 * result without a null check.
	 */
	String getMessage(String id) {
		if (messages.containsKey(id))
			return messages.get(id);
		else
			return "";
	}
	
	/**
	 * Uses literal replace, so any name text goes in as-is, and every %n in the message is
	 * replaced.
	 */
	static String fillName(String message, String name) {
		return message.replace("%n", name);
	}
	
	static String fillName(String message, Player player) {
		return fillName(message, player.getName());
	}
	
	/**
	 * replaceAll applies regex replacement rules, but a decimal int holds no $ or backslash, so it
	 * goes in unchanged.
	 */
	static String fillAmount(String message, int amount) {
		return message.replaceAll("%a", "" + amount);
	}
	
	static String fillPrice(String message, double price) {
		// The double is turned into text by concatenation, so 17.5 gives "17.5" and 20 gives
		// "20.0"; %p names the player in shop.name, so the caller must pick a template where it
		// means price.
		return message.replaceAll("%p", "" + price);
	}
	
	/**
	 * Unlike fillName, itemName goes through regex replacement rules, so a $ or backslash in it is
	 * read as a group reference or escape instead of being copied.
	 */
	static String fillItem(String message, String itemName) {
		return message.replaceAll("%i", "" + itemName);
	}
	
	// True if str matches any of the comma-separated entries in indices, ignoring case
	static boolean equalsParsed(String str, String indices, boolean trimSpaces) {
		// Only the list loses its spaces, not str, so ep("Buy", "buy, purchase") matches while a
		// str of " buy" never does.
		if (trimSpaces)
			indices = indices.replaceAll(" ", "");
		boolean result = false;
		Scanner scanner = new Scanner(indices);
		scanner.useDelimiter(",");
		// Keeps scanning after a match; an empty indices string gives no tokens, so the result is
		// false.
		while (scanner.hasNext()) {
			if (str.equalsIgnoreCase(scanner.next()))
				result = true;
		}
		scanner.close();
		return result;
	}
	
	static boolean equalsParsed(String str, String indices) {
		return equalsParsed(str, indices, true);
	}
	
	/**
	 * Short alias of equalsParsed taking the same arguments.
	 */
	static boolean ep(String str, String indices, boolean trimSpaces) {
		return equalsParsed(str, indices, trimSpaces);
	}
	
	static boolean ep(String str, String indices) {
		return equalsParsed(str, indices);
	}
	
	/**
	 * Joins with single spaces: ("a", "b", "c") gives "a b c", a single element comes back alone
	 * and no elements give an empty string.
	 */
	static String combine(String... strings) {
		if (strings.length == 0)
			return "";
		String result = strings[0];
		for (int i = 1; i < strings.length; i++)
			result += " " + strings[i];
		return result;
	}
	
	/**
	 * Skips the first start entries, e.g. start 1 over {"sell", "10", "cobble", "stone"} gives "10
	 * cobble stone"; a start at or past the length gives an empty string.
	 */
	static String combine(int start, String... strings) {
		if (strings.length <= start)
			return "";
		String result = strings[start];
		for (int i = start + 1; i < strings.length; i++)
			result += " " + strings[i];
		return result;
	}
	
	/**
	 * As above with a chosen separator: start 0 and ", " over {"a", "b"} gives "a, b".
	 */
	static String combine(int start, String delimiter, String... strings) {
		if (strings.length <= start)
			return "";
		String result = strings[start];
		for (int i = start + 1; i < strings.length; i++)
			result += delimiter + strings[i];
		return result;
	}
	
	/**
	 * List form of the space join, with the same empty and single-element results.
	 */
	static String combine(ArrayList<String> strings) {
		if (strings.size() == 0)
			return "";
		String result = strings.get(0);
		for (int i = 1; i < strings.size(); i++)
			result += " " + strings.get(i);
		return result;
	}
	
	/**
	 * One toString per element in iteration order; a null element makes that call throw a
	 * NullPointerException.
	 */
	static ArrayList<String> writeOut(Iterable<? extends Object> objects) {
		ArrayList<String> result = new ArrayList<String>();
		for (Object o : objects) {
			result.add(o.toString());
		}
		return result;
	}
	
	/**
	 * Each line takes the "key = value" shape of the language file, in the map's own iteration
	 * order.
	 */
	static ArrayList<String> writeOut(Map<? extends Object, ? extends Object> map) {
		ArrayList<String> result = new ArrayList<String>();
		Iterator<?> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<? extends Object, ? extends Object> entry = (Map.Entry<? extends Object, ? extends Object>) iterator.next();
			result.add(entry.getKey().toString() + " = " + entry.getValue().toString());
		}
		return result;
	}
	
	/**
	 * Flattens two levels by prefixing each inner line with its outer key, so outer key 5 holding
	 * {2="x"} gives "5 = 2 = x".
	 */
	static ArrayList<String> writeOutMapInMap(HashMap<Integer, HashMap<Integer, String>> fullItemNamesByIdAndData) {
		ArrayList<String> result = new ArrayList<String>();
		Iterator<Entry<Integer, HashMap<Integer, String>>> iterator = fullItemNamesByIdAndData.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<Integer, HashMap<Integer, String>> entry = iterator.next();
			ArrayList<String> subresult = writeOut(entry.getValue());
			for (int i = 0; i < subresult.size(); i++) {
				result.add(entry.getKey().toString() + " = " + subresult.get(i));
			}
		}
		return result;
	}
	
	/**
	 * A cut result is exactly length characters ending in three dots: shorten("cobblestone", 8)
	 * gives "cobbl..."; for a longer str, a length under 3 makes the substring end negative, and
	 * substring throws.
	 */
	static String shorten(String str, int length) {
		if (str.length() <= length)
			return str;
		else
			return str.substring(0, length - 3) + "...";
	}
	
	// Builds the hexadecimal form recursively, one leading digit at a time
	static String getHexString(int num) {
		if (num == 0)
			return "0";
		// depth is the power of 16 of the leading digit, that is the digit count minus one: 255
		// gives a log16 of about 1.998, so depth 1 and two digits.
		int depth = (int) Math.floor(Math.log(num) / Math.log(16));
		if (depth == 0) {
			// Single digit: 0 to 9 come out as decimal text and 10 to 15 as the letters below.
			if (num < 10) {
				return num + "";
			} else {
				switch(num) {
				case 10:
					return "A";
				case 11:
					return "B";
				case 12:
					return "C";
				case 13:
					return "D";
				case 14:
					return "E";
				case 15:
					return "F";
				default:
					return "0";
				}
			}
		} else {
			// For 300, power is 256, current is 1 and the remainder is 44, which recurses to "2"
			// and "C", giving "12C". The remainder is padded with zeros to depth digits, so 260
			// gives "1" and "04", "104".
			int power = (int) Math.pow(16, depth);
			int current = (int) Math.floor(num / power);
			String rest = getHexString(num - current*power);
			return getHexString(current) + "0".repeat(depth - rest.length()) + rest;
		}
	}
	
	/**
	 * Groups digits in threes from the right: 1234567 gives "1,234,567" and -1500 gives "-1,500";
	 * the sign is handled apart, so the grouping loop sees only digits.
	 */
	static String beautifyNumber(long val) {
		long absval = Math.abs(val);
		String javaStr = absval + "";
		String result = "";
		int length = javaStr.length();
		for (int i = 0; i < length; i++) {
			if (i != 0) {
				// A comma goes in before every third digit counted from the right, never in front
				// of the first digit taken.
				if (i % 3 == 0)
					result = "," + result;
			}
			// Takes the digit i places from the end and prepends it, building the result right to
			// left.
			String character = javaStr.substring(length - 1 - i, length - i);
			result = character + result;
		}
		if (val < 0)
			result = "-" + result;
		return result;
	}
	
	String getShopName(Player player) {
		return getShopName(player.getName());
	}
	
	/**
	 * A custom name has its & codes translated here and gets a gray "--- " lead like the default
	 * header; otherwise shop.name is filled, e.g. Steve gives "--- Steve's shop" in its colors.
	 */
	String getShopName(String player) {
		String lowerCase = player.toLowerCase();
		if (specialShopNames.containsKey(lowerCase))
			return ChatColor.GRAY + "--- " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&', specialShopNames.get(lowerCase));
		else
			return getMessage("shop.name").replaceAll("%p", player + "'s").replaceAll("%s", "shop");
	}
	
	void setShopName(Player player, String name) {
		setShopName(player.getName(), name);
	}
	
	/**
	 * Lowercases the key so lookups match whatever case the player name arrives in; the name is
	 * kept raw until getShopName translates it, and saveSpecialShopNames writes it out.
	 */
	void setShopName(String player, String name) {
		player = player.toLowerCase();
		specialShopNames.put(player, name);
	}
	
	String getOwnShopName(Player player) {
		return getOwnShopName(player.getName());
	}
	
	/**
	 * Shows the same custom name as getShopName, since a custom name holds no owner wording; only
	 * the fallback changes, to "Your shop".
	 */
	String getOwnShopName(String player) {
		String lowerCase = player.toLowerCase();
		if (specialShopNames.containsKey(lowerCase))
			return ChatColor.GRAY + "--- " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&', specialShopNames.get(lowerCase));
		else
			return getMessage("shop.name").replaceAll("%p", "Your").replaceAll("%s", "shop");
	}
	
	String getShopThanks(Player player) {
		return getShopThanks(player.getName());
	}
	
	/**
	 * Returns the stored text untranslated, or an empty string when none is set; hasShopThanks
	 * tells an unset player apart from one whose stored thanks is empty.
	 */
	String getShopThanks(String player) {
		String lowerCase = player.toLowerCase();
		if (specialShopThanks.containsKey(lowerCase))
			return specialShopThanks.get(lowerCase);
		else
			return "";
	}
	
	boolean hasShopThanks(Player player) {
		return hasShopThanks(player.getName());
	}
	
	boolean hasShopThanks(String player) {
		return specialShopThanks.containsKey(player.toLowerCase());
	}
	
	void setShopThanks(Player player, String thanks) {
		setShopThanks(player.getName(), thanks);
	}
	
	/**
	 * Lowercases the key like setShopName; saveSpecialShopThanks writes the stored text as given.
	 */
	void setShopThanks(String player, String thanks) {
		player = player.toLowerCase();
		specialShopThanks.put(player, thanks);
	}
	
}
