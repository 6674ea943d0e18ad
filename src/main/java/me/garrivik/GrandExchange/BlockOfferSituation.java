/*
 * Holds a situation type together with a block position kept as plain values, which BlockListener
 * compares against a broken block.
 */
package me.garrivik.GrandExchange;

import org.bukkit.block.Block;

/**
 * A situation tied to one block, kept by world name and coordinates.
 */
class BlockOfferSituation extends OfferSituation {

	private String worldName;
	private int x;
	private int y;
	private int z;

	/**
	 * Copies the block's world name and coordinates once, at construction.
	 */
	BlockOfferSituation(OfferSituationType type, Block b) {
		this(type, b.getWorld().getName(), b.getX(), b.getY(), b.getZ());
	}

	BlockOfferSituation(OfferSituationType type, String worldName, int x, int y, int z) {
		super(type);
		this.worldName = worldName;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	String getWorldName() {
		return worldName;
	}

	int getX() {
		return x;
	}

	int getY() {
		return y;
	}

	int getZ() {
		return z;
	}
}
