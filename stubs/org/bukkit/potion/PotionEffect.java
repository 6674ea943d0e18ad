// Stand-in for Bukkit's org.bukkit.potion.PotionEffect: only the members GrandExchange calls (an immutable effect).
package org.bukkit.potion;

import java.util.Objects;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;
	private final boolean ambient;

	/** duration is in ticks (20 a second); amplifier 0 is the first level. */
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
		if (type == null) {
			throw new IllegalArgumentException("effect type cannot be null");
		}
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
	}

	public PotionEffectType getType() {
		return type;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	public boolean isAmbient() {
		return ambient;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PotionEffect)) {
			return false;
		}
		PotionEffect other = (PotionEffect) o;
		return type == other.type && duration == other.duration && amplifier == other.amplifier && ambient == other.ambient;
	}

	/**
	 * The hash values differ from Bukkit's, which combines these fields in another way; equal
	 * effects still get equal hashes here.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(type.getId(), duration, amplifier, ambient);
	}

	@Override
	public String toString() {
		return type.getName() + (ambient ? ":(" : ":") + duration + "t-x" + amplifier + (ambient ? ")" : "");
	}
}
