/*
 * Keeps named long counters in memory, saves them to a text file and derives metrics from them.
 * load fills the map from FileManager.stats, and callers change values through set and increment.
 * updateMetricsCustomStats recomputes the offer totals, and save writes the map back in the
 * delimited format that load reads. getRangeName and isInRangeLong bucket a value by its number of
 * decimal digits.
 */
package me.garrivik.GrandExchange;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.ChatColor;

class StatsManager {
	
	GrandExchange plugin;
	
	StatsManager(GrandExchange instance) {
		this.plugin = instance;
	}
	
	/**
	 * Values by statistic name. getLongStatistic reads a missing name as 0, so incrementing a name
	 * not seen before starts from 0.
	 */
	HashMap<String, Long> stats_long = new HashMap<String, Long>();
	/**
	 * Formatted labels by range. Range 1 is returned as a literal and is never stored here.
	 */
	HashMap<Integer, String> range_names_cache = new HashMap<Integer, String>();
		
	long getLongStatistic(String name) {
		if(stats_long.containsKey(name)) {
			return stats_long.get(name);
		} else {
			return 0;
		}
	}
	
	void setLongStatistic(String name, long val) {
		stats_long.put(name, val);
	}
	
	void incrementLongStatistic(String name, long val) {
		setLongStatistic(name, getLongStatistic(name) + val);
	}
	
	void updateMetricsCustomStats() {
		OfferManager offerManager = this.plugin.getOfferManager();
			long items_total_selling = 0;
			long items_total_buying = 0;
			ArrayList<Offer> offers = offerManager.getOffers();
			for(Offer o : offers) {
				// Only finite offers are summed, and any type other than BUY counts toward the
				// selling total.
				if(o.isFinite()) {
					if(o.getType() == OfferType.BUY) {
						items_total_buying += o.getAmount();
					} else {
						items_total_selling += o.getAmount();
				}
			}
		}
		this.setLongStatistic("items_total_selling", items_total_selling);
		this.setLongStatistic("items_total_buying", items_total_buying);
	}
	
	String getRangeName(int range) {
		if(range_names_cache.containsKey(range)) {
			return range_names_cache.get(range);
		} else {
			if(range == 1) {
				return "0 - 9";
			} else {
				// Range n spans 10^(n-1) to 10^n - 1, with both ends formatted by beautifyNumber.
				// For example, range 3 gives 100 to 999.
				String result = LanguageManager.beautifyNumber((long)(Math.pow(10, (range - 1)))) 
						+ " - " + LanguageManager.beautifyNumber(((long)Math.pow(10, range) - 1));
				range_names_cache.put(range, result);
				return result;
			}
		}
	}
	
	int isInRangeLong(int range, String name) {
		long val = this.getLongStatistic(name);
		// Zero and negative values fall into range 1. For range 1, the test below also covers 1 to
		// 9.
		if(range == 1 && val < 1) {
			return 1;
		}
		if(val >= Math.pow(10, (range - 1)) && val < Math.pow(10, range)) {
			return 1;
		} else {
			return 0;
		}
	}

	void load() {
		String fname = FileManager.stats;
		File file = new File(fname);

		//EXISTS
		if(file.exists()) {
			BufferedReader stream = FileManager.createReadStream(fname);
			try {
				for(String line = stream.readLine(); line != null; line = stream.readLine()) {
					// Blank lines, lines starting with #, and lines without the delimiter are
					// skipped. Each line holds a type, a name and a value, and only type long is
					// loaded.
					if(!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains(Delimiter.stats)) {
						String[] ss = line.split(Delimiter.stats);

						//DATA
						String type = ss[0];
						if(type.equalsIgnoreCase("long")) {
							stats_long.put(ss[1], Long.parseLong(ss[2]));
						}
					}
				}
			} catch(IOException e) {
				this.plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
			try {
				stream.close();
			} catch(IOException e) {
				this.plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
		} else {
			this.plugin.logc(ChatColor.YELLOW + "No stats found! File will be created.");
		}
	}

	void save() {
		String fname = FileManager.stats;
		File file = new File(fname);
		
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch(IOException e) {
				this.plugin.logWarning("Unexpected exception while creating a file: " + fname);
				e.printStackTrace();
			}
		}
		
		// Writes a header, then one long-delimiter-name-delimiter-value line per entry, in the
		// map's iteration order.
		PrintStream stream = FileManager.createWriteStream(fname);
		stream.println("### GrandExchange stats file ###");
		stream.println();
		
		Iterator<Map.Entry<String, Long>> iterator = stats_long.entrySet().iterator();
		while(iterator.hasNext()) {
			Map.Entry<String, Long> entry = iterator.next();
			stream.println("long" + Delimiter.stats + entry.getKey() + Delimiter.stats + entry.getValue());
		}
		stream.close();
	}
}
