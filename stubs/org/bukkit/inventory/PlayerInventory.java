// Stand-in for Bukkit's org.bukkit.inventory.PlayerInventory: only the members GrandExchange calls, plus what the stand-in server needs.
// A concrete class here: 36 slots (0-8 the hotbar), the held item in slot 0. An empty slot holds null.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {
	private static final int SIZE = 36;

	private final ItemStack[] slots = new ItemStack[SIZE];
	private int heldItemSlot = 0;

	public PlayerInventory() {
	}

	public int getSize() {
		return SIZE;
	}

	/** The stack in that slot (the stored object itself), or null when the slot is empty. */
	public ItemStack getItem(int slot) {
		ItemStack stack = slots[slot];
		return isEmpty(stack) ? null : stack;
	}

	/** Puts the stack itself in that slot; null, AIR or an amount of 0 or less empties it. */
	public void setItem(int slot, ItemStack item) {
		slots[slot] = isEmpty(item) ? null : item;
	}

	/** A new array of the 36 slots (null for empty ones); the stacks in it are the stored objects. */
	public ItemStack[] getContents() {
		ItemStack[] contents = new ItemStack[SIZE];
		for (int i = 0; i < SIZE; i++) {
			contents[i] = getItem(i);
		}
		return contents;
	}

	public void clear() {
		for (int i = 0; i < SIZE; i++) {
			slots[i] = null;
		}
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	/** The held slot's stack; when that slot is empty, a new AIR stack of amount 0. */
	public ItemStack getItemInHand() {
		ItemStack stack = getItem(heldItemSlot);
		return stack == null ? new ItemStack(0, 0) : stack;
	}

	/** Puts the stack in the held slot (see setItem). */
	public void setItemInHand(ItemStack item) {
		setItem(heldItemSlot, item);
	}

	/**
	 * Adds each stack: first onto similar stacks that are not full (slot order), then into empty
	 * slots, never more than the stack's max stack size a slot. The arguments are not changed; copies
	 * go in. Returns what did not fit, keyed by the argument's index (empty when all fitted).
	 * AIR and stacks of amount 0 or less add nothing.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
			if (isEmpty(item)) {
				continue;
			}
			int remaining = item.getAmount();
			int max = item.getMaxStackSize();
			for (int s = 0; s < SIZE && remaining > 0; s++) {
				ItemStack there = getItem(s);
				if (there != null && there.getAmount() < max && there.isSimilar(item)) {
					int moved = Math.min(remaining, max - there.getAmount());
					there.setAmount(there.getAmount() + moved);
					remaining -= moved;
				}
			}
			for (int s = 0; s < SIZE && remaining > 0; s++) {
				if (getItem(s) == null) {
					ItemStack placed = item.clone();
					placed.setAmount(Math.min(remaining, max));
					slots[s] = placed;
					remaining -= placed.getAmount();
				}
			}
			if (remaining > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(remaining);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	/**
	 * Takes each stack's amount of similar items out, slot by slot, emptying slots that run out.
	 * The arguments are not changed. Returns what could not be taken, keyed by the argument's index
	 * (empty when all were taken); what could be taken stays taken.
	 */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
			if (isEmpty(item)) {
				continue;
			}
			int remaining = item.getAmount();
			for (int s = 0; s < SIZE && remaining > 0; s++) {
				ItemStack there = getItem(s);
				if (there != null && there.isSimilar(item)) {
					int taken = Math.min(remaining, there.getAmount());
					remaining -= taken;
					if (taken == there.getAmount()) {
						slots[s] = null;
					} else {
						there.setAmount(there.getAmount() - taken);
					}
				}
			}
			if (remaining > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(remaining);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	private static boolean isEmpty(ItemStack stack) {
		return stack == null || stack.getTypeId() == 0 || stack.getAmount() <= 0;
	}
}
