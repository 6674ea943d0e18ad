// Stand-in for Bukkit's org.bukkit.OfflinePlayer: only the members GrandExchange calls.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
	String getName();

	boolean isOnline();

	/** The online player, or null when offline. */
	Player getPlayer();
}
