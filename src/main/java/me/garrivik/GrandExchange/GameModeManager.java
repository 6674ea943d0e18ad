/*
 * Decides whether a player may buy, sell or collect, and all three checks defer to canTrade.
 */
package me.garrivik.GrandExchange;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class GameModeManager {
	
	GrandExchange plugin;
	GameModeManager(GrandExchange newPlugin) {
		plugin = newPlugin;
	}
	
	boolean canBuy(Player p) {
		return canTrade(p);
	}
	
	boolean canSell(Player p) {
		return canTrade(p);
	}
	
	boolean canCollect(Player p) {
		return canTrade(p);
	}
	
	@SuppressWarnings("deprecation")
	boolean canTrade(Player p) {
		// Refuses only when all three hold: not survival or adventure, no override permission, and
		// creative trading disabled in config.
		if (!isGoodGameMode(p.getGameMode()) && !p.hasPermission("ge.override.disabledcreative") && !plugin.getConfigurationManager().getBooleanOption("allow_creative_mode_trading")) {
			return false;
		}
		return true;
	}
	
	private static boolean isGoodGameMode(GameMode gm) {
		if (gm != GameMode.SURVIVAL && gm != GameMode.ADVENTURE) {
			return false;
		} else {
			return true;
		}
	}
	
}
