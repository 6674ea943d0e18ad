/*
 * Lists the kinds of item metadata the plugin distinguishes, each tagged with a distinct byte code
 * from 0 to 9.
 */
package me.garrivik.GrandExchange;

import com.google.common.collect.Maps;

import java.util.Map;

enum ItemMetaType {
    NONE(0),
    GENERAL(1),
    BOOK(2),
    ENCHANTMENT_STORAGE(3),
    FIREWORK_EFFECT(4),
    FIREWORK(5),
    LEATHER_ARMOR(6),
    MAP(7),
    POTION(8),
    SKULL(9);
    
    private final byte data;
    private static final Map<Byte, ItemMetaType> BY_DATA = Maps.newHashMap();

    private ItemMetaType(int data) {
        this.data = (byte) data;
    }

    byte getData() {
        return data;
    }


    static {
        // This runs after all constants exist and fills BY_DATA, so that each code maps back to
        // its constant.
        for (ItemMetaType type : values()) {
            BY_DATA.put(type.data, type);
        }
    }
}
