/*
 * Removes a broken block's situation from the offer linked to it, stores the offer again, drops
 * the block link and clears the display item. At MONITOR priority it sees the final cancelled
 * state after the other handlers.
 */
package me.garrivik.GrandExchange;

import java.util.ArrayList;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Unlinks an offer from a linked block that is broken.
 */
public class BlockListener implements Listener {

	GrandExchange plugin;

	BlockListener(GrandExchange instance) {
		this.plugin = instance;
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onBlockBreak(BlockBreakEvent event) {
		Block b = event.getBlock();
		if(!event.isCancelled() && this.plugin.getOfferManager().hasLinkedBlockOffer(b)) {
			Offer offer = this.plugin.getOfferManager().getLinkedBlockOffer(b);
			ArrayList<OfferSituation> situations = offer.getSituations();
			for(int i = 0; i < situations.size(); i++) {
				if(situations.get(i) instanceof BlockOfferSituation) {
					BlockOfferSituation situation = (BlockOfferSituation) situations.get(i);
					// A match needs equal coordinates and a world name equal ignoring case. The
					// loop stops at the first match, so removing by index never skips an element.
					if(situation.getX() == b.getX() && situation.getY() == b.getY() && situation.getZ() == b.getZ() && situation.getWorldName().equalsIgnoreCase(b.getWorld().getName())) {
						situations.remove(i);
						break;
					}
				}
			}
			this.plugin.getOfferManager().replaceOffer(offer.getUid(), offer);
			this.plugin.getOfferManager().removeLinkedBlock(b);
			this.plugin.removeDisplayItemAfterUnlink(b);
		}
	}
}
