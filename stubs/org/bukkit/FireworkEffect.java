// Stand-in for Bukkit's org.bukkit.FireworkEffect: only the members GrandExchange calls (an immutable effect and its builder).
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FireworkEffect {

	/** The shape of the explosion. */
	public enum Type {
		BALL,
		BALL_LARGE,
		STAR,
		BURST,
		CREEPER
	}

	/** Collects the parts of an effect; build() needs at least one colour. */
	public static final class Builder {
		private final List<Color> colors = new ArrayList<Color>();
		private final List<Color> fadeColors = new ArrayList<Color>();
		private Type type = Type.BALL;
		private boolean flicker = false;
		private boolean trail = false;

		Builder() {
		}

		/** Adds each colour, in order, to the primary colours. */
		public Builder withColor(Iterable<Color> colors) {
			addAll(this.colors, colors);
			return this;
		}

		/** Adds each colour, in order, to the fade colours. */
		public Builder withFade(Iterable<Color> colors) {
			addAll(this.fadeColors, colors);
			return this;
		}

		public Builder with(Type type) {
			if (type == null) {
				throw new IllegalArgumentException("Cannot have null type");
			}
			this.type = type;
			return this;
		}

		public Builder withFlicker() {
			flicker = true;
			return this;
		}

		public Builder withTrail() {
			trail = true;
			return this;
		}

		public FireworkEffect build() {
			if (colors.isEmpty()) {
				throw new IllegalStateException("Firework effect must have at least one color");
			}
			return new FireworkEffect(flicker, trail, colors, fadeColors, type);
		}

		private static void addAll(List<Color> target, Iterable<Color> source) {
			if (source == null) {
				throw new IllegalArgumentException("Cannot have null colors");
			}
			for (Color color : source) {
				if (color == null) {
					throw new IllegalArgumentException("Color cannot be null");
				}
				target.add(color);
			}
		}
	}

	private final boolean flicker;
	private final boolean trail;
	private final List<Color> colors;
	private final List<Color> fadeColors;
	private final Type type;

	private FireworkEffect(boolean flicker, boolean trail, List<Color> colors, List<Color> fadeColors, Type type) {
		this.flicker = flicker;
		this.trail = trail;
		this.colors = Collections.unmodifiableList(new ArrayList<Color>(colors));
		this.fadeColors = Collections.unmodifiableList(new ArrayList<Color>(fadeColors));
		this.type = type;
	}

	public static Builder builder() {
		return new Builder();
	}

	/** The primary colours, in the order they were added (unmodifiable). */
	public List<Color> getColors() {
		return colors;
	}

	/** The fade colours, in the order they were added (unmodifiable, possibly empty). */
	public List<Color> getFadeColors() {
		return fadeColors;
	}

	public Type getType() {
		return type;
	}

	public boolean hasFlicker() {
		return flicker;
	}

	public boolean hasTrail() {
		return trail;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FireworkEffect)) {
			return false;
		}
		FireworkEffect other = (FireworkEffect) o;
		return flicker == other.flicker && trail == other.trail && type == other.type && colors.equals(other.colors) && fadeColors.equals(other.fadeColors);
	}

	@Override
	public int hashCode() {
		return Objects.hash(flicker, trail, type, colors, fadeColors);
	}

	@Override
	public String toString() {
		return "FireworkEffect{type=" + type + ", colors=" + colors + ", fadeColors=" + fadeColors + ", flicker=" + flicker + ", trail=" + trail + "}";
	}
}
