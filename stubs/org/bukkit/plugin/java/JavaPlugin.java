// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private boolean enabled;

	public JavaPlugin() {
	}

	/** Called by the server once, before the plug-in is enabled. */
	public final void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public String getName() {
		return description == null ? getClass().getSimpleName() : description.getName();
	}

	public Logger getLogger() {
		return Logger.getLogger(getName());
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Enabling calls onEnable (left disabled if it throws), disabling calls onDisable; setting the state it already has does nothing. */
	public final void setEnabled(boolean enable) {
		if (enabled == enable) {
			return;
		}
		enabled = enable;
		if (enable) {
			try {
				onEnable();
			} catch (RuntimeException | Error e) {
				enabled = false;
				throw e;
			}
		} else {
			onDisable();
		}
	}

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Handles a command from the plugin.yml; false means it was not handled. */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	@Override
	public String toString() {
		return description == null ? getName() : getName() + " v" + description.getVersion();
	}
}
