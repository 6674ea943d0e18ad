// Stand-in for Bukkit's org.bukkit.inventory.meta.LeatherArmorMeta: only the members GrandExchange calls (leather armour colour).
package org.bukkit.inventory.meta;

import org.bukkit.Color;
import org.bukkit.inventory.ItemFactory;

public class LeatherArmorMeta extends ItemMeta {
	/** The same object ItemFactory.getDefaultLeatherColor() returns, so an undyed piece gives back that very object. */
	private static final Color DEFAULT_COLOR = new ItemFactory().getDefaultLeatherColor();

	private Color color = DEFAULT_COLOR;

	public LeatherArmorMeta() {
	}

	/** The dye colour; the factory's default leather colour when undyed. */
	public Color getColor() {
		return color;
	}

	/** Dyes the armour; null restores the default leather colour. */
	public void setColor(Color color) {
		this.color = color == null ? DEFAULT_COLOR : color;
	}

	@Override
	public LeatherArmorMeta clone() {
		return (LeatherArmorMeta) super.clone();
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && color.equals(((LeatherArmorMeta) o).color);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + color.hashCode();
	}

	@Override
	String describe() {
		return join(super.describe(), color.equals(DEFAULT_COLOR) ? null : "color=" + color);
	}
}
