// Stand-in for Bukkit's org.bukkit.World: only the members GrandExchange calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);

	/** Spawns an item entity holding a copy of the stack at the location. */
	Item dropItem(Location location, ItemStack item);

	/** A snapshot of this world's entities of that class. */
	<T extends Entity> Collection<T> getEntitiesByClass(Class<T> cls);
}
