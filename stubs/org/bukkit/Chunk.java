// Stand-in for Bukkit's org.bukkit.Chunk: a 16x16 column of a world; only the members GrandExchange calls.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface Chunk {
	int getX();

	int getZ();

	World getWorld();

	Entity[] getEntities();
}
