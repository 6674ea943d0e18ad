/*
 * Watches player movement and forgets a player's remembered clicked block once they move more than
 * 6 blocks from it or are in another world. When the forget succeeds and a shop creation is
 * flagged, the player is told it was cancelled. The state lives in the plugin's last-clicked-block
 * manager.
 */
package me.garrivik.GrandExchange;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {
	
	GrandExchange plugin;

	PlayerMoveListener(GrandExchange instance) {
		this.plugin = instance;
    }
	
	//PLAYER MOVE CAPTURE
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player p = event.getPlayer();
		
		//DISTANCE CHECK
		if(this.plugin.getLastClickedBlockManager().hasLastClickedBlock(p)) {
			Block b = this.plugin.getLastClickedBlockManager().getLastClickedBlock(p);
			Location bloc = b.getLocation();
			Location ploc = p.getLocation();
			
			//WORLD CHECK
			if(bloc.getWorld().getName().equalsIgnoreCase(ploc.getWorld().getName())) {
				if(bloc.distance(ploc) > 6) {

					//CANCEL IF APPLICABLE
					if(this.plugin.getLastClickedBlockManager().clearLastClickedBlock(p)) {
						 if(this.plugin.getLastClickedBlockManager().getShopCreation(p)) {
							 p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.cancel"));
						 }
					}
				}
			} else {
				
				//CANCEL IF APPLICABLE
				if(this.plugin.getLastClickedBlockManager().clearLastClickedBlock(p)) {
					 if(this.plugin.getLastClickedBlockManager().getShopCreation(p)) {
						 p.sendMessage(this.plugin.getLanguageManager().getMessage("shop.cancel"));
					 }
				}
			}
		}
	}
}
