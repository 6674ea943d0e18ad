/*
 * Tracks a per-player advertisement cooldown and broadcasts an offer as an advertisement to
 * everyone online. Starting a cooldown stores the configured number of seconds in a map keyed by
 * lowercased name and schedules main-thread tasks that count it down each second and then remove
 * the entry. Presence of the entry is what makes a player count as cooling down.
 */
package me.garrivik.GrandExchange;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

class AdManager {

    private GrandExchange plugin;

    AdManager(GrandExchange plugin) {
        this.plugin = plugin;
    }

    /**
     * Maps a lowercased player name to the seconds left; an entry exists only between
     * setInCooldown and its scheduled removal.
     */
    private HashMap<String, Integer> playersInCooldown = new HashMap<String, Integer>();

    void setInCooldown(Player p) {
        setInCooldown(p.getName());
    }

    void setInCooldown(String name) {

        final String lowerCaseName = name.toLowerCase();
        int cooldown = plugin.getConfigurationManager().getIntegerOption("advertisement_cooldown");

        playersInCooldown.put(lowerCaseName, cooldown);

        // One task per remaining second, at 20 ticks per second: a cooldown of 600 schedules 599
        // decrements at ticks 20 through 11980, then the removal at tick 12000.
        for (int i = 1; i < cooldown; i++) {
            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                @Override
                public void run() {
                    try {
                        playersInCooldown.put(lowerCaseName, playersInCooldown.get(lowerCaseName) - 1);
                    }
                    catch (Exception e) {
                    }
                }
            }, i * 20);
        }

        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
                playersInCooldown.remove(lowerCaseName);
            }
        }, cooldown * 20);
    }

    boolean isInCooldown(Player p) {
        return isInCooldown(p.getName());
    }

    boolean isInCooldown(String name) {
        return playersInCooldown.containsKey(name.toLowerCase());
    }

    int getCooldownLeft(Player p) {
        return getCooldownLeft(p.getName());
    }

    int getCooldownLeft(String name) {
        String lowerCaseName = name.toLowerCase();
        if (playersInCooldown.containsKey(lowerCaseName)) {
            return playersInCooldown.get(lowerCaseName);
        }
        else {
            return 0;
        }
    }

    /**
     * Each online player gets two lines: the shop name followed by the banner text, then the offer
     * as laid out by the layout manager.
     */
    void broadcastAd(Offer offer) {
        for (Player p : plugin.getServer().getOnlinePlayers()) {
            p.sendMessage(offer.getShopName() + " " + plugin.getLanguageManager().getMessage("ad.banner"));
            p.sendMessage(plugin.getLayoutManager().layoutOffer(offer));
        }
    }

}
