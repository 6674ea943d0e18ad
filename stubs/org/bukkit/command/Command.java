// Stand-in for Bukkit's org.bukkit.command.Command: a command a plug-in declares in its plugin.yml.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Command {
	private final String name;
	private final List<String> aliases;

	public Command(String name, List<String> aliases) {
		this.name = name;
		this.aliases = Collections.unmodifiableList(new ArrayList<String>(aliases));
	}

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}

	/** True when the label is the name or one of the aliases, ignoring case. */
	public boolean matches(String label) {
		if (name.equalsIgnoreCase(label)) {
			return true;
		}
		for (String alias : aliases) {
			if (alias.equalsIgnoreCase(label)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		return name;
	}
}
