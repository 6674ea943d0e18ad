/*
 * Reacts to a player joining by passing that player to four plugin methods in turn, ending with a
 * collection update.
 */
package me.garrivik.GrandExchange;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MyLoginListener implements Listener{
    public GrandExchange plugin;
    public MyLoginListener(GrandExchange instance) {
        plugin = instance;
    }

    /**
     * MONITOR priority makes this handler run after handlers of every other priority for the join
     * event.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onLogin(final PlayerJoinEvent event) {
        Player p = event.getPlayer();
        plugin.initLastOffer(p);
        plugin.initOfferCount(p);
        plugin.loadOnlineOffers(p);
        plugin.sendCollectionUpdate(p);
    }
}
