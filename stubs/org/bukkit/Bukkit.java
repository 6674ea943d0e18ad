// Stand-in for Bukkit's org.bukkit.Bukkit: the static door to the running server, only the members GrandExchange calls.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/** Sets the running server; may be called again to replace it (a new server per test). */
	public static void setServer(Server newServer) {
		server = newServer;
	}

	public static BukkitScheduler getScheduler() {
		return server == null ? null : server.getScheduler();
	}
}
