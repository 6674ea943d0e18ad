// Stand-in for Bukkit's org.bukkit.inventory.meta.FireworkEffectMeta: only the members GrandExchange calls (firework star).
package org.bukkit.inventory.meta;

import java.util.Objects;

import org.bukkit.FireworkEffect;

public class FireworkEffectMeta extends ItemMeta {
	private FireworkEffect effect = null;

	public FireworkEffectMeta() {
	}

	public boolean hasEffect() {
		return effect != null;
	}

	/** The effect, or null when none is set. */
	public FireworkEffect getEffect() {
		return effect;
	}

	/** Sets the effect (effects are immutable, so it is kept as given); null removes it. */
	public void setEffect(FireworkEffect effect) {
		this.effect = effect;
	}

	@Override
	public FireworkEffectMeta clone() {
		return (FireworkEffectMeta) super.clone();
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && Objects.equals(effect, ((FireworkEffectMeta) o).effect);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), effect);
	}

	@Override
	String describe() {
		return join(super.describe(), hasEffect() ? "effect=" + effect : null);
	}
}
