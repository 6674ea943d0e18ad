/*
 * Keeps a dropped item entity floating above a shop block as a display that nobody can pick up.
 * The stack gets a "Shop Item" name with a random suffix, and the entity spawns with zero
 * velocity, the largest pickup delay and a false shouldPickup flag. The listeners and removeDupes
 * recognise display items by that flag or name prefix. update() runs repeatedly to keep the
 * display in place, and the state persists through getDataString and the string constructor.
 */
package me.garrivik.GrandExchange;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

class DisplayItem {

	/**
	 * Applied after each spawn and teleport so the display does not drift off the block.
	 */
	static Vector velocityVector = new Vector(0, 0, 0);
	private ItemStack itemStack = null;
	private Item item = null;
	private Location location = null;
	int updateCount = 0;
	/**
	 * UUID of the current entity, which lets createItemVariable find the entity again after the
	 * reference is lost, such as after loading from a data string.
	 */
	private UUID uniqueId = null;
	private int offerUid = -1;
	/**
	 * Block coordinates of the shop block, kept apart from location, which holds the offset
	 * position and stays null when the world is not loaded.
	 */
	private int origX;
	private int origY;
	private int origZ;
	private String origWorld;
	static String itemDisplayName = "Shop Item";

	static String getNewShopItemDisplayName() {
		// The suffix runs from 0 to 999999, as in "Shop Item 48213"; isShopItemDisplayName looks
		// only at the prefix.
		return itemDisplayName + " " + (int)Math.floor(Math.random() * 1000000);
	}

	static boolean isShopItemDisplayName(String displayName) {
		if (displayName == null) {
			return false;
		}
		// The prefix test ignores case, so "shop item 7" matches; null returns false.
		return displayName.toLowerCase().startsWith(itemDisplayName.toLowerCase());
	}

	ItemStack getItemStack() {
		return itemStack;
	}

	Item getItem() {
		return item;
	}

	Location getLocation() {
		return location;
	}

	int getOrigX() {
		return origX;
	}

	int getOrigY() {
		return origY;
	}

	int getOrigZ() {
		return origZ;
	}

	String getOrigWorld() {
		return origWorld;
	}

	UUID getUniqueId() {
		return uniqueId;
	}

	DisplayItem(ItemStack i, Block shopBlock, int offerUniqueId) {
		itemStack = i;

		putDisplayNameOnItemStack();

		// Centres the item over the block and raises it 1.2 above the block's base, so block (10,
		// 64, -3) gives (10.5, 65.2, -2.5).
		location = shopBlock.getLocation().clone().add(0.5, 1.2, 0.5);
		offerUid = offerUniqueId;
		origX = shopBlock.getX();
		origY = shopBlock.getY();
		origZ = shopBlock.getZ();
		origWorld = shopBlock.getWorld().getName();
		spawn();
	}

	/**
	 * Does nothing while location or its world is null. Otherwise it overwrites the item reference
	 * with a new entity, so any old entity must already be removed, as respawn does.
	 */
	private void spawn() {
		if (location == null) {
			return;
		}
		if (location.getWorld() == null) {
			return;
		}
		item = location.getWorld().dropItem(location, itemStack);
		uniqueId = item.getUniqueId();
		item.setVelocity(velocityVector);
		// item is already set here, so the createItemVariable call inside updatePickupDelay
		// returns without spawning again.
		updatePickupDelay();
		// shouldPickup reads this false value, owned by this plugin, to tell display entities from
		// ordinary drops.
		item.setMetadata("shouldPickup", new FixedMetadataValue(GrandExchange.getStaticPlugin(), new Boolean(false)));
	}

	void respawn() {
		remove();
		spawn();
	}

	private void remove() {
		if (item == null) {
			// Looks the entity up by UUID with create=false, so removing never spawns an entity.
			createItemVariable(false);
		}
		if (item != null) {
			item.remove();
		}
	}

	private void relocate() {
		if (location == null) {
			return;
		}
		if (item == null) {
			createItemVariable(true);
		}
		if (item != null) {
			// Moves the entity only once it has strayed more than 2 blocks from location.
			if (item.getLocation().distance(location) > 2) {
				item.teleport(location);
				item.setVelocity(velocityVector);
			}
		}
	}

	private void updatePickupDelay() {
		if (item == null) {
			createItemVariable(true);
		}
		if (item != null) {
			item.setPickupDelay(Integer.MAX_VALUE);
		}
	}

	/**
	 * Acts only when item is null. With a known UUID and location it scans every Item in the world
	 * and takes the first UUID match. When nothing matches, or no UUID is known, it spawns a new
	 * entity only if create is true.
	 */
	private void createItemVariable(boolean create) {
		if (item == null) {
			if (uniqueId != null) {
				if (location != null) {
					Collection<Item> list = location.getWorld().getEntitiesByClass(Item.class);
					Iterator<Item> i = list.iterator();
					boolean done = false;
					while (i.hasNext() && !done) {
						Item entry = i.next();
						if (entry.getUniqueId().compareTo(uniqueId) == 0) {
							item = entry;
							done = true;
						}
					}
				}
				if (item == null && create) {
					spawn();
				}
			} else if (create) {
				spawn();
			}
		}
	}

	void update() {
		if (item != null) {
			if (item.isDead()) {
				respawn();
			}
		}
		//Respawn on every 41st update, after 40 refreshes; otherwise refresh name, position and pickup delay
		if (updateCount >= 40) {
			respawn();
			// Runs after respawn so that the fresh entity is the one kept when same-block copies
			// are cleared.
			removeDupes();
			updateCount = 0;
		} else {
			putDisplayNameOnItemStack();
			relocate();
			updatePickupDelay();
			updateCount++;
		}
	}

