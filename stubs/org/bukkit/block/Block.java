// Stand-in for Bukkit's org.bukkit.block.Block: one block position of a world; only the members GrandExchange and the stand-in server use.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
	World getWorld();

	int getX();

	int getY();

	int getZ();

	Material getType();

	int getTypeId();

	/** Sets the type and clears the data value. */
	void setType(Material type);

	byte getData();

	void setData(byte data);

	void setData(byte data, boolean applyPhysics);

	Block getRelative(BlockFace face);

	/** A new location at the block's corner (its lowest x, y and z). */
	Location getLocation();

	Chunk getChunk();
}
