// Stand-in server: a world - blocks (air until set) and the item entities in it.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

class StandInWorld implements World {
	private final StandInServer server;
	private final String name;
	private final Map<String, StandInBlock> blocks = new HashMap<String, StandInBlock>();
	private final List<StandInItem> items = new ArrayList<StandInItem>();

	StandInWorld(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		StandInBlock block = blocks.get(key);
		if (block == null) {
			block = new StandInBlock(this, x, y, z);
			blocks.put(key, block);
		}
		return block;
	}

	/**
	 * Drops never merge or despawn here, unlike a live server.
	 */
	public Item dropItem(Location location, ItemStack stack) {
		Location at = new Location(this, location.getX(), location.getY(), location.getZ());
		StandInItem item = new StandInItem(server.nextEntityId(), at, stack);
		items.add(item);
		return item;
	}

	/**
	 * Searches only items and online players, not other entity kinds.
	 */
	public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> cls) {
		List<T> found = new ArrayList<T>();
		for (StandInItem item : items) {
			if (cls.isInstance(item)) {
				found.add(cls.cast(item));
			}
		}
		for (Player player : server.getOnlinePlayers()) {
			if (player.getWorld() == this && cls.isInstance(player)) {
				found.add(cls.cast(player));
			}
		}
		return found;
	}

	/** The live item entities, in the order they appeared. */
	List<StandInItem> getItems() {
		return new ArrayList<StandInItem>(items);
	}

	void addItem(StandInItem item) {
		items.add(item);
	}

	void removeItem(StandInItem item) {
		items.remove(item);
	}

	@Override
	public String toString() {
		return name;
	}
}
