/*
 * At highest priority, any uncancelled inventory move whose stack carries a shop display name
 * prefix has its stack replaced with new ItemStack(0). The event itself is never cancelled.
 */
package me.garrivik.GrandExchange;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryMoveItemListener implements Listener {

    GrandExchange plugin;
    InventoryMoveItemListener(GrandExchange newPlugin) {
        plugin = newPlugin;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryMoveItem(InventoryMoveItemEvent event) {
        if (!event.isCancelled()) {
            ItemStack is = event.getItem();
            if (is.hasItemMeta()) {
                ItemMeta meta = is.getItemMeta();
                if (meta.hasDisplayName()) {
                    if (DisplayItem.isShopItemDisplayName(meta.getDisplayName())) {
                        event.setItem(new ItemStack(0));
                    }
                }
            }
        }
    }
}
