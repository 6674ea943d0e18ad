// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryPickupItemEvent: a hopper is about to take in an item entity.
package org.bukkit.event.inventory;

import org.bukkit.entity.Item;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class InventoryPickupItemEvent extends Event implements Cancellable {
	private final Item item;
	private boolean cancelled;

	public InventoryPickupItemEvent(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
