// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryMoveItemEvent: a hopper is moving a stack out of an inventory; the stack the event ends with is what moves.
package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryMoveItemEvent extends Event implements Cancellable {
	private ItemStack item;
	private boolean cancelled;

	public InventoryMoveItemEvent(ItemStack item) {
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack item) {
		if (item == null) {
			throw new IllegalArgumentException("ItemStack cannot be null");
		}
		this.item = item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
