// Stand-in for Bukkit's org.bukkit.inventory.ItemFactory: only the members GrandExchange calls.
// A concrete class here; the stand-in server makes one. It holds no state.
package org.bukkit.inventory;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemFactory {
	/** Undyed leather's brown; one shared object, returned by every call. */
	private static final Color DEFAULT_LEATHER_COLOR = Color.fromRGB(0xA06540);

	public ItemFactory() {
	}

	/**
	 * A new, empty meta of the kind the material carries: book and quill / written book (386, 387)
	 * BookMeta, enchanted book (403) EnchantmentStorageMeta, firework star (402) FireworkEffectMeta,
	 * firework rocket (401) FireworkMeta, leather armour (298-301) LeatherArmorMeta, map (358) MapMeta,
	 * potion (373) PotionMeta, head (397) SkullMeta, any other material a plain ItemMeta. Null for
	 * AIR or a null material.
	 */
	public ItemMeta getItemMeta(Material material) {
		if (material == null || material == Material.AIR) {
			return null;
		}
		switch (material.getId()) {
			case 386:
			case 387:
				return new BookMeta();
			case 403:
				return new EnchantmentStorageMeta();
			case 402:
				return new FireworkEffectMeta();
			case 401:
				return new FireworkMeta();
			case 298:
			case 299:
			case 300:
			case 301:
				return new LeatherArmorMeta();
			case 358:
				return new MapMeta();
			case 373:
				return new PotionMeta();
			case 397:
				return new SkullMeta();
			default:
				return new ItemMeta();
		}
	}

	/** The colour of undyed leather armour (0xA06540); always the same object. */
	public Color getDefaultLeatherColor() {
		return DEFAULT_LEATHER_COLOR;
	}
}
