// Stand-in for WorldGuard's com.sk89q.worldguard.protection.managers.RegionManager: the regions of one world by id (ids ignore case).
package com.sk89q.worldguard.protection.managers;

import java.util.LinkedHashMap;
import java.util.Map;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class RegionManager {
	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<String, ProtectedRegion>();

	/** Adds the region, replacing one with the same id. */
	public void addRegion(ProtectedRegion region) {
		regions.put(region.getId().toLowerCase(), region);
	}

	/** The region with that id, or null. */
	public ProtectedRegion getRegion(String id) {
		return id == null ? null : regions.get(id.toLowerCase());
	}
}
