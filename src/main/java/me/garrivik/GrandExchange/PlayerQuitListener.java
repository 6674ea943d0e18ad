/*
 * On quit, clears the per-player state the plugin holds: last offer, last clicked block, the
 * shop-creation flag and the pending link UID, so none of it carries over to a later session.
 */
package me.garrivik.GrandExchange;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

class PlayerQuitListener implements Listener {
	
	GrandExchange plugin;

	PlayerQuitListener(GrandExchange instance) {
		this.plugin = instance;
    }

	//PLAYER QUIT CAPTURE
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player p = event.getPlayer();

		//CLEAR
		this.plugin.getLastOfferManager().clearLastOffer(p);
		this.plugin.getLastClickedBlockManager().clearLastClickedBlock(p);
		this.plugin.getLastClickedBlockManager().clearShopCreation(p);
		this.plugin.clearToLinkUid(p);
	}
}
