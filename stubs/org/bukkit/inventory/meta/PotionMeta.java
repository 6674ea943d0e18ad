// Stand-in for Bukkit's org.bukkit.inventory.meta.PotionMeta: only the members GrandExchange calls (custom potion effects).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.potion.PotionEffect;

public class PotionMeta extends ItemMeta {
	private List<PotionEffect> customEffects = new ArrayList<PotionEffect>();

	public PotionMeta() {
	}

	public boolean hasCustomEffects() {
		return !customEffects.isEmpty();
	}

	/** A copy of the custom effects in the order they were added; empty when none. */
	public List<PotionEffect> getCustomEffects() {
		return new ArrayList<PotionEffect>(customEffects);
	}

	/**
	 * Adds a custom effect. When an effect of the same type is already there, it is replaced only if
	 * overwrite is true (in its place). Returns whether the meta changed.
	 */
	public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
		if (effect == null) {
			throw new IllegalArgumentException("Potion effect must not be null");
		}
		for (int i = 0; i < customEffects.size(); i++) {
			if (customEffects.get(i).getType() == effect.getType()) {
				if (!overwrite || customEffects.get(i).equals(effect)) {
					return false;
				}
				customEffects.set(i, effect);
				return true;
			}
		}
		customEffects.add(effect);
		return true;
	}

	@Override
	public PotionMeta clone() {
		PotionMeta copy = (PotionMeta) super.clone();
		copy.customEffects = new ArrayList<PotionEffect>(customEffects);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && customEffects.equals(((PotionMeta) o).customEffects);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), customEffects);
	}

	@Override
	String describe() {
		return join(super.describe(), hasCustomEffects() ? "custom-effects=" + customEffects : null);
	}
}
