/*
 * Blocks inventories such as hoppers from absorbing display items. The pickup is cancelled, the
 * entity gets the largest pickup delay and is removed, and its UUID goes to the plugin's
 * alertDisplayItemOfPickup.
 */
package me.garrivik.GrandExchange;

import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryPickupItemListener implements Listener {

    GrandExchange plugin;
    InventoryPickupItemListener(GrandExchange newPlugin) {
        plugin = newPlugin;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryPickupItem(InventoryPickupItemEvent event) {
        if (!event.isCancelled()) {
            Item item = event.getItem();
            // False only for items this plugin flagged as not to be picked up.
            if (!DisplayItem.shouldPickup(item)) {
                event.setCancelled(true);
                item.setPickupDelay(Integer.MAX_VALUE);
                item.remove();
                plugin.alertDisplayItemOfPickup(item.getUniqueId());
            } else {
                // Also catches items that lack the flag but still carry the shop name prefix,
                // whatever their material.
                ItemStack is = item.getItemStack();
                if (is.hasItemMeta()) {
                    ItemMeta meta = is.getItemMeta();
                    if (meta.hasDisplayName()) {
                        if (DisplayItem.isShopItemDisplayName(meta.getDisplayName())) {
                            event.setCancelled(true);
                            item.setPickupDelay(Integer.MAX_VALUE);
                            item.remove();
                            plugin.alertDisplayItemOfPickup(item.getUniqueId());
                        }
                    }
                }
            }
        }
    }
}
