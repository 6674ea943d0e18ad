// Stand-in server: a dropped item entity lying in a world.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

class StandInItem extends StandInEntity implements Item {
	private ItemStack stack;
	private int pickupDelay;
	private boolean dead;

	StandInItem(int entityId, Location location, ItemStack stack) {
		super(entityId, location);
		this.stack = stack.clone();
	}

	public ItemStack getItemStack() {
		return stack.clone();
	}

	public void setItemStack(ItemStack stack) {
		this.stack = stack.clone();
	}

	public int getPickupDelay() {
		return pickupDelay;
	}

	public void setPickupDelay(int delay) {
		// The delay is only stored. No tick counts it down, and the console's pickup ignores it.
		// On Bukkit, an item cannot be picked up while its delay is above zero.
		pickupDelay = delay;
	}

	@Override
	public boolean teleport(Location to) {
		if (dead) {
			return false;
		}
		StandInWorld from = (StandInWorld) getWorld();
		super.teleport(to);
		if (from != getWorld()) {
			from.removeItem(this);
			((StandInWorld) getWorld()).addItem(this);
		}
		return true;
	}

	public void remove() {
		if (!dead) {
			dead = true;
			((StandInWorld) getWorld()).removeItem(this);
		}
	}

	public boolean isDead() {
		return dead;
	}

	@Override
	public String toString() {
		return "item #" + getEntityId() + " " + stack;
	}
}