	/**
	 * Scans the display's chunk for other Item entities in the same block and world with the same
	 * material. It removes those with a false shouldPickup flag or a shop display name and keeps
	 * ordinary drops that have neither.
	 */
	private void removeDupes() {
		if (item == null) {
			return;
		}
		Chunk chunk = item.getLocation().getChunk();
		for (Entity entity : chunk.getEntities()) {
			if (entity instanceof Item) {
				if (item.getEntityId() == entity.getEntityId()) {
					continue;
				}
				Block entityBlock = entity.getLocation().getBlock();
				if (entityBlock.getX() == item.getLocation().getBlockX() && entityBlock.getY() == item.getLocation().getBlockY() && entityBlock.getZ() == item.getLocation().getBlockZ() && entityBlock.getWorld().getName().equalsIgnoreCase(item.getLocation().getWorld().getName())) {
					Item dupItem = (Item) entity;
					ItemStack is = dupItem.getItemStack();
					if (is.getType() == item.getItemStack().getType()) {
						if (!shouldPickup(dupItem)) {
							entity.remove();
						} else if (is.hasItemMeta()) {
							ItemMeta meta = is.getItemMeta();
							if (meta.hasDisplayName()) {
								if (isShopItemDisplayName(meta.getDisplayName())) {
									entity.remove();
								}
							}
						}
					}
				}
			}
		}
	}

	int getOfferUid() {
		return offerUid;
	}

	/**
	 * Removes the entity but keeps every field, so a later respawn would spawn it again.
	 */
	void theEnd() {
		remove();
	}

	/**
	 * Uses the stack's own meta or a fresh one from the item factory, and sets a new random name
	 * on each call. Every non-respawn update therefore renames the held stack; a null meta is only
	 * logged.
	 */
	private void putDisplayNameOnItemStack() {
		if (itemStack != null) {
			ItemMeta meta;
			if (itemStack.hasItemMeta()) {
				meta = itemStack.getItemMeta();
			} else {
				meta = GrandExchange.getStaticItemFactory().getItemMeta(itemStack.getType());
			}
			if (meta != null) {
				meta.setDisplayName(getNewShopItemDisplayName());
				itemStack.setItemMeta(meta);
			} else {
				GrandExchange.staticLog(ChatColor.RED + "Item meta could not be applied to shop slab item!");
			}
		}
	}

	/**
	 * True only when a UUID is known and equals the given item's UUID.
	 */
	boolean checkIfThisIsTheItem(Item item) {
		if (uniqueId != null) {
			if (item.getUniqueId().compareTo(uniqueId) == 0) {
				return true;
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * A null item gives false and an item without the flag gives true. Otherwise the first flag
	 * owned by a plugin named "GrandExchange", in any case, decides, and flags only from other
	 * plugins give true.
	 */
	static boolean shouldPickup(Item entity) {
		if (entity == null) {
			return false;
		}
		if (entity.hasMetadata("shouldPickup")) {
			List<MetadataValue> values = entity.getMetadata("shouldPickup");
			for (MetadataValue val : values) {
				Plugin owningPlugin = val.getOwningPlugin();
				if (owningPlugin != null) {
					if (owningPlugin.getName().equalsIgnoreCase("GrandExchange")) {
						return val.asBoolean();
					}
				}
			}
		} else {
			return true;
		}
		return true;
	}

	/**
	 * Reads fields in the order getDataString writes them: item data, world, x, y, z, offer id and
	 * entity UUID. It never spawns; the first update finds or spawns the entity through
	 * createItemVariable.
	 */
	DisplayItem(String dataString) {
		String[] parts = dataString.split(Delimiter.displayItem);
		if (parts[0].equalsIgnoreCase(Delimiter.none)) {
			// A Delimiter.none item field yields new ItemStack(1) instead of a parsed offered
			// item.
			itemStack = new ItemStack(1);
		} else {
			itemStack = new OfferedItem(parts[0], GrandExchange.getStaticItemFactory()).getItemStack();
		}
		putDisplayNameOnItemStack();
		origWorld = parts[1];
		origX = Integer.parseInt(parts[2]);
		origY = Integer.parseInt(parts[3]);
		origZ = Integer.parseInt(parts[4]);
		offerUid = Integer.parseInt(parts[5]);
		// A none UUID leaves uniqueId null, so the first update spawns a fresh entity without
		// searching.
		if (parts[6].equalsIgnoreCase(Delimiter.none)) {
		} else {
			uniqueId = UUID.fromString(parts[6]);
		}
		World world = Bukkit.getServer().getWorld(origWorld);
		if (world != null) {
			location = world.getBlockAt(origX, origY, origZ).getLocation().add(0.5, 1.2, 0.5);
		}
	}

	/**
	 * The field order must match the string constructor, which splits on Delimiter.displayItem and
	 * reads the parts by index.
	 */
	String getDataString() {
		String result = "";
		if (itemStack != null) {
			result += new OfferedItem(itemStack).getDataString();
		} else {
			result += Delimiter.none;
		}
		result += Delimiter.displayItem;
		result += origWorld;
		result += Delimiter.displayItem;
		result += origX;
		result += Delimiter.displayItem;
		result += origY;
		result += Delimiter.displayItem;
		result += origZ;
		result += Delimiter.displayItem;
		result += offerUid;
		result += Delimiter.displayItem;
		if (uniqueId != null) {
			result += uniqueId.toString();
		} else {
			result += Delimiter.none;
		}
		return result;
	}

}
