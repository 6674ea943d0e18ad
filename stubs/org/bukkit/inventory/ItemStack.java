// Stand-in for Bukkit's org.bukkit.inventory.ItemStack: only the members GrandExchange calls, plus what the stand-in server needs.
// A stack is a type id, an amount, a durability (damage or data value) and an optional ItemMeta, which
// also holds the stack's enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable {
	/** Metas for stacks that have none stored come from here (the factory holds no state). */
	private static final ItemFactory FACTORY = new ItemFactory();

	private int typeId;
	private int amount;
	private short durability;
	/** Null until a meta is stored or an enchantment added. */
	private ItemMeta meta = null;

	/** One item of the type with this id. */
	public ItemStack(int typeId) {
		this(typeId, 1);
	}

	public ItemStack(int typeId, int amount) {
		this(typeId, amount, (short) 0);
	}

	/** damage is the durability: how worn a tool is, or the data value (e.g. wool colour). */
	public ItemStack(int typeId, int amount, short damage) {
		this.typeId = typeId;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(Material type, int amount) {
		this(type == null ? 0 : type.getId(), amount);
	}

	/** The type, or null for an id that has no Material constant. */
	public Material getType() {
		return Material.getMaterial(typeId);
	}

	public int getTypeId() {
		return typeId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** The type id with the durability narrowed to the data byte (values over 127 wrap negative). */
	public MaterialData getData() {
		return new MaterialData(typeId, (byte) durability);
	}

	/**
	 * A copy of the stored meta; with none stored, a new empty meta of the type's kind from the
	 * ItemFactory (null for AIR and unknown ids). Changing it changes nothing until setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? FACTORY.getItemMeta(getType()) : meta.clone();
	}

	/**
	 * Stores a copy of the meta, which replaces everything stored before, enchantments included;
	 * null removes it. A plain ItemMeta given to a type with a special kind of meta is stored as
	 * that kind, with the same display name, lore and enchantments. A special meta of a kind the
	 * type cannot carry (e.g. a BookMeta on stone), or any meta on AIR or an unknown id, is refused
	 * and false returned.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		if (itemMeta == null) {
			meta = null;
			return true;
		}
		ItemMeta own = FACTORY.getItemMeta(getType());
		if (own == null) {
			return false;
		}
		if (itemMeta.getClass() == own.getClass()) {
			meta = itemMeta.clone();
			return true;
		}
		if (itemMeta.getClass() != ItemMeta.class) {
			return false;
		}
		own.setDisplayName(itemMeta.getDisplayName());
		own.setLore(itemMeta.getLore());
		for (Map.Entry<Enchantment, Integer> entry : itemMeta.getEnchants().entrySet()) {
			own.addEnchant(entry.getKey(), entry.getValue(), true);
		}
		meta = own;
		return true;
	}

	/** True only when a stored meta holds something an empty meta of the type's kind does not. */
	public boolean hasItemMeta() {
		return meta != null && !meta.equals(FACTORY.getItemMeta(getType()));
	}

	/** A copy of the enchantments with their levels (from the meta); empty when none. */
	public Map<Enchantment, Integer> getEnchantments() {
		return meta == null ? new LinkedHashMap<Enchantment, Integer>() : meta.getEnchants();
	}

	/** Adds an enchantment at that level to the stack's meta. */
	public void addEnchantment(Enchantment ench, int level) {
		if (meta == null) {
			meta = FACTORY.getItemMeta(getType());
		}
		meta.addEnchant(ench, level, true);
	}

	/** The most items one slot holds: 1 for damageable items, else 64. */
	public int getMaxStackSize() {
		Material type = getType();
		return type != null && type.getMaxDurability() > 0 ? 1 : 64;
	}

	/** Same type, durability and meta (amount ignored); a stack without meta matches one whose meta is empty. */
	public boolean isSimilar(ItemStack other) {
		if (other == null) {
			return false;
		}
		if (other == this) {
			return true;
		}
		return typeId == other.typeId && durability == other.durability && Objects.equals(effectiveMeta(), other.effectiveMeta());
	}

	/** A copy with its own copy of the meta. */
	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.meta = meta == null ? null : meta.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ItemStack)) {
			return false;
		}
		ItemStack other = (ItemStack) o;
		return amount == other.amount && isSimilar(other);
	}

	@Override
	public int hashCode() {
		return Objects.hash(typeId, amount, durability, effectiveMeta());
	}

	/** Like "ItemStack{COBBLESTONE x 64}", with ":DURABILITY" after the type when it is not 0 and the display name when set. */
	@Override
	public String toString() {
		Material type = getType();
		StringBuilder b = new StringBuilder("ItemStack{");
		b.append(type == null ? "#" + typeId : type.name());
		if (durability != 0) {
			b.append(':').append(durability);
		}
		b.append(" x ").append(amount);
		if (meta != null && meta.hasDisplayName()) {
			b.append(", \"").append(meta.getDisplayName()).append('"');
		}
		return b.append('}').toString();
	}

	/** The stored meta when it holds anything, else null, so empty metas compare equal to none. */
	private ItemMeta effectiveMeta() {
		return hasItemMeta() ? meta : null;
	}
}
