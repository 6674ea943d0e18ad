/*
 * Keeps every collection box in a map keyed by lower-cased owner name, reads the collection box
 * file at load, and rewrites it in full on save. Each file line is owner, owner delimiter, then
 * the box's data string. When that file is absent, the two older item and money files are read
 * instead and fed through the add methods. Adding money either deposits straight into the economy
 * when automatic_money_collection is on, or accumulates in the box and creates it on first use.
 * Collect, empty and notify calls look the box up by name and delegate to CollectionBox; collect
 * calls return a failed, empty result when there is no box.
 */
package me.garrivik.GrandExchange;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

class CollectionBoxManager {
	
	/**
	 * Supplies logging, the server item factory, configuration, language messages and economy
	 * deposits.
	 */
	GrandExchange plugin;
	
	CollectionBoxManager(GrandExchange plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Every put in this class lower-cases the owner name, so lookups here ignore case.
	 */
	HashMap<String, CollectionBox> boxes = new HashMap<String, CollectionBox>();
	
	void load() {
		String fname = FileManager.collection_boxes;
		File file = new File(fname);
		if (file.exists()) {
			BufferedReader stream = FileManager.createReadStream(fname);
			try {
				String line = stream.readLine();
				while(line != null) {
					if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains(Delimiter.collectionBoxOwner)) { // Commented lines are ignored
						// Only the first delimiter splits the line, so the box string after it may
						// contain the same text again.
						int pos = line.indexOf(Delimiter.collectionBoxOwner);
						if (pos != -1) {
							String owner = line.substring(0, pos); // Extract the owner's name
							String boxString = line.substring(pos+Delimiter.collectionBoxOwner.length());
							// An unreadable box string yields an empty box with zero money rather
							// than an error, and a later line for the same owner, in any case,
							// replaces the earlier box.
							CollectionBox box = new CollectionBox(boxString, plugin.getServer().getItemFactory());
							// The owner is stored lower-cased, as lookups and the add methods use it.
							boxes.put(owner.toLowerCase(), box);
						}
					}
					line = stream.readLine();
				}
			}
			catch (IOException e) {
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
			// Closing is tried even after a read failure, and a failure to close is only logged.
			try { stream.close(); }
			catch (IOException e) {
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
		} else {
			// Backwards compatibility
			String old_mainbox_fname = FileManager.OLD_mainbox_collections;
			File old_mainbox_file = new File(old_mainbox_fname);
			String old_money_fname = FileManager.OLD_money_collections;
			File old_money_file = new File(old_money_fname);
			if (old_mainbox_file.exists() || old_money_file.exists()) {
				plugin.logc(ChatColor.GOLD + "Loading GE 1 collection box data... This may be dangerous!");
				if (old_mainbox_file.exists()) {
					BufferedReader stream = FileManager.createReadStream(old_mainbox_fname);
					try {
						String line = stream.readLine();
						while(line != null) {
							if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains(":")) { // Commented lines are ignored
								// Each field starts at -1 and stays there when unreadable or
								// missing, since the exception is caught; then id must be above 0,
								// data 0 or more and amount above 0.
								String[] parts = line.split(":"); // Playername, item id, data value, amount
								String name = parts[0];
								int id = -1;
								try { id = Integer.parseInt(parts[1]); } catch (Exception e) {}
								if (id > 0) {
									int data = -1;
									try { data = Integer.parseInt(parts[2]); } catch (Exception e) {}
									if (data >= 0) {
										int amount = -1;
										try { amount = Integer.parseInt(parts[3]); } catch (Exception e) {}
										if (amount > 0) {
											// Every old line becomes its own entry, so repeated
											// lines for one item are not merged.
											addItemsToCollectionBox(name, new OfferedItem(id, data), amount);
										}
									}
								}
							}
							line = stream.readLine();
						}
					}
					catch (IOException e) {
						plugin.logWarning("Unexpected exception while reading " + old_mainbox_fname);
						e.printStackTrace();
					}
					try { stream.close(); }
					catch (IOException e) {
						plugin.logWarning("Unexpected exception while reading " + old_mainbox_fname);
						e.printStackTrace();
					}
				}
				if (old_money_file.exists()) {
					BufferedReader stream = FileManager.createReadStream(old_money_fname);
					try {
						String line = stream.readLine();
						while(line != null) {
							if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains(":")) { // Commented lines are ignored
								String[] parts = line.split(":"); // Playername, amount of money
								String name = parts[0];
								double money = -1;
								try { money = Double.parseDouble(parts[1]); } catch (Exception e) {}
								// Only positive amounts are added; with automatic collection on,
								// the money goes straight to the economy instead of a box.
								if (money > 0) {
									addMoneyToCollectionBox(name, money);
								}
							}
							line = stream.readLine();
						}
					}
					catch (IOException e) {
						plugin.logWarning("Unexpected exception while reading " + old_money_fname);
						e.printStackTrace();
					}
					try { stream.close(); }
					catch (IOException e) {
						plugin.logWarning("Unexpected exception while reading " + old_money_fname);
						e.printStackTrace();
					}
				}
			} else {
				plugin.logc(ChatColor.YELLOW + "No collection boxes found! File will be created as soon as there are.");
			}
		}
	}
	
