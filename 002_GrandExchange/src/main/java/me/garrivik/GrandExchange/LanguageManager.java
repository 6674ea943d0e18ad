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
import java.util.Scanner;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Holds every player-facing message by id. Defaults are built on construction; load() can replace
 * them from the language file when "use_custom_language" is on. The fill helpers below replace %n,
 * %a, %p and %i.
 */
class LanguageManager {
	
	GrandExchange plugin;
	
	/**
	 * Defaults are in place before load() is ever called.
	 */
	LanguageManager(GrandExchange plug) {
		plugin = plug;
		initialize();
	}
	
	/**
	 * Insertion order is kept so save() writes the defaults in the order they are put below, with
	 * extra keys from the file after them. Field initializers run before the constructor body, so
	 * initialize() finds this map in place even though it is declared after the constructor.
	 */
	private LinkedHashMap<String, String> messages = new LinkedHashMap<String, String>();
	
	private void initialize() {
		// Each constant's toString() is a color code placed before the text that follows, so a
		// message changes color at each concatenation. save() writes these codes into the file as
		// they are.
		ChatColor 
			red = ChatColor.RED,
			white = ChatColor.WHITE,
			dark_aqua = ChatColor.DARK_AQUA,
			aqua = ChatColor.AQUA,
			blue = ChatColor.BLUE,
			gold = ChatColor.GOLD,
			dark_red = ChatColor.DARK_RED,
			gray = ChatColor.GRAY,
			yellow = ChatColor.YELLOW,
			dark_gray = ChatColor.DARK_GRAY,
			green = ChatColor.GREEN;
		
		messages.put("no.permission"				,	red + "You don't have permission for that."							);
		messages.put("no.permission.area"			,	red + "That is blocked in this area."								);
		messages.put("no.permission.gamemode"		,	red + "You can't trade in this game mode!"							);
		messages.put("no.console"					,	red	+ "Only a player can do that.");
		messages.put("no.session",	red + "Start browsing first.");
		messages.put("no.collection.box", gray + "You don't have a collection box yet!");
		
		messages.put("command.help.collect",			white + "Collect items and money from your collection box");
		messages.put("command.help.collect.money",		white + "Collect money from your collection box");
		messages.put("command.help.collect.items",		white + "Collect items from your collection box");
		messages.put("command.help.collect.other",		white + "Collect from someone else's collection box");
		messages.put("command.help.collect.empty",		white + "Empty someone's collection box");
		messages.put("command.help.page.refresh",		white + "Refresh the page");
		messages.put("command.help.page.goto",			white + "Go to a different page");
		messages.put("command.help.remove",				white + "Remove an offer");
		messages.put("command.help.remove.this",		white + "Remove this offer");
		messages.put("command.help.link",				white + "Link an offer");
		messages.put("command.help.unlink",				white + "Unlink an offer completely");
		messages.put("command.help.unlink.this",		white + "Unlink this block");
		messages.put("command.help.take",				white + "Take items from an offer");
		messages.put("command.help.add",				white + "Add items to an offer");
		messages.put("command.help.price.change",		white + "Change the price of an offer");
		

		messages.put("buy.help.1"	, white + "To " + gold + "buy items" + white + " with " + gold + "GrandExchange" + white + ":");
		messages.put("buy.help.2"	, white + "Type " + yellow + "/buy i:<item> a:<amount> p:<price>" + white + ", for example:");
		messages.put("buy.help.3"	, dark_gray + "(" + gray + "Example" + dark_gray + ")" + aqua + " /buy" + green + " i:lapislazuli a:10 p:17.5");
		messages.put("buy.help.4"	, white + "You can leave out " + yellow + "'i:'" + white + ", and use " + yellow + "'this'" + white + " for the item in your " + yellow + "hand" + white + ":");
		messages.put("buy.help.5"	, dark_gray + "(" + gray + "Example" + dark_gray + ")" + aqua + " /buy" + green + " this p:20");
		messages.put("buy.help.6"	, white + "The " + yellow + "default" + white + " amount is " + yellow + "1" + white + ", and you can put the " + yellow + "amount first" + white + " too:");
		messages.put("buy.help.7"	, dark_gray + "(" + gray + "Example" + dark_gray + ")" + aqua + " /buy" + green + " 5 cobblestone 3.5");
		messages.put("buy.help.8"	, white + "To buy 10 items from the " + yellow + "sell offer" + white + " with number " + yellow + "#51" + white + ", type:");
		messages.put("buy.help.9"	, dark_gray + "(" + gray + "Example" + dark_gray + ")" + aqua + " /buy" + green + " #51 10");


		messages.put("sell.help.1"	, white + "To " + gold + "sell items" + white + " with " + gold + "GrandExchange" + white + ":");
		messages.put("sell.help.2"	, white + "Type " + yellow + "/sell i:<item> a:<amount> p:<price>" + white + ", for example:");
		messages.put("sell.help.3"	, dark_gray + "(" + gray + "Example" + dark_gray + ")" + aqua + " /sell" + green + " i:lapislazuli a:10 p:17.5");
		messages.put("sell.help.4"	, white + "You can leave out " + yellow + "'i:'" + white + ", and use " + yellow + "'this'" + white + " for the item in your " + yellow + "hand" + white + ":");
		messages.put("sell.help.5"	, dark_gray + "(" + gray + "Example" + dark_gray + ")" + aqua + " /sell" + green + " this p:20");
		messages.put("sell.help.6"	, white + "The " + yellow + "default" + white + " amount is " + yellow + "1" + white + ", and you can put the " + yellow + "amount first" + white + " too:");
		messages.put("sell.help.7"	, dark_gray + "(" + gray + "Example" + dark_gray + ")" + aqua + " /sell" + green + " 5 cobblestone 3.5");
		messages.put("sell.help.8"	, white + "To sell 10 items to the " + yellow + "buy offer" + white + " with number " + yellow + "#51" + white + ", type:");
		messages.put("sell.help.9"	, dark_gray + "(" + gray + "Example" + dark_gray + ")" + aqua + " /sell" + green + " #51 10");

		
		messages.put("item.help.1"	, white + "You can use lots of ways to " + yellow + "describe" + white + " an " + yellow + "item" + white + ", like");
		messages.put("item.help.2"	, green + "cactusgreen" + gray + ", " + green + "enchantedbook:firepr" + gray + ", " + green + "logs:jungle" + gray + ", " + green + "woodaxe:5%");

		
		messages.put("shop.help.1"	, gray + "---" + gold + " Creating a GrandExchange shop ");
		messages.put("shop.help.2"	, white + "Type " + yellow + "/buy|sell <amount> <item> <price>" + white + ":");
		messages.put("shop.help.3"	, dark_gray + "(" + gray + "Example" + dark_gray + ")" + aqua + " /sell" + green + " 10 cobblestone 1.5");
		messages.put("shop.help.4"	, white + "Or use " + yellow + "/link #<number>" + white + " for an existing offer.");
		messages.put("shop.cancel"		, gray + "Shop creation cancelled.");

		messages.put("shop.empty"		, gray + "The shop is already empty.");
		messages.put("shop.sold"		, white + "You sold " + gold + "%i" + white + "!");
		messages.put("shop.bought"		, white + "You bought " + gold + "%i" + white + "!");
		
		messages.put("shop.name", gray + "---" + gold + " %p %s ");
		messages.put("shop.to.buy", white + "To " + yellow + "buy" + white + " items from this shop, type the " + yellow + "amount" + white + " in " + yellow + "chat" + white + ".");
		messages.put("shop.to.sell", white + "To " + yellow + "sell" + white + " items to this shop, type the " + yellow + "amount" + white + " in " + yellow + "chat" + white + ".");

		messages.put("item.unknown.full", "Unknown");
		messages.put("item.unknown.abbreviated", "Unknown");

		
		messages.put("item.leather.dyed", "Dyed");
		messages.put("item.map.scaled", "Scaled");

		messages.put("item.firework.effects", "Effects");


		
		messages.put("collect.result",					dark_aqua + "Collected " + aqua + "%i" + dark_aqua + " items and " + aqua + "%m" + dark_aqua + " from your collection box.");
		messages.put("collect.result.money",			dark_aqua + "Collected " + aqua + "%m" + dark_aqua + " from your collection box.");
		messages.put("collect.result.items",			dark_aqua + "Collected " + aqua + "%i" + dark_aqua + " items from your collection box.");
		messages.put("collect.result.already",			dark_aqua + "Your collection box holds nothing.");
		messages.put("collect.result.already.money",		dark_aqua + "Your collection box holds no money.");
		messages.put("collect.result.already.items",		dark_aqua + "Your collection box holds no items.");
		messages.put("collect.result.other",			dark_aqua + "Collected " + aqua + "%i" + dark_aqua + " items and " + aqua + "%m" + dark_aqua + " from %p.");
		messages.put("collect.result.money.other",		dark_aqua + "Collected " + aqua + "%m" + dark_aqua + " from %p.");
		messages.put("collect.result.items.other",		dark_aqua + "Collected " + aqua + "%i" + dark_aqua + " items from %p.");
		messages.put("collect.result.already.other",	red + "%p's collection box holds nothing.");
		messages.put("collect.result.already.money.other",	red + "%p's collection box holds no money.");
		messages.put("collect.result.already.items.other",	red + "%p's collection box holds no items.");
		messages.put("collect.result.empty",			dark_aqua + "%p's collection box has been emptied.");
		messages.put("collect.has.none",				red + "%p has no collection box.");
		messages.put("collect.full",					dark_aqua + "Some items couldn't be added to your inventory.");
		messages.put("collect.waiting.items",			dark_aqua + "You have items waiting in your collection box!");
		messages.put("collect.waiting.money",			dark_aqua + "You have money waiting in your collection box!");
		messages.put("collect.waiting.both",			dark_aqua + "You have items and money waiting in your collection box!");
		
		
		messages.put("price.missing"				,	yellow + "You must enter a price!"				 + white + " Use " + blue + "/buy|sell p:<price> ...");
		messages.put("price.too.small"				,	yellow + "The price must be at least "			 			+ blue + "%p" + blue + "!");
		messages.put("price.too.complex"			,	yellow + "The price may not contain more than 2 fractional digits."									);
		messages.put("price.changed"				,	white  + "The price of offer " + gray + "#%n" + white + " has been changed to " + aqua + "%p" + white + "!");

		messages.put("money.dont.have"				,	yellow + "You don't appear to have any more money!"										);
		
		messages.put("amount.invalid"				,	red	   + "'%n' is not a valid amount.");
		messages.put("amount.taken"					,	aqua   + "%i" + white + " taken from offer " + gray + "#%n" + white + "!");
		messages.put("amount.added"					,	aqua   + "%i" + white + " added to offer " + gray + "#%n" + white + "!");
		
		messages.put("item.missing"					,	yellow + "You must enter a good item description!" + white + " Use " + blue + "/buy|sell i:<itemdescription> ...");
		messages.put("item.dont.have"				,	yellow + "You don't appear to have any " + aqua + "%i" + yellow + "!");
		messages.put("item.dont.have.that.much"		,	yellow + "You don't appear to have that much " + aqua + "%i" + yellow + "!");
				
		messages.put("offer.instant.complete"		,	gold   + "Your offer"	+ white + " was instantly completed.");
		messages.put("offer.instant.partly"			,	gold   + "%i"			+ white + " were instantly completed.");
		messages.put("offer.added.collection.box",		dark_aqua + "Some items were added to your collection box.");
		messages.put("offer.event.buy",					dark_aqua + "You just bought "	+ aqua + "%i" + dark_aqua + ", which were added to your collection box!");
		messages.put("offer.event.sell",				dark_aqua + "You just earned "	+ aqua + "%m" + dark_aqua + "!");
		messages.put("offer.not.found",					red	+ "No offer " + white + "#%n" + red + " found.");
		messages.put("offers.none",						white + "No offers were found.");
		messages.put("offers.none.criteria",			white + "No offers with those criteria were found.");
		messages.put("offers.error",					red + "Something went wrong, couldn't read through the offers.");
		messages.put("offer.not.buy",					red + "Could not buy from offer " + white + "%n" + red + ".");
		messages.put("offer.not.sell",					red + "Could not buy from offer " + white + "%n" + red + ".");
		messages.put("offer.removed",					white + "Offer " + aqua + "#%n" + white + " has been removed.");
		messages.put("offer.not.removed",				white + "Offer " + aqua + "#%n" + white + " could not be removed.");
		messages.put("offer.not.linked",				white + "Offer " + aqua + "#%n" + white + " could not be linked.");
		messages.put("offer.not.linked.yet",			white + "Shift-right-click the block to link to offer " + aqua + "#%n" + white + ".");
		messages.put("offer.should.link",				gray  + "Now link your offer somewhere so people can trade with it!");
		messages.put("offer.should.link.how",			white + "Use " + aqua + "/link #%n" + white + " to link your offer to a block.");
		messages.put("offer.unlinked",					green + "Offer " + aqua + "#%n" + green + " was completely unlinked!");
		messages.put("offer.unlinked.this",				green + "Offer " + aqua + "#%n" + green + " was unlinked from the block!");
		messages.put("offer.unlink.this",				white + "Shift-right-click a block first.");
		messages.put("offer.unlink.none",				white + "No offers were linked to this block.");
		messages.put("offer.not.unlinked",				white + "Offer " + aqua + "#%n" + white + " could not be linked.");
		messages.put("offer.not.unlinked.yet",			white + "Shift-right-click the block to unlink.");
		messages.put("offer.not.yours",					white + "That offer is not yours.");
		messages.put("collect.waiting",					gold + "There are items and/or money waiting in your collection box!");
		messages.put("offer.new",						gold + "You created an offer!");
		
		
		messages.put("history.none",			dark_red + "You have no recorded history!"				);
		messages.put("history.other.none",		dark_red + "%p has no recorded history!"				);
		messages.put("history.sell",		"%p sold %i for %m each"											);
		messages.put("history.buy",			"%p bought %i for %m each"											);
		
		messages.put("synchronize.block",			gold	+ "Your offer is synchronized to this block."	);
		messages.put("synchronize.sign",			gold	+ "Your offer is synchronized to this sign."	);
		messages.put("synchronize.item.frame",		gold	+ "Your offer is synchronized to this item frame.");
	}
	
