/*
 * Keeps the plugin's options as typed boolean and integer values whose names, types, defaults and
 * descriptions are registered when the object is built. load reads "name = value" lines from the
 * options file and overrides only registered names whose value parses for their type. It then
 * calls save, which rewrites the whole file from memory in registration order. Unknown names and
 * values that fail to parse are skipped, so the default stays and the rewrite drops the line.
 * Getters fall back to false or 0 for names that were never set.
 */
package me.garrivik.GrandExchange;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;

class ConfigurationManager {

    GrandExchange plugin;

    ConfigurationManager(GrandExchange plugin) {
        this.plugin = plugin;
        // Defaults must exist before load or any getter runs; load consults types to know which
        // names it accepts.
        initialize();
    }

    /**
     * Insertion order is kept, and save walks types in that order, so the file lists options in
     * registration order.
     */
    private LinkedHashMap<String, OptionType> types = new LinkedHashMap<String, OptionType>();
    private LinkedHashMap<String, String> descriptions = new LinkedHashMap<String, String>();

    /**
     * Values are split by type; the entry in types decides which of these two maps load and save
     * use for a name.
     */
    private LinkedHashMap<String, Boolean> boolean_options = new LinkedHashMap<String, Boolean>();
    private LinkedHashMap<String, Integer> integer_options = new LinkedHashMap<String, Integer>();

    private void initialize() {

        registerOption("enable_advertisements", false, "Allow advertisements");
        // In seconds; AdManager turns this into ticks by multiplying by 20.
        registerOption("advertisement_cooldown", 600, "Advertisement cooldown period (in seconds)");

        registerOption("console_updates", false, "Show all updates (things that happen) in console");

        registerOption("automatic_money_collection", false, "Give money from a collection box to the player automatically");

        registerOption("enable_infinite_offers", true, "Allow infinite offers");

        registerOption("enable_automatic_matching", true, "Automatically match and complete offers");
        registerOption("should_link", false, "Whether all offers SHOULD be linked (does not force it)");
        registerOption("use_worlds_and_regions", true, "Look at the Worlds and Regions file");
        registerOption("log_statistics", true, "Save a file showing Statistics");

        registerOption("allow_creative_mode_trading", false, "Allow trading in creative mode");

        registerOption("log_transactions", true, "Log all transactions");

        registerOption("keep_saving", true, "Keep saving while server is on");
        // In seconds.
        registerOption("keep_saving_interval", 60, "Interval to save data (in seconds)");

        registerOption("use_custom_language", true, "Look at the Language file");

        registerOption("enable_command_offers", true, "Allow offers by commands");
        registerOption("enable_block_offers", true, "Allow offers by blocks");

        registerOption("enable_stop", true, "Allow people to stop offers");

        registerOption("max_offer_amount_per_player", 1000000, "Max number of offers to own for a player");

        registerOption("shops_emit_redstone", true, "Whether shops should emit redstone when bought from / sold to");

        registerOption("use_direct_commands", true, "Whether direct commands (/buy, /sell) are enabled instead of indirect (/ge buy, /ge sell)");

        registerOption("show_console_donation_request", true, "Whether to show a short donation request in the console at startup");
    }

    void load() {

        String fname = FileManager.options;
        File file = new File(fname);

        if (file.exists()) {

            BufferedReader stream = FileManager.createReadStream(fname);

            try {

                String line = stream.readLine();
                while (line != null) {

                    // Blank lines and lines starting with '#' are skipped, so the description
                    // lines save writes are ignored when read back.
                    if (!line.isEmpty() && line != "" && !line.startsWith("#")) {
                        if (line.contains("=")) {

                            // Splitting at the first '=' lets a value contain '='. For example,
                            // "max_offer_amount_per_player = 50" gives the name
                            // "max_offer_amount_per_player" and the value "50" after trimming.
                            int equalPos = line.indexOf("=");

                            if (equalPos != -1) {

                                String option = line.substring(0, equalPos).trim();
                                String value = line.substring(equalPos + 1).trim();

                                if (types.containsKey(option)) {

                                    OptionType type = types.get(option);

                                    if (type == OptionType.BOOLEAN) {

                                        if (boolean_options.containsKey(option)) {

                                            try {
                                                // parseBoolean never throws: anything but "true" in
                                                // any case becomes false, so a value like "yes"
                                                // turns the option off.
                                                boolean result = Boolean.parseBoolean(value);
                                                boolean_options.put(option, result);
                                            }
                                            catch (Exception e) {
                                            }

                                        }

                                    }

                                    else if (type == OptionType.INTEGER) {

                                        if (integer_options.containsKey(option)) {

                                            try {
                                                // Text like "10s" or a number out of int range
                                                // throws here, and the registered default is kept.
                                                int result = Integer.parseInt(value);
                                                integer_options.put(option, result);
                                            }
                                            catch (Exception e) {
                                                // Not an integer
                                            }
                                        }
                                    }

                                }

                            }

                        }
                    }

                    line = stream.readLine();
                }
            }
            catch (IOException e) {
                plugin.logWarning("Unexpected exception while reading " + fname);
                e.printStackTrace();
            }

            try {
                stream.close();
            }
            catch (IOException e) {
                plugin.logWarning("Unexpected exception while reading " + fname);
                e.printStackTrace();
            }

        }
        else {
            // File does not exist
            plugin.logc(ChatColor.YELLOW + "No options found! File will be created.");
        }

        // The file is always rewritten after loading, so new options appear with their defaults,
        // unknown names vanish and values are written in normalized form.
        save();
    }

    void save() {

        String fname = FileManager.options;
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

        PrintStream stream = FileManager.createWriteStream(fname);
        stream.println("### GrandExchange options file ###");

        for (Map.Entry<String, OptionType> entry : types.entrySet()) {

            String option = entry.getKey();
            OptionType type = entry.getValue();

            // Each option is preceded by a blank line and then its description as a '#' line.
            stream.println();

            if (descriptions.containsKey(option)) {
                stream.println("# " + descriptions.get(option));
            }

            if (type == OptionType.BOOLEAN) {
                if (boolean_options.containsKey(option)) {
                    stream.println(option + " = " + boolean_options.get(option));
                }

            }

            else if (type == OptionType.INTEGER) {
                if (integer_options.containsKey(option)) {
                    stream.println(option + " = " + integer_options.get(option));
                }
            }
        }

        stream.close();
    }

    /**
     * Registering a name again overwrites its type, description and value; only registered names
     * are read by load or written by save.
     */
    private void registerOption(String option, boolean value, String description) {
        types.put(option, OptionType.BOOLEAN);
        descriptions.put(option, description);
        setOption(option, value);
    }

    private void registerOption(String option, int value, String description) {
        types.put(option, OptionType.INTEGER);
        descriptions.put(option, description);
        setOption(option, value);
    }

    /**
     * setOption does not touch types, so a name set here without registering is readable through
     * the getters but never loaded or saved.
     */
    void setOption(String option, boolean value) {
        boolean_options.put(option, value);
    }

    void setOption(String option, int value) {
        integer_options.put(option, value);
    }

    boolean getBooleanOption(String option) {
        if (boolean_options.containsKey(option)) {
            return boolean_options.get(option);
        }
        return false;
    }

    /**
     * An unknown name gives 0, so callers cannot tell an unset option from one set to 0.
     */
    int getIntegerOption(String option) {
        if (integer_options.containsKey(option)) {
            return integer_options.get(option);
        }
        return 0;
    }

}
