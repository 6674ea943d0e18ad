package me.garrivik.GrandExchange;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps shop display stacks out of inventories: a click on one is cancelled and the stack taken away.
 */
public class InventoryClickListener implements Listener {

	GrandExchange plugin;

	InventoryClickListener(GrandExchange instance) {
		this.plugin = instance;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInventoryClick(InventoryClickEvent event) {
		if(!event.isCancelled()) {
			ItemStack is = event.getCurrentItem();
			if(is != null && is.hasItemMeta() && DisplayItem.isShopItemDisplayName(is.getItemMeta().getDisplayName())) {
				event.setCancelled(true);
				event.setCurrentItem(new ItemStack(0));
			}
		}
	}
}