	void load() {
		// Without the option the built-in defaults stay in use and no file is read or written.
		if(plugin.getConfigurationManager().getBooleanOption("use_custom_language")) {
			String fname = FileManager.language;
			
			File file = new File(fname);
			if (file.exists()) {
				BufferedReader stream = FileManager.createReadStream(fname);
				String line;
				
				try {
					while((line = stream.readLine()) != null) {
						// Expected lines look like "key = value". Lines starting with "#",
						// including the header save() writes, and lines without "=" are skipped.
						if(!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains("=")) {
							int equalPos = line.indexOf("=");
		
							if (equalPos != -1) {
								// Only the first "=" splits the line, so a value may itself
								// contain "=". Key and value are both trimmed, so leading or
								// trailing spaces do not survive a reload; the default "shop.name"
								// loses its space after "%s".
								String option = line.substring(0, equalPos).trim();
								String value  = line.substring(equalPos + 1).trim();
								// A file entry overrides the default with the same key; keys that
								// are not among the defaults are added at the end of the map.
								messages.put(option, value);
							}
						}
					}
				}
				catch (IOException e) {
					// Entries read before the failure stay applied; the stream is still closed and
					// the file still rewritten below.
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
			else {
				// save() below creates the file and fills it with the default messages.
				plugin.logc(ChatColor.YELLOW + "No language found! File will be created.");
			}
			
			// The file is always rewritten after loading. It gains any default keys it lacked and
			// keeps its values, but loses its own comments and line order. If reading failed
			// partway, the lines not yet read are written back with their default text.
			save();
		}
		return;
	}
	
	void save() {
		if(plugin.getConfigurationManager().getBooleanOption("use_custom_language")) {
			String fname = FileManager.language;
		
			File file = new File(fname);
			
			if (!file.exists()) {
				try {
					file.createNewFile();
				}
				catch (IOException e) {
					plugin.logWarning("Unexpected exception while creating a file: " + fname);
					e.printStackTrace();
				}
			}
			
			// The whole file is overwritten: a "#" header that load() skips, a blank line, then
			// one "key = value" line per message in map order.
			PrintStream stream = FileManager.createWriteStream(fname);
			stream.println("### GrandExchange language file ###");
			stream.println();
			
			Iterator<Map.Entry<String, String>> iterator = messages.entrySet().iterator();
			while(iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				stream.println((String) entry.getKey() + " = " + entry.getValue());
			}
			stream.close();
		}
	}
	
	/**
	 * The given map is stored itself, not copied, so the caller's later changes to it change the
	 * messages and the order save() writes.
	 */
	void setMessages(LinkedHashMap<String, String> mess) {
		messages = mess;
	}
	
	void addMessage(String id, String message) {
		messages.put(id, message);
	}
	
	/**
	 * Returns the live map; changes made through it affect getMessage() and save().
	 */
	LinkedHashMap<String, String> getMessages() {
		return messages;
	}
	
	/**
	 * Get a message from the message HashMap
	 * @param id String
	 * @return String
	 */
	String getMessage(String id) {
		// An unknown id yields an empty string, never null, so callers can concatenate or fill the
		// result without a null check.
		if(messages.containsKey(id)) {
			return messages.get(id);
		}
		else {
			return "";
		}
	}
	
	// Static helper methods
	
	static String fillName(String message, String name) {
		// Every %n is replaced. replaceAll reads the replacement as a regex replacement, so a "$"
		// or "\" in name is taken as a group reference or escape and may throw rather than appear
		// as written.
		return message.replaceAll("%n", name);
	}
	
	static String fillName(String message, Player player) {
		return fillName(message, player.getName());
	}
	
	static String fillAmount(String message, int amount) {
		return message.replaceAll("%a", amount + "");
	}
	
	static String fillPrice(String message, double price) {
		// The price is printed with Double.toString, so 20 becomes "20.0" and 17.5 stays "17.5";
		// values of ten million or more come out in exponent form such as "1.0E7".
		return message.replaceAll("%p", price + "");
	}
	
	static String fillItem(String message, String itemName) {
		// The same regex replacement rules as fillName apply to itemName.
		return message.replaceAll("%i", itemName + "");
	}
	
	
	/**
	 * True when str equals, ignoring case, any comma-separated entry of indices, so ("Buy", "buy,
	 * b") is true. Spaces are stripped from indices by default; with removeSpacesFromIndices
	 * false, " b" would not match "b". str itself is never trimmed.
	 */
	static boolean equalsParsed(String str, String indices, boolean removeSpacesFromIndices) {
		String indicesToUse = indices;
		
		if(removeSpacesFromIndices) {
			indicesToUse = indicesToUse.replaceAll(" ", "");
		}
		
		boolean result = false;
		Scanner scanner = new Scanner(indicesToUse);
		scanner.useDelimiter(",");
		while(scanner.hasNext()) {
			if(str.equalsIgnoreCase(scanner.next())) {
				result = true;
			}
		}
		
		scanner.close();
		return result;
	}
	
	static boolean equalsParsed(String str, String indices) {
		return equalsParsed(str, indices, true);
	}
	
	/**
	 * Short alias of equalsParsed.
	 */
	static boolean ep(String str, String indices, boolean removeSpacesFromIndices) {
		return equalsParsed(str, indices, removeSpacesFromIndices);
	}
	
	static boolean ep(String str, String indices) {
		return equalsParsed(str, indices);
	}
	
	/**
	 * Joins with single spaces; no arguments gives "".
	 */
	static String combine(String... strings) {
		if(strings.length == 0) { return ""; }
		
		String result = strings[0];
		
		for (int i = 1; i < strings.length; i++) {
			result += " " + strings[i];
		}
		
		return result;
	}
	
	/**
	 * Skips the first start elements, so combine(1, "buy", "5", "stone") gives "5 stone"; a start
	 * at or past the end gives "".
	 */
	static String combine(int start, String... strings) {
		if(strings.length <= start) { return ""; }
		
		String result = strings[start];
		
		for (int i = start + 1; i < strings.length; i++) {
			result += " " + strings[i];
		}
		
		return result;
	}
	
	/**
	 * Same as above, but with the given delimiter, placed only between elements.
	 */
	static String combine(int start, String delimiter, String... strings) {
		if(strings.length <= start) { return ""; }

		
		String result = strings[start];
		
		for (int i = start + 1; i < strings.length; i++) {
			result += delimiter + strings[i];
		}
		
		return result;
	}
	
	static String combine(ArrayList<String> strings) {
		if(strings.size() == 0) { return ""; }
		
		String result = strings.get(0);
		
		for (int i = 1; i < strings.size(); i++) {
			result += " " + strings.get(i);
		}
		
		return result;
	}
	
	/**
	 * Produces one string per element via toString(); a null element throws.
	 */
	static ArrayList<String> writeOut(Iterable<? extends Object> collect) {
		ArrayList<String> result = new ArrayList<String>();
		
		for(Object o: collect) {
			result.add(o.toString());
		}
		
		return result;
	}
	
	/**
	 * One "key = value" line per entry in the map's iteration order; a HashMap gives no fixed
	 * order.
	 */
	static ArrayList<String> writeOut(Map<? extends Object, ? extends Object> map) {
		ArrayList<String> result = new ArrayList<String>();
		
		Iterator<?> iterator = map.entrySet().iterator();
		while(iterator.hasNext()) {
			Map.Entry<? extends Object, ? extends Object> entry = (Map.Entry<? extends Object, ? extends Object>) iterator.next();
			result.add(entry.getKey().toString() + " = " + entry.getValue().toString());
		}
		
		return result;
	}
	
	/**
	 * Flattens two levels into "outer = inner = value" lines, so {5: {2: "x"}} gives "5 = 2 = x".
	 */
	static ArrayList<String> writeOutMapInMap(HashMap<Integer, HashMap<Integer, String>> fullItemNamesByIdAndData) {
		ArrayList<String> result = new ArrayList<String>();
		
		Iterator<Map.Entry<Integer, HashMap<Integer, String>>> iterator = fullItemNamesByIdAndData.entrySet().iterator();
		while(iterator.hasNext()) {
			Map.Entry<Integer, HashMap<Integer, String>> entry = (Map.Entry<Integer, HashMap<Integer, String>>) iterator.next();
			ArrayList<String> subresult = writeOut(entry.getValue());
			for(int i=0; i<subresult.size(); i++) {
				result.add(entry.getKey().toString() + " = " + subresult.get(i));
			}
		}
		
		return result;
	}
	
	/**
	 * Shorten a String to <i>length</i> characters
	 * @param str The String to shorten
	 * @param length The desired length
	 * @return The shortened String
	 */
	static String shorten(String str, int length) {
		// A shortened result is exactly length characters, ending in "...", so ("cobblestone", 8)
		// gives "cobbl...". A length below 3 makes substring throw when str is longer than length.
		if(str.length() <= length) { return str; }
		else {
			return str.substring(0, length - 3) + "...";
		}
	}
	
	static String getHexString(int num) {
		if(num == 0) { return "0"; }
		// depth is the position of the leading hex digit. The number is split into that digit and
		// a remainder, and each is converted recursively. For 171: depth 1, power 16, current 10
		// gives "A", remainder 11 gives "B", so "AB".
		int depth = (int) Math.floor((Math.log(num) / Math.log(16)));
		if(depth == 0) {
			if(num < 10) {
				return num + "";
			}
			// num >= 10
			switch (num) {
			case 10: return "A";
			case 11: return "B";
			case 12: return "C";
			case 13: return "D";
			case 14: return "E";
			case 15: return "F";
			default: return "0";
			}
		}
		int power = (int) Math.pow(16, depth);
		int current = (int) Math.floor(num / power);
		return getHexString(current) + getHexString(num - (current * power));
	}
	
	static String beautifyNumber(long val) {
		long absval = Math.abs(val);
		String javaStr = absval + "";
		String result = "";
		
		int length = javaStr.length();
		// Digits are taken from the right, with a comma before each group of three, and the sign
		// is added back last, so -1234567 gives "-1,234,567".
		for(int i=0; i<length; i++) {
			if(i != 0 && i % 3 == 0) {
				result = "," + result;
			}
			String character = javaStr.substring(length - 1 - i, length - i);
			
			result = character + result;
		}
		
		if(val < 0) {
			result = "-" + result;
		}
		return result;
	}
}
