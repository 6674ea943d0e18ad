// Stand-in for Bukkit's org.bukkit.inventory.meta.FireworkMeta: only the members GrandExchange calls (firework rocket).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	private int power = 0;

	public FireworkMeta() {
	}

	public boolean hasEffects() {
		return !effects.isEmpty();
	}

	/** A copy of the effects in the order they were added; empty when none. */
	public List<FireworkEffect> getEffects() {
		return new ArrayList<FireworkEffect>(effects);
	}

	/** Appends one effect. */
	public void addEffect(FireworkEffect effect) {
		if (effect == null) {
			throw new IllegalArgumentException("Effect cannot be null");
		}
		effects.add(effect);
	}

	/** Appends each effect in order. */
	public void addEffects(Iterable<FireworkEffect> effects) {
		if (effects == null) {
			throw new IllegalArgumentException("Effects cannot be null");
		}
		for (FireworkEffect effect : effects) {
			addEffect(effect);
		}
	}

	/** The flight power, 0 to 127. */
	public int getPower() {
		return power;
	}

	/** Sets the flight power; it must be 0 to 127. */
	public void setPower(int power) {
		if (power < 0 || power > 127) {
			throw new IllegalArgumentException("Power must be between 0 and 127, not " + power);
		}
		this.power = power;
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta copy = (FireworkMeta) super.clone();
		copy.effects = new ArrayList<FireworkEffect>(effects);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		FireworkMeta other = (FireworkMeta) o;
		return power == other.power && effects.equals(other.effects);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), effects, power);
	}

	@Override
	String describe() {
		return join(super.describe(), hasEffects() ? "effects=" + effects : null, power != 0 ? "power=" + power : null);
	}
}
