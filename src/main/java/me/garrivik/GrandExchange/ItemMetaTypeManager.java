/*
 * Sorts a Bukkit ItemMeta into an ItemMetaType by testing it against the specialised meta
 * interfaces.
 */
package me.garrivik.GrandExchange;

import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemMetaTypeManager {
    /**
     * The checks run in the order written and the first match wins, so a meta that implements
     * several of these interfaces gets the earliest type. A null meta gives NONE, and a meta that
     * matches none of the listed interfaces gives GENERAL. For example, a PotionMeta that is not
     * also one of the earlier types yields POTION.
     */
    public static ItemMetaType getMetaType(ItemMeta meta) {
        ItemMetaType metaType = ItemMetaType.NONE;
        if (meta == null) {
            return ItemMetaType.NONE;
        } else if (meta instanceof BookMeta) {
            metaType = ItemMetaType.BOOK;
        } else if (meta instanceof EnchantmentStorageMeta) {
            metaType = ItemMetaType.ENCHANTMENT_STORAGE;
        } else if (meta instanceof FireworkEffectMeta) {
            metaType = ItemMetaType.FIREWORK_EFFECT;
        } else if (meta instanceof FireworkMeta) {
            metaType = ItemMetaType.FIREWORK;
        } else if (meta instanceof LeatherArmorMeta) {
            metaType = ItemMetaType.LEATHER_ARMOR;
        } else if (meta instanceof MapMeta) {
            metaType = ItemMetaType.MAP;
        } else if (meta instanceof PotionMeta) {
            metaType = ItemMetaType.POTION;
        } else if (meta instanceof SkullMeta) {
            metaType = ItemMetaType.SKULL;
        } else {
            metaType = ItemMetaType.GENERAL;
        }
        return metaType;
    }
}
