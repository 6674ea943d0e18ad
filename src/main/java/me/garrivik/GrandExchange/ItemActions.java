/*
 * Moves items into or out of a player's inventory one unit at a time, so a transfer can stop part
 * way and report what was left over. The OfferedItemAmount and OfferedItem overloads only turn
 * their argument into an ItemStack and pass it on to the ItemStack versions. Those return the
 * count that was not moved, not the count that was.
 */
package me.garrivik.GrandExchange;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class ItemActions {

    static int givePlayer(Player player, OfferedItemAmount itemAmount) {
        return givePlayer(player, itemAmount.getItemStack());
    }

    static int givePlayer(Player player, OfferedItem item) {
        return givePlayer(player, item.getItemStack());
    }

    static int givePlayer(Player player, OfferedItem item, int amount) {
        return givePlayer(player, item.getItemStack(amount));
    }

    /**
     * Each pass clones a one-unit stack, so a single addItem call either fits wholly or comes back
     * whole. Example: for a stack of 5 with room for 3, three units go in, the fourth is returned,
     * the loop stops and 2 is returned. A result of 0 means everything fit.
     */
    static int givePlayer(Player player, ItemStack stack) {
        PlayerInventory inventory = player.getInventory();
        int given = 0;
        for (int i = 0; i < stack.getAmount(); i++) {
            ItemStack single = stack.clone();
            single.setAmount(1);
            HashMap<Integer, ItemStack> returned = inventory.addItem(single);
            if (!returned.isEmpty()) {
                break;
            }
            given++;
        }
        return stack.getAmount() - given;
    }

    static int removePlayer(Player player, OfferedItemAmount itemAmount) {
        return removePlayer(player, itemAmount.getItemStack());
    }

    static int removePlayer(Player player, OfferedItem item) {
        return removePlayer(player, item.getItemStack());
    }

    static int removePlayer(Player player, OfferedItem item, int amount) {
        return removePlayer(player, item.getItemStack(amount));
    }

    /**
     * Works like the ItemStack givePlayer. The result is how many units the inventory lacked, so 0
     * means the full amount was taken.
     */
    static int removePlayer(Player player, ItemStack stack) {
        PlayerInventory inventory = player.getInventory();
        int removed = 0;
        for (int i = 0; i < stack.getAmount(); i++) {
            ItemStack single = stack.clone();
            single.setAmount(1);
            HashMap<Integer, ItemStack> returned = inventory.removeItem(single);
            if (!returned.isEmpty()) {
                break;
            }
            removed++;
        }
        return stack.getAmount() - removed;
    }
}