	void save() {
		String fname = FileManager.collection_boxes;
		File file = new File(fname);
		// A failed create is only logged, and writing is still attempted.
		if (!file.exists()) {
			try { file.createNewFile(); }
			catch (IOException e) {
				plugin.logWarning("Unexpected exception while creating a file: " + fname);
				e.printStackTrace();
			}
		}
		PrintStream stream = FileManager.createWriteStream(fname);
		// The header starts with "#" and the next line is blank, so load skips both.
		stream.println("### GrandExchange collection boxes file ###");
		stream.println();
		Iterator<Map.Entry<String, CollectionBox>> it = boxes.entrySet().iterator();
	    while (it.hasNext()) {
	        Map.Entry<String, CollectionBox> pair = it.next();
	        // Every box is written, even one with no money and no items; the line order follows
	        // HashMap iteration and is not fixed.
	        stream.println(pair.getKey() + Delimiter.collectionBoxOwner + pair.getValue().getDataString());
	    }
		stream.close();
	}
	
	CollectionBox getCollectionBox(Player p) { return getCollectionBox(p.getName()); }
	/**
	 * Returns null when no box exists under the lower-cased name.
	 */
	CollectionBox getCollectionBox(String name) {
		if (boxes.containsKey(name.toLowerCase())) {
			return boxes.get(name.toLowerCase());
		} else {
			return null;
		}
	}
	boolean hasCollectionBox(Player p) { return hasCollectionBox(p.getName()); }
	boolean hasCollectionBox(String name) {return boxes.containsKey(name.toLowerCase()); }
	
	@SuppressWarnings("unused")
	void addItemsToCollectionBox(Player p, OfferedItem item, int amount) { addItemsToCollectionBox(p.getName(), item, amount); }
	void addItemsToCollectionBox(String name, OfferedItem item, int amount) {
		CollectionBox box;
		// An existing box gets the entry appended; otherwise a new box starting at zero money is
		// created for it.
		if (boxes.containsKey(name.toLowerCase())) {
			box = boxes.get(name.toLowerCase());
			box.addItemAmount(item, amount);
			boxes.put(name.toLowerCase(), box);
		} else {
			box = new CollectionBox();
			box.addItemAmount(item, amount);
			boxes.put(name.toLowerCase(), box);
		}
	}
	@SuppressWarnings("unused")
	void addMoneyToCollectionBox(Player p, double money) { addMoneyToCollectionBox(p.getName(), money); }
	void addMoneyToCollectionBox(String name, double money) {
		// With this option on, no box is created or changed.
		if (plugin.getConfigurationManager().getBooleanOption("automatic_money_collection")) {
			plugin.depositPlayerEconomy(name, money);
			return;
		}
		CollectionBox box;
		if (boxes.containsKey(name.toLowerCase())) {
			box = boxes.get(name.toLowerCase());
			box.addMoney(money);
			boxes.put(name.toLowerCase(), box);
		} else {
			box = new CollectionBox();
			box.addMoney(money);
			boxes.put(name.toLowerCase(), box);
		}
	}
	
	void empty(Player from) { empty(from.getName()); }
	/**
	 * The box stays in the map with its money and items cleared; an unknown name changes nothing.
	 */
	void empty(String from) {
		if (boxes.containsKey(from.toLowerCase())) {
			CollectionBox box = boxes.get(from.toLowerCase());
			box.empty();
			boxes.put(from.toLowerCase(), box);
		}
	}
	
	CollectionResult collect(Player fromTo) { return collect(fromTo, fromTo); }
	CollectionResult collectItems(Player fromTo) { return collectItems(fromTo, fromTo); }
	CollectionResult collectMoney(Player fromTo) { return collectMoney(fromTo, fromTo); }
	/**
	 * Money first, then items; with no box, both parts report failure, so the merged flag is
	 * false.
	 */
	CollectionResult collect(Player from, Player to) {
		CollectionResult result = collectMoney(from, to);
		result.merge(collectItems(from, to));
		return result;
	}
	CollectionResult collect(String from, Player to) {
		CollectionResult result = collectMoney(from, to);
		result.merge(collectItems(from, to));
		return result;
	}
	@SuppressWarnings("unused")
	CollectionResult collectItems(Player from, Player to) { return collectItems(from.getName(), to); }
	/**
	 * With no box, returns incomplete with nothing moved.
	 */
	CollectionResult collectItems(String from, Player to) {
		if (boxes.containsKey(from.toLowerCase())) {
			CollectionBox box = boxes.get(from.toLowerCase());
			CollectionResult result = box.collectItems(to);
			boxes.put(from.toLowerCase(), box);
			return result;
		}
		return new CollectionResult(false, 0D, 0);
	}
	@SuppressWarnings("unused")
	CollectionResult collectMoney(Player from, Player to) { return collectMoney(from.getName(), to); }
	CollectionResult collectMoney(String from, Player to) {
		if (boxes.containsKey(from.toLowerCase())) {
			CollectionBox box = boxes.get(from.toLowerCase());
			CollectionResult result = box.collectMoney(to);
			boxes.put(from.toLowerCase(), box);
			return result;
		}
		return new CollectionResult(false, 0D, 0);
	}
	
	/**
	 * Zero entries are cleared first, so fully collected items don't count; items plus money sends
	 * "both", items alone "items", money alone "money", and an empty box sends nothing.
	 */
	public void tellPlayerAboutCollectionBox(Player p) {
		if (hasCollectionBox(p)) {
			CollectionBox box = getCollectionBox(p);
			if (box != null) {
				box.cleanZeros();
				if (box.getSize() > 0) {
					if (box.getMoney() > 0) {
						p.sendMessage(plugin.getLanguageManager().getMessage("collect.waiting.both"));
					} else {
						p.sendMessage(plugin.getLanguageManager().getMessage("collect.waiting.items"));
					}
				} else if (box.getMoney() > 0) {
					p.sendMessage(plugin.getLanguageManager().getMessage("collect.waiting.money"));
				}
			}
		}
	}
}
