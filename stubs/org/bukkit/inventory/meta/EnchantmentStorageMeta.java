// Stand-in for Bukkit's org.bukkit.inventory.meta.EnchantmentStorageMeta: only the members GrandExchange calls (enchanted book).
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {
	private LinkedHashMap<Enchantment, Integer> stored = new LinkedHashMap<Enchantment, Integer>();

	public EnchantmentStorageMeta() {
	}

	public boolean hasStoredEnchants() {
		return !stored.isEmpty();
	}

	/** A copy of the stored enchantments with their levels, in the order they were added; empty when none. */
	public Map<Enchantment, Integer> getStoredEnchants() {
		return new LinkedHashMap<Enchantment, Integer>(stored);
	}

	/**
	 * Stores an enchantment at a level. Unless ignoreLevelRestriction is true the level must be
	 * between 1 and the enchantment's maximum, else nothing changes. Returns whether the meta changed.
	 */
	public boolean addStoredEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		if (ench == null) {
			return false;
		}
		if (!ignoreLevelRestriction && (level < 1 || level > ench.getMaxLevel())) {
			return false;
		}
		Integer old = stored.put(ench, level);
		return old == null || old.intValue() != level;
	}

	@Override
	public EnchantmentStorageMeta clone() {
		EnchantmentStorageMeta copy = (EnchantmentStorageMeta) super.clone();
		copy.stored = new LinkedHashMap<Enchantment, Integer>(stored);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && stored.equals(((EnchantmentStorageMeta) o).stored);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), stored);
	}

	@Override
	String describe() {
		return join(super.describe(), hasStoredEnchants() ? "stored-enchants=" + stored : null);
	}
}
