// Stand-in for Bukkit's org.bukkit.plugin.PluginManager: the loaded plug-ins and the event handlers they registered.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	/** The plug-in with that name (ignoring case), or null. */
	Plugin getPlugin(String name);

	Plugin[] getPlugins();

	/** Registers every @EventHandler method of the listener for the plug-in. */
	void registerEvents(Listener listener, Plugin plugin);

	/** Passes the event to every registered handler of its type, from LOWEST to MONITOR. */
	void callEvent(Event event);

	/** Disables the plug-in (onDisable), drops its handlers and cancels its tasks. */
	void disablePlugin(Plugin plugin);
}
