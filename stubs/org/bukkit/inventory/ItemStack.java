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

	/**
	 * Adds an enchantment to the stack's meta. Throws IllegalArgumentException when the level is
	 * outside 1 to the enchantment's maximum or the enchantment does not fit this kind of item.
	 */
	public void addEnchantment(Enchantment ench, int level) {
		if (ench == null) {
			throw new IllegalArgumentException("Enchantment cannot be null");
		}
		if (level < 1 || level > ench.getMaxLevel()) {
			throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level + ", bounds are 1 to " + ench.getMaxLevel() + ")");
		}
		if (!fits(ench, typeId)) {
			throw new IllegalArgumentException("Specified enchantment cannot be applied to this itemstack");
		}
		if (meta == null) {
			meta = FACTORY.getItemMeta(getType());
		}
		meta.addEnchant(ench, level, true);
	}

	/** The most items one slot holds: 1 for damageable items and a few others, 16 for some, else 64. */
	public int getMaxStackSize() {
		Material type = getType();
		if (type != null && type.getMaxDurability() > 0) {
			return 1;
		}
		switch (typeId) {
			case 282: // mushroom stew
			case 324: // wooden door
			case 326: // bucket of water
			case 327: // bucket of lava
			case 328: // minecart
			case 329: // saddle
			case 330: // iron door
			case 333: // boat
			case 335: // bucket of milk
			case 342: // storage minecart
			case 343: // powered minecart
			case 354: // cake
			case 355: // bed
			case 373: // potion
			case 386: // book and quill
			case 387: // written book
			case 403: // enchanted book
			case 407: // minecart with TNT
			case 408: // minecart with hopper
			case 416: // horse saddle
			case 417: // iron horse armour
			case 418: // gold horse armour
			case 419: // diamond horse armour
			case 422: // minecart with command block
				return 1;
			case 323: // sign
			case 325: // bucket
			case 332: // snowball
			case 344: // egg
			case 368: // ender pearl
				return 16;
			default:
				if (typeId >= 2256 && typeId <= 2267) { // music discs
					return 1;
				}
				return 64;
		}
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

	/** Whether the game lets that enchantment onto an item with this id (armour slot, weapon, tool or bow). */
	private static boolean fits(Enchantment ench, int id) {
		boolean helmet = id == 298 || id == 302 || id == 306 || id == 310 || id == 314;
		boolean chestplate = id == 299 || id == 303 || id == 307 || id == 311 || id == 315;
		boolean boots = id == 301 || id == 305 || id == 309 || id == 313 || id == 317;
		boolean armour = id >= 298 && id <= 317;
		boolean sword = id == 267 || id == 268 || id == 272 || id == 276 || id == 283;
		boolean axe = id == 258 || id == 271 || id == 275 || id == 279 || id == 286;
		boolean shovel = id == 256 || id == 269 || id == 273 || id == 277 || id == 284;
		boolean pickaxe = id == 257 || id == 270 || id == 274 || id == 278 || id == 285;
		boolean tool = axe || shovel || pickaxe;
		boolean shears = id == 359;
		boolean bow = id == 261;
		Material type = Material.getMaterial(id);
		boolean damageable = type != null && type.getMaxDurability() > 0;
		switch (ench.getId()) {
			case 0: // PROTECTION_ENVIRONMENTAL
			case 1: // PROTECTION_FIRE
			case 3: // PROTECTION_EXPLOSIONS
			case 4: // PROTECTION_PROJECTILE
				return armour;
			case 2: // PROTECTION_FALL
				return boots;
			case 5: // OXYGEN
			case 6: // WATER_WORKER
				return helmet;
			case 7: // THORNS
				return chestplate;
			case 16: // DAMAGE_ALL
			case 17: // DAMAGE_UNDEAD
			case 18: // DAMAGE_ARTHROPODS
				return sword || axe;
			case 19: // KNOCKBACK
			case 20: // FIRE_ASPECT
			case 21: // LOOT_BONUS_MOBS
				return sword;
			case 32: // DIG_SPEED
			case 33: // SILK_TOUCH
				return tool || shears;
			case 35: // LOOT_BONUS_BLOCKS
				return tool;
			case 34: // DURABILITY
				return damageable;
			case 48: // ARROW_DAMAGE
			case 49: // ARROW_KNOCKBACK
			case 50: // ARROW_FIRE
			case 51: // ARROW_INFINITE
				return bow;
			default:
				return false;
		}
	}
}
