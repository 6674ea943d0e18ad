// Stand-in for Bukkit's org.bukkit.entity.Player: an online player; only the members GrandExchange calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends OfflinePlayer, CommandSender, Entity {
	PlayerInventory getInventory();

	ItemStack getItemInHand();

	void setItemInHand(ItemStack stack);

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	boolean isSneaking();
}
