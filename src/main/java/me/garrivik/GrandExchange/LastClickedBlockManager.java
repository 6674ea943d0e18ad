/*
 * Keeps two in-memory, per-player records keyed by lowercased player name: the last block each
 * player clicked, and a shop-creation flag. The Player overloads for the block record pass the
 * name to the String versions, so a lookup by Player or by any casing of the name reaches the same
 * entry. Entries stay until cleared or overwritten.
 */
package me.garrivik.GrandExchange;

import java.util.HashMap;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

class LastClickedBlockManager {
	
	GrandExchange plugin;
	
	LastClickedBlockManager(GrandExchange pl) {
		plugin = pl;
	}
	
	/**
	 * Keys are always lowercased names, so "Steve" and "steve" share one entry.
	 */
	private HashMap<String, Block>   lastClickedBlocks = new HashMap<String, Block>();
	private HashMap<String, Boolean> shopCreation = new HashMap<String, Boolean>();

	// lastClickedBlocks-related
	Block getLastClickedBlock(Player p) {
		return getLastClickedBlock(p.getName());
	}
	
	Block getLastClickedBlock(String name) {
		if(lastClickedBlocks.containsKey(name.toLowerCase())) {
			return lastClickedBlocks.get(name.toLowerCase());
		}
		else {
			return null;
		}
	}
	
	boolean hasLastClickedBlock(Player p) {
		return hasLastClickedBlock(p.getName());
	}
	
	boolean hasLastClickedBlock(String name) {
		return lastClickedBlocks.containsKey(name.toLowerCase());
	}
	
	boolean clearLastClickedBlock(Player p) {
		return clearLastClickedBlock(p.getName());
	}
	
	/**
	 * Returns true only when an entry existed and was removed, false otherwise.
	 */
	boolean clearLastClickedBlock(String name) {
		if(lastClickedBlocks.containsKey(name.toLowerCase())) {
			lastClickedBlocks.remove(name.toLowerCase());
			return true;
		}
		else {
			return false;
		}
	}
	
	void setLastClickedBlock(Player p, Block b) {
		setLastClickedBlock(p.getName(), b);
	}
	
	void setLastClickedBlock(String name, Block b) {
		lastClickedBlocks.put(name.toLowerCase(), b);
	}
	
	void setShopCreation(Player p, boolean whether) {
		shopCreation.put(p.getName().toLowerCase(), whether);
	}
	
	boolean hasShopCreation(Player p) {
		return shopCreation.containsKey(p.getName().toLowerCase());
	}
	
	/**
	 * A player with no entry reads as false, the same as an explicit false.
	 */
	boolean getShopCreation(Player p) {
		if(hasShopCreation(p)) {
			return shopCreation.get(p.getName().toLowerCase());
		}
		else {
			return false;
		}
	}
	
	void clearShopCreation(Player p) {
		shopCreation.remove(p.getName().toLowerCase());
	}
}
