// Stand-in for Bukkit's org.bukkit.plugin.PluginDescriptionFile: what a plugin.yml says (name, version, main, commands with aliases).
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {
	private String name;
	private String version;
	private String main;
	private final Map<String, List<String>> commands = new LinkedHashMap<String, List<String>>();

	/**
	 * Keeps the name exactly as given, whereas Bukkit replaces spaces in it with underscores.
	 */
	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
	}

	/**
	 * Reads the plain YAML of a plugin.yml: top-level "key: value" lines (name, version, main are kept) and a
	 * "commands:" map whose entries may have "aliases:" as one word, a [a, b] list or "- a" lines.
	 */
	public PluginDescriptionFile(InputStream stream) throws IOException {
		// Reads only this line-based subset and leaves a missing name, version or main as null,
		// unlike Bukkit, which parses full YAML and throws InvalidDescriptionException for a
		// missing or invalid one.
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
		boolean inCommands = false;
		int commandIndent = -1;
		String command = null;
		int aliasIndent = -1;
		String line;
		while ((line = reader.readLine()) != null) {
			String trimmed = line.trim();
			if (trimmed.isEmpty() || trimmed.startsWith("#")) {
				continue;
			}
			int indent = 0;
			while (indent < line.length() && (line.charAt(indent) == ' ' || line.charAt(indent) == '\t')) {
				indent++;
			}
			if (indent == 0) {
				inCommands = false;
				String key = keyOf(trimmed);
				String value = valueOf(trimmed);
				if (key.equals("commands")) {
					inCommands = true;
					commandIndent = -1;
					command = null;
				} else if (key.equals("name")) {
					name = value;
				} else if (key.equals("version")) {
					version = value;
				} else if (key.equals("main")) {
					main = value;
				}
				continue;
			}
			if (!inCommands) {
				continue;
			}
			if (commandIndent < 0) {
				commandIndent = indent;
			}
			if (indent <= commandIndent) {
				command = keyOf(trimmed);
				commands.put(command, new ArrayList<String>());
				aliasIndent = -1;
			} else if (command != null) {
				if (trimmed.startsWith("-")) {
					if (aliasIndent >= 0 && indent >= aliasIndent) {
						commands.get(command).add(unquote(trimmed.substring(1).trim()));
					}
				} else if (keyOf(trimmed).equals("aliases")) {
					String value = valueOf(trimmed);
					aliasIndent = value.isEmpty() ? indent : -1;
					if (value.startsWith("[") && value.endsWith("]")) {
						for (String alias : value.substring(1, value.length() - 1).split(",")) {
							if (!alias.trim().isEmpty()) {
								commands.get(command).add(unquote(alias.trim()));
							}
						}
					} else if (!value.isEmpty()) {
						commands.get(command).add(value);
					}
				} else {
					aliasIndent = -1;
				}
			}
		}
	}

	private static String keyOf(String trimmed) {
		int colon = trimmed.indexOf(':');
		return unquote(colon < 0 ? trimmed : trimmed.substring(0, colon).trim());
	}

	private static String valueOf(String trimmed) {
		int colon = trimmed.indexOf(':');
		return colon < 0 ? "" : unquote(trimmed.substring(colon + 1).trim());
	}

	private static String unquote(String s) {
		if (s.length() >= 2 && (s.startsWith("\"") && s.endsWith("\"") || s.startsWith("'") && s.endsWith("'"))) {
			return s.substring(1, s.length() - 1);
		}
		return s;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	/** Command names in file order, each with its aliases. */
	public Map<String, List<String>> getCommands() {
		return Collections.unmodifiableMap(commands);
	}
}
