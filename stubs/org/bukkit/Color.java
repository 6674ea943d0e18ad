// Stand-in for Bukkit's org.bukkit.Color: only the members GrandExchange calls (an immutable 24-bit RGB colour).
package org.bukkit;

public final class Color {
	private final int red;
	private final int green;
	private final int blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/** The colour whose red, green and blue bytes are the low 24 bits of rgb (0xRRGGBB); other bits must be 0. */
	public static Color fromRGB(int rgb) {
		if ((rgb >> 24) != 0) {
			throw new IllegalArgumentException("Extraneous data in RGB value: " + Integer.toHexString(rgb));
		}
		return new Color((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
	}

	/** This colour as 0xRRGGBB; never negative. */
	public int asRGB() {
		return (red << 16) | (green << 8) | blue;
	}

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Color)) {
			return false;
		}
		return ((Color) o).asRGB() == asRGB();
	}

	@Override
	public int hashCode() {
		return asRGB();
	}

	@Override
	public String toString() {
		return String.format("Color[#%06X]", asRGB());
	}
}
