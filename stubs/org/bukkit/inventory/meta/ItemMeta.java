// Stand-in for Bukkit's org.bukkit.inventory.meta.ItemMeta: only the members GrandExchange calls.
// A plain class here (Bukkit has an interface); the eight specialised metas extend it.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
	private String displayName = null;
	private List<String> lore = null;
	private LinkedHashMap<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	/** An empty meta; the stand-in's ItemFactory makes these. */
	public ItemMeta() {
	}

	/** True when a non-empty display name is set. */
	public boolean hasDisplayName() {
		return displayName != null && !displayName.isEmpty();
	}

	/** The display name, or null when none is set. */
	public String getDisplayName() {
		return displayName;
	}

	/** Sets the display name; null or "" removes it. */
	public void setDisplayName(String name) {
		displayName = (name == null || name.isEmpty()) ? null : name;
	}

	/** True when at least one lore line is set. */
	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	/** A copy of the lore lines, or null when there are none. */
	public List<String> getLore() {
		return hasLore() ? new ArrayList<String>(lore) : null;
	}

	/** Stores a copy of the lines; null or an empty list removes the lore. */
	public void setLore(List<String> lore) {
		this.lore = (lore == null || lore.isEmpty()) ? null : new ArrayList<String>(lore);
	}

	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}

	/** A copy of the enchantments with their levels, in the order they were added; empty when none. */
	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<Enchantment, Integer>(enchants);
	}

	/**
	 * Sets an enchantment's level. Unless ignoreLevelRestriction is true the level must be between 1
	 * and the enchantment's maximum, else nothing changes. Returns whether the meta changed.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		if (ench == null) {
			return false;
		}
		if (!ignoreLevelRestriction && (level < 1 || level > ench.getMaxLevel())) {
			return false;
		}
		Integer old = enchants.put(ench, level);
		return old == null || old.intValue() != level;
	}

	/** A copy that shares no mutable state with this meta. */
	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = lore == null ? null : new ArrayList<String>(lore);
			copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** Equal when of the same class and all state (this class's and the subclass's) is equal. */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		ItemMeta other = (ItemMeta) o;
		return Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore) && enchants.equals(other.enchants);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getClass().getName(), displayName, lore, enchants);
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder(getClass().getSimpleName()).append('{');
		String fields = describe();
		b.append(fields);
		return b.append('}').toString();
	}

	/** The set fields as "name=value" pairs for toString; subclasses add theirs. */
	String describe() {
		List<String> parts = new ArrayList<String>();
		if (hasDisplayName()) {
			parts.add("display-name=" + displayName);
		}
		if (hasLore()) {
			parts.add("lore=" + lore);
		}
		if (hasEnchants()) {
			parts.add("enchants=" + enchants);
		}
		return String.join(", ", parts);
	}

	/** Joins a superclass description and more parts with ", ", skipping empty ones. */
	static String join(String base, String... more) {
		StringBuilder b = new StringBuilder(base);
		for (String part : more) {
			if (part == null || part.isEmpty()) {
				continue;
			}
			if (b.length() > 0) {
				b.append(", ");
			}
			b.append(part);
		}
		return b.toString();
	}
}
