// Stand-in for Bukkit's org.bukkit.entity.Item: a dropped item stack lying in a world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
	/** A copy of the stack this entity holds. */
	ItemStack getItemStack();

	void setItemStack(ItemStack stack);

	int getPickupDelay();

	void setPickupDelay(int delay);
}
