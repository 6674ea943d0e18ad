/*
 * Stops players picking up shop display items, running at highest priority and ignoring events
 * already cancelled. An item is blocked when DisplayItem.shouldPickup rejects it, or when its
 * display name marks it as a shop item. A blocked item gets an endless pickup delay, is removed
 * from the world, and its UUID is passed to the plugin so the display can be dealt with.
 */
package me.garrivik.GrandExchange;

import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerPickupItemListener implements Listener {
	
	GrandExchange plugin;

	PlayerPickupItemListener(GrandExchange instance) {
		this.plugin = instance;
	}

	//PLAYER PICKUP ITEM CAPTURE
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerPickupItem(PlayerPickupItemEvent event) {
		if(!event.isCancelled()) {
			Item item = event.getItem();
			if(!DisplayItem.shouldPickup(item)) {
				event.setCancelled(true);
				item.setPickupDelay(Integer.MAX_VALUE);
				item.remove();
				this.plugin.alertDisplayItemOfPickup(item.getUniqueId());
			} else {
				ItemStack is = item.getItemStack();
				if(is.hasItemMeta()) {
					ItemMeta meta = is.getItemMeta();
					if(DisplayItem.isShopItemDisplayName(meta.getDisplayName())) {
						event.setCancelled(true);
						item.setPickupDelay(Integer.MAX_VALUE);
						item.remove();
						this.plugin.alertDisplayItemOfPickup(item.getUniqueId());
					}
				}
			}
		}
	}
}
