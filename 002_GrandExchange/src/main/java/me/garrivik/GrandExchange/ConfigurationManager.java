package me.garrivik.GrandExchange;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;

/**
 * Options are registered with defaults at construction. The file can only override registered
 * names, and save writes them back in registration order.
 */
class ConfigurationManager {
	
	GrandExchange plugin;
	
	ConfigurationManager(GrandExchange plugin) {
		this.plugin = plugin;
		// Field initializers run before the constructor body, so the maps below exist when
		// initialize fills them.
		initialize();
	}
	
	/**
	 * LinkedHashMap keeps insertion order, and that order fixes where each option appears in the
	 * written file.
	 */
	private LinkedHashMap <String,OptionType>types = new LinkedHashMap<String,OptionType>();
	private LinkedHashMap <String,String>descriptions = new LinkedHashMap<String,String>();
	private LinkedHashMap <String,Boolean>boolean_options = new LinkedHashMap<String,Boolean>();
	private LinkedHashMap <String,Integer>integer_options = new LinkedHashMap<String,Integer>();
	
	private void initialize() {
		//register options
		registerOption("enable_advertisements", false, "Allow advertisements");
		registerOption("console_updates", false, "Show all updates (things that happen) in console");
		registerOption("automatic_money_collection",false, "Give money from a collection box to the player automatically");
		registerOption("enable_infinite_offers",true, "Allow infinite offers");
		registerOption("enable_automatic_matching",true, "Automatically match and complete offers");
		registerOption("should_link",false, "Whether all offers SHOULD be linked (does not force it)");
		registerOption("use_worlds_and_regions",true, "Look at the Worlds and Regions file");
		registerOption("log_statistics",true, "Save a file showing Statistics");
		registerOption("allow_creative_mode_trading",false, "Allow trading in creative mode");
		registerOption("log_transactions",true, "Log all transactions");
		registerOption("keep_saving",true, "Keep saving while server is on");
		registerOption("keep_saving_interval",60, "Interval to save data (in seconds)");
		registerOption("use_custom_language",true, "Look at the Language file");
		registerOption("enable_command_offers",true, "Allow offers by commands");
		registerOption("enable_block_offers",true, "Allow offers by blocks");
		registerOption("enable_stop",true, "Allow people to stop offers");
		registerOption("shops_emit_redstone",true, "Whether shops should emit redstone when bought from / sold to");
		registerOption("use_direct_commands",true, "Whether direct commands (/buy, /sell) are enabled instead of indirect (/ge buy, /ge sell)");
		registerOption("show_console_donation_request",true, "Whether to show a short donation request in the console at startup");
	}
	
	/**
	 * Unknown option names are skipped, and values that fail to parse keep their registered
	 * default.
	 */
	void load() {
		String fname;
		File file;
		BufferedReader stream;
		fname = FileManager.options;
		file = new File(fname);
		if (file.exists()) {
			stream = FileManager.createReadStream(fname);
			try {
				String line = stream.readLine();
				while (line != null) {
					//handle line
					if (!line.isEmpty() && line != "" && !line.startsWith("#")) {
						if (line.contains("=")) {
							// Splits at the first "=", so "keep_saving_interval = 60" gives option
							// "keep_saving_interval" and value "60". Any later "=" stays in the
							// value.
							int equal_pos = line.indexOf("=");
							if (equal_pos != -1) {
								String option = line.substring(0, equal_pos).trim();
								String value = line.substring(equal_pos + 1).trim();
								if (types.containsKey(option)) {
									OptionType type = types.get(option);
									if (type == OptionType.BOOLEAN) {
										if (boolean_options.containsKey(option)) {
											try {
												// parseBoolean never throws. Anything but "true" in
												// any case, typos included, becomes false.
												boolean result = Boolean.parseBoolean(value);
												boolean_options.put(option, result);
											} catch (Exception e) {}
										}
									} else if (type == OptionType.INTEGER) {
										if (integer_options.containsKey(option)) {
											try {
												// A non-integer value throws here and leaves the
												// default in place.
												int result = Integer.parseInt(value);
												integer_options.put(option, result);
											} catch (Exception e) {}
										}
									}
								}
							}
						}
					}
					//line read
					line = stream.readLine();
				}
			} catch (IOException e) {
				// On a read error, options read so far are kept and the stream is still closed
				// below.
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
			try {
				stream.close();
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
		} else {
			plugin.logc(ChatColor.YELLOW + "No options found! File will be created.");
		}
		//when config loaded, save it (because if now there is a new option it will write it - because new ones set to default if nonexistent)
		save();
	}
	/**
	 * Rewrites the whole file from the maps: a header, then for each option a blank line, "#
	 * description" and "name = value". Comments or unknown lines a user added are not kept.
	 */
	void save() {
		String fname;
		File file;
		PrintStream stream;
		fname = FileManager.options;
		file = new File(fname);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while creating a file: " + fname);
				e.printStackTrace();
			}
		}
		stream = FileManager.createWriteStream(fname);
		//because in document order:
		stream.println("### GrandExchange options file ###");
		//for each option:
		Iterator <Map.Entry<String,OptionType>>it = types.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String,OptionType>entry = it.next();
			String option = entry.getKey();
			OptionType type = entry.getValue();
			stream.println();
			if (descriptions.containsKey(option)) {
				stream.println("# " + descriptions.get(option));
			}
			if (type == OptionType.BOOLEAN) {
				if (boolean_options.containsKey(option)) {
					stream.println(option + " = " + boolean_options.get(option));
				}
			} else if (type == OptionType.INTEGER) {
				if (integer_options.containsKey(option)) {
					stream.println(option + " = " + integer_options.get(option));
				}
			}
		}
		
		stream.close();
	}
	//so this will be used to register options
	private void registerOption(String option, boolean value, String description) {
		types.put(option, OptionType.BOOLEAN);
		descriptions.put(option, description);
		setOption(option,value);
	}
	private void registerOption(String option, int value, String description) {
		types.put(option, OptionType.INTEGER);
		descriptions.put(option, description);
		setOption(option,value);
	}
	/**
	 * A value for a name never registered is stored but never saved, since save walks only the
	 * registered types.
	 */
	void setOption(String option, boolean value) {
		boolean_options.put(option, value);
	}
	void setOption(String option, int value) {
		integer_options.put(option, value);
	}
	/**
	 * Unregistered names give false rather than throwing, and getIntegerOption likewise gives 0.
	 */
	boolean getBooleanOption(String option) {
		if (boolean_options.containsKey(option)) {
			return boolean_options.get(option);
		} else {
			return false;
		}
	}
	int getIntegerOption(String option) {
		if (integer_options.containsKey(option)) {
			return integer_options.get(option);
		} else {
			return 0;
		}
	}
}
