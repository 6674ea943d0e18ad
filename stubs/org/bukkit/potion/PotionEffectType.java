// Stand-in for Bukkit's org.bukkit.potion.PotionEffectType: only the members GrandExchange calls.
// One constant per name in the plug-in's output potion effect name tables, with the game's numeric id.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class PotionEffectType {
	private static final Map<String, PotionEffectType> BY_NAME = new LinkedHashMap<String, PotionEffectType>();

	public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED", 1.0, false);
	public static final PotionEffectType SLOW = new PotionEffectType(2, "SLOW", 1.0, false);
	public static final PotionEffectType FAST_DIGGING = new PotionEffectType(3, "FAST_DIGGING", 1.0, false);
	public static final PotionEffectType SLOW_DIGGING = new PotionEffectType(4, "SLOW_DIGGING", 1.0, false);
	public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType(5, "INCREASE_DAMAGE", 1.0, false);
	public static final PotionEffectType HEAL = new PotionEffectType(6, "HEAL", 0.5, true);
	public static final PotionEffectType HARM = new PotionEffectType(7, "HARM", 0.5, true);
	public static final PotionEffectType JUMP = new PotionEffectType(8, "JUMP", 1.0, false);
	public static final PotionEffectType CONFUSION = new PotionEffectType(9, "CONFUSION", 1.0, false);
	public static final PotionEffectType REGENERATION = new PotionEffectType(10, "REGENERATION", 0.5, false);
	public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType(11, "DAMAGE_RESISTANCE", 1.0, false);
	public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType(12, "FIRE_RESISTANCE", 1.0, false);
	public static final PotionEffectType WATER_BREATHING = new PotionEffectType(13, "WATER_BREATHING", 1.0, false);
	public static final PotionEffectType INVISIBILITY = new PotionEffectType(14, "INVISIBILITY", 1.0, false);
	public static final PotionEffectType BLINDNESS = new PotionEffectType(15, "BLINDNESS", 1.0, false);
	public static final PotionEffectType NIGHT_VISION = new PotionEffectType(16, "NIGHT_VISION", 1.0, false);
	public static final PotionEffectType HUNGER = new PotionEffectType(17, "HUNGER", 1.0, false);
	public static final PotionEffectType WEAKNESS = new PotionEffectType(18, "WEAKNESS", 1.0, false);
	public static final PotionEffectType POISON = new PotionEffectType(19, "POISON", 0.5, false);
	public static final PotionEffectType WITHER = new PotionEffectType(20, "WITHER", 1.0, false);
	public static final PotionEffectType HEALTH_BOOST = new PotionEffectType(21, "HEALTH_BOOST", 1.0, false);
	public static final PotionEffectType ABSORPTION = new PotionEffectType(22, "ABSORPTION", 1.0, false);
	public static final PotionEffectType SATURATION = new PotionEffectType(23, "SATURATION", 1.0, false);

	private final int id;
	private final String name;
	private final double durationModifier;
	private final boolean instant;

	private PotionEffectType(int id, String name, double durationModifier, boolean instant) {
		this.id = id;
		this.name = name;
		this.durationModifier = durationModifier;
		this.instant = instant;
		BY_NAME.put(name, this);
	}

	/** The effect type with this name (e.g. "FAST_DIGGING"), ignoring case, or null. */
	public static PotionEffectType getByName(String name) {
		if (name == null) {
			return null;
		}
		return BY_NAME.get(name.toUpperCase(Locale.ROOT));
	}

	/** Every effect type, in id order. */
	public static PotionEffectType[] values() {
		return BY_NAME.values().toArray(new PotionEffectType[0]);
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	/** The factor applied to this effect's potion duration: 0.5 for HEAL, HARM, REGENERATION and POISON, else 1.0. */
	public double getDurationModifier() {
		return durationModifier;
	}

	/** True for the effects that act at once instead of over a duration (HEAL, HARM). */
	public boolean isInstant() {
		return instant;
	}

	/** There is one object per effect type, so equality is identity; the hash is the id, the same on every run. */
	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return name;
	}
}
