// Stand-in for WorldGuard's com.sk89q.worldguard.bukkit.WorldGuardPlugin: the plug-in named "WorldGuard", holding cuboid regions per world.
package com.sk89q.worldguard.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.protection.GlobalRegionManager;

public class WorldGuardPlugin extends JavaPlugin {
	private final GlobalRegionManager globalRegionManager = new GlobalRegionManager();

	public GlobalRegionManager getGlobalRegionManager() {
		return globalRegionManager;
	}
}
