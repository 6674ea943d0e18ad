// Stand-in for Bukkit's org.bukkit.enchantments.Enchantment: only the members GrandExchange calls.
// One constant per name in the plug-in's output enchantment name tables, with the game's numeric id and maximum level.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

public class Enchantment {
	private static final Map<String, Enchantment> BY_NAME = new LinkedHashMap<String, Enchantment>();

	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment(0, "PROTECTION_ENVIRONMENTAL", 4);
	public static final Enchantment PROTECTION_FIRE = new Enchantment(1, "PROTECTION_FIRE", 4);
	public static final Enchantment PROTECTION_FALL = new Enchantment(2, "PROTECTION_FALL", 4);
	public static final Enchantment PROTECTION_EXPLOSIONS = new Enchantment(3, "PROTECTION_EXPLOSIONS", 4);
	public static final Enchantment PROTECTION_PROJECTILE = new Enchantment(4, "PROTECTION_PROJECTILE", 4);
	public static final Enchantment OXYGEN = new Enchantment(5, "OXYGEN", 3);
	public static final Enchantment WATER_WORKER = new Enchantment(6, "WATER_WORKER", 1);
	public static final Enchantment THORNS = new Enchantment(7, "THORNS", 3);
	public static final Enchantment DAMAGE_ALL = new Enchantment(16, "DAMAGE_ALL", 5);
	public static final Enchantment DAMAGE_UNDEAD = new Enchantment(17, "DAMAGE_UNDEAD", 5);
	public static final Enchantment DAMAGE_ARTHROPODS = new Enchantment(18, "DAMAGE_ARTHROPODS", 5);
	public static final Enchantment KNOCKBACK = new Enchantment(19, "KNOCKBACK", 2);
	public static final Enchantment FIRE_ASPECT = new Enchantment(20, "FIRE_ASPECT", 2);
	public static final Enchantment LOOT_BONUS_MOBS = new Enchantment(21, "LOOT_BONUS_MOBS", 3);
	public static final Enchantment DIG_SPEED = new Enchantment(32, "DIG_SPEED", 5);
	public static final Enchantment SILK_TOUCH = new Enchantment(33, "SILK_TOUCH", 1);
	public static final Enchantment DURABILITY = new Enchantment(34, "DURABILITY", 3);
	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment(35, "LOOT_BONUS_BLOCKS", 3);
	public static final Enchantment ARROW_DAMAGE = new Enchantment(48, "ARROW_DAMAGE", 5);
	public static final Enchantment ARROW_KNOCKBACK = new Enchantment(49, "ARROW_KNOCKBACK", 2);
	public static final Enchantment ARROW_FIRE = new Enchantment(50, "ARROW_FIRE", 1);
	public static final Enchantment ARROW_INFINITE = new Enchantment(51, "ARROW_INFINITE", 1);

	private final int id;
	private final String name;
	private final int maxLevel;

	private Enchantment(int id, String name, int maxLevel) {
		this.id = id;
		this.name = name;
		this.maxLevel = maxLevel;
		BY_NAME.put(name, this);
	}

	/** The enchantment with exactly this name (e.g. "DAMAGE_ALL"), or null. */
	public static Enchantment getByName(String name) {
		if (name == null) {
			return null;
		}
		return BY_NAME.get(name);
	}

	/** Every enchantment, in id order. */
	public static Enchantment[] values() {
		return BY_NAME.values().toArray(new Enchantment[0]);
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	/** The highest level the game gives this enchantment; the lowest is 1. */
	public int getMaxLevel() {
		return maxLevel;
	}

	/** There is one object per enchantment, so equality is identity; the hash is the id, the same on every run. */
	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return name;
	}
}
