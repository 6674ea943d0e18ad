/*
 * Keeps each player's Historic list in memory under the lowercased name and stores it in
 * FileManager.history. The file holds one line per player: the owner, Delimiter.historyOwner, then
 * the entries joined by Delimiter.historics. load() merges the file into the map and save()
 * rewrites the file from it. Each addHistoric call can also append to the logbook and the console.
 */
package me.garrivik.GrandExchange;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

class HistoryManager {

	GrandExchange plugin;

	HistoryManager(GrandExchange newPlugin) {
		plugin = newPlugin;
	}

	/**
	 * Every name-based method here lowercases its key, but setHistory(map) installs a map as
	 * given.
	 */
	private HashMap<String, ArrayList<Historic>> history = new HashMap<String, ArrayList<Historic>>();

	void load() {
		String fname = FileManager.history;
		File file = new File(fname);
		if (file.exists()) {
			BufferedReader stream = FileManager.createReadStream(fname);
			String line;
			try {
				line = stream.readLine();
				while (line != null) {
					// Skips blank lines, lines starting with "#", and lines without the owner
					// delimiter.
					if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains(Delimiter.historyOwner)) {
						// The -1 limit keeps a trailing empty part, so "bob" plus the delimiter
						// gives an empty list for bob and does not fail on ss[1].
						String[] ss = line.split(Delimiter.historyOwner, -1);
						String owner = ss[0];
						ArrayList<Historic> list = parseHistorics(ss[1]);
						// Overwrites any earlier line for the same owner, and the map is not
						// cleared before loading.
						history.put(owner.toLowerCase(), list);
					}
					line = stream.readLine();
				}
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
			// Closes the stream even after a read error.
			try {
				stream.close();
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
		} else {
			plugin.logc(ChatColor.YELLOW + "No history found! File will be created.");
		}

	}

	void save() {
		String fname = FileManager.history;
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
		stream.println("### GrandExchange history file ###");
		stream.println();
		Iterator<Map.Entry<String, ArrayList<Historic>>> iterator = history.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, ArrayList<Historic>> entry = iterator.next();
			// Lines follow HashMap iteration order, so their order in the file is not fixed.
			stream.println(entry.getKey() + Delimiter.historyOwner + getHistoricsString(entry.getValue()));
		}
		stream.close();
	}

	HashMap<String, ArrayList<Historic>> getHistory() {
		return history;
	}

	ArrayList<Historic> getHistory(Player p) {
		return getHistory(p.getName());
	}

	/**
	 * Returns the stored list itself, so changes to it are kept. An unknown name gets a new empty
	 * list that is never stored.
	 */
	ArrayList<Historic> getHistory(String name) {
		if (history.containsKey(name.toLowerCase())) {
			return history.get(name.toLowerCase());
		}
		return new ArrayList<Historic>();
	}

	boolean hasHistory(Player p) {
		return hasHistory(p.getName());
	}

	boolean hasHistory(String name) {
		return history.containsKey(name.toLowerCase());
	}

	void setHistory(HashMap<String, ArrayList<Historic>> hist) {
		history = hist;
	}

	void setHistory(Player p, ArrayList<Historic> hist) {
		setHistory(p.getName(), hist);
	}

	void setHistory(String name, ArrayList<Historic> hist) {
		history.put(name.toLowerCase(), hist);
	}

	void addHistoric(Player p, Historic hist) {
		addHistoric(p.getName(), hist);
	}

	void addHistoric(String name, Historic hist) {
		if (history.containsKey(name.toLowerCase())) {
			ArrayList<Historic> list = history.get(name.toLowerCase());
			list.add(hist);
			history.put(name.toLowerCase(), list);
		} else {
			ArrayList<Historic> list = new ArrayList<Historic>();
			list.add(hist);
			history.put(name.toLowerCase(), list);
		}
		if (plugin.getConfigurationManager().getBooleanOption("log_transactions")) {
			try {
				// Opens the logbook in append mode for every entry, one message per line.
				PrintStream stream = new PrintStream(new FileOutputStream(FileManager.logbook, true));
				stream.println(hist.getMessage());
				stream.close();
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while writing " + FileManager.logbook);
				e.printStackTrace();
			}
		}
		if (plugin.getConfigurationManager().getBooleanOption("console_updates")) {
			plugin.logc(hist.getMessage());
		}
	}

	void addHistoric(Player p, String hist) {
		addHistoric(p.getName(), hist);
	}

	void addHistoric(String name, String hist) {
		addHistoric(name, new Historic(hist));
	}

	/**
	 * Puts the delimiter only between entries, so an empty list gives "".
	 */
	static String getHistoricsString(ArrayList<Historic> list) {
		String result = "";
		boolean first = true;
		for (int i = 0; i < list.size(); i++) {
			if (first) {
				first = false;
			} else {
				result += Delimiter.historics;
			}
			result += list.get(i).getDataString();
		}
		return result;
	}

	/**
	 * Entries that fail to parse are silently dropped.
	 */
	static ArrayList<Historic> parseHistorics(String s) {
		String[] ss = s.split(Delimiter.historics);
		ArrayList<Historic> result = new ArrayList<Historic>();
		for (int i = 0; i < ss.length; i++) {
			Historic historic = Historic.createByDataString(ss[i]);
			if (historic != null) {
				result.add(historic);
			}
		}
		return result;
	}

	static ArrayList<Historic> invertHistorics(ArrayList<Historic> list) {
		ArrayList<Historic> result = new ArrayList<Historic>();
		for (int i = list.size() - 1; i >= 0; i--) {
			result.add(list.get(i));
		}
		return result;
	}

}
