// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryClickEvent: a player clicks a slot of their inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class InventoryClickEvent extends Event implements Cancellable {
	private final Player whoClicked;
	private final PlayerInventory inventory;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, PlayerInventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public int getSlot() {
		return slot;
	}

	/** The stack in the clicked slot, or null when it is empty. */
	public ItemStack getCurrentItem() {
		return inventory.getItem(slot);
	}

	/** Writes the clicked slot. */
	public void setCurrentItem(ItemStack item) {
		inventory.setItem(slot, item);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
