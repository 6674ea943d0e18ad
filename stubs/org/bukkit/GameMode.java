// Stand-in for Bukkit's org.bukkit.GameMode: only the constants GrandExchange and the stand-in server use.
package org.bukkit;

public enum GameMode {
	SURVIVAL,
	CREATIVE,
	ADVENTURE
}
