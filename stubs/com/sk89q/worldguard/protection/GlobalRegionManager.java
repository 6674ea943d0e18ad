// Stand-in for WorldGuard's com.sk89q.worldguard.protection.GlobalRegionManager: one RegionManager per world.
package com.sk89q.worldguard.protection;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;

import com.sk89q.worldguard.protection.managers.RegionManager;

public class GlobalRegionManager {
	private final Map<String, RegionManager> managers = new HashMap<String, RegionManager>();

	/** The region manager of the world, made on first use. */
	public RegionManager get(World world) {
		String key = world.getName().toLowerCase();
		RegionManager manager = managers.get(key);
		if (manager == null) {
			manager = new RegionManager();
			managers.put(key, manager);
		}
		return manager;
	}
}
