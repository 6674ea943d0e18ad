// Stand-in for Bukkit's org.bukkit.event.player.PlayerInteractEvent: a player clicks or steps on a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

/**
 * Cancelling here only sets a flag, unlike Bukkit, where cancelling denies both the clicked
 * block's use and the held item's use.
 */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
	private final Action action;
	private final Block clickedBlock;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Action action, Block clickedBlock) {
		super(player);
		this.action = action;
		this.clickedBlock = clickedBlock;
	}

	public Action getAction() {
		return action;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}

	public boolean hasBlock() {
		return clickedBlock != null;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
