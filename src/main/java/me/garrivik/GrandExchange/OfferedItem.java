/*
 * Represents an item offered for trade by its numeric material id, data value, durability,
 * enchantments and item meta, and turns it into ItemStacks, comparisons and a versioned delimited
 * string. Items are built from raw values, from a live ItemStack or from such a string.
 * getDataString writes the string and the String constructor reads it back, with the static
 * get…String and parse… helpers handling each nested field using the Delimiter separators. The
 * cached metaType is derived from meta through ItemMetaTypeManager and must be refreshed with
 * updateMetaType after meta changes. Every constructor and getDataString refresh it themselves,
 * but setMeta does not.
 */
package me.garrivik.GrandExchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Each constructor ends with updateMetaType, so metaType always matches the meta it was built
 * with. Overloads without a durability argument copy data into durability. Overloads without a
 * meta argument fetch the default meta for the material from the server's item factory.
 */
class OfferedItem {
	
	/**
	 * Numeric material id, resolved through Material.getMaterial wherever a material is needed.
	 */
	private int id;
	private int data;
	/**
	 * Stored apart from data so tools can carry damage while data stays the same; the
	 * durability-less constructors start it equal to data.
	 */
	private int durability;
	/**
	 * Held by reference: a map passed to a constructor or setEnchantments is the same object that
	 * addEnchantments later mutates.
	 */
	private Map<Enchantment, Integer> enchantments = new HashMap<Enchantment, Integer>();
	private ItemMeta meta = null;
	/**
	 * Cached result of ItemMetaTypeManager.getMetaType(meta); it selects the branch getDataString
	 * writes and is checked by hasMeta.
	 */
	private ItemMetaType metaType;
	
	OfferedItem(int id, int data) {
		this.id = id;
		this.data = data;
		durability = data;
		meta = Bukkit.getServer().getItemFactory().getItemMeta(Material.getMaterial(id));
		updateMetaType();
	}
	
	OfferedItem(int id, int data, int durability) {
		this.id = id;
		this.data = data;
		this.durability = durability;
		meta = Bukkit.getServer().getItemFactory().getItemMeta(Material.getMaterial(id));
		updateMetaType();
	}
	
	OfferedItem(int id, int data, ItemMeta meta) {
		this.id = id;
		this.data = data;
		durability = data;
		this.meta = meta;
		updateMetaType();
	}
	
	OfferedItem(int id, int data, int durability, ItemMeta meta) {
		this.id = id;
		this.data = data;
		this.durability = durability;
		this.meta = meta;
		updateMetaType();
	}
	
	OfferedItem(int id, int data, Map<Enchantment, Integer> enchantments) {
		this.id = id;
		this.data = data;
		durability = data;
		this.enchantments = enchantments;
		meta = Bukkit.getServer().getItemFactory().getItemMeta(Material.getMaterial(id));
		updateMetaType();
	}
	
	OfferedItem(int id, int data, int durability, Map<Enchantment, Integer> enchantments) {
		this.id = id;
		this.data = data;
		this.durability = durability;
		this.enchantments = enchantments;
		meta = Bukkit.getServer().getItemFactory().getItemMeta(Material.getMaterial(id));
		updateMetaType();
	}
	
	OfferedItem(int id, int data, Map<Enchantment, Integer> enchantments, ItemMeta meta) {
		this.id = id;
		this.data = data;
		durability = data;
		this.enchantments = enchantments;
		this.meta = meta;
		updateMetaType();
	}
	
	OfferedItem(int id, int data, int durability, Map<Enchantment, Integer> enchantments, ItemMeta meta) {
		this.id = id;
		this.data = data;
		this.durability = durability;
		this.enchantments = enchantments;
		this.meta = meta;
		updateMetaType();
	}
	
	/**
	 * Copies all fields from a live stack; when the stack carries no meta, a default meta for its
	 * type is fetched instead, so meta is filled even for plain items.
	 */
	OfferedItem(ItemStack itemStack) {
		id = itemStack.getTypeId();
		data = itemStack.getData().getData();
		durability = itemStack.getDurability();
		enchantments = itemStack.getEnchantments();
		if(itemStack.hasItemMeta()) meta = itemStack.getItemMeta();
		else meta = Bukkit.getServer().getItemFactory().getItemMeta(itemStack.getType());
		updateMetaType();
	}
	
	/**
	 * Loose match on id and data only, ignoring durability, enchantments and meta; two swords with
	 * different enchantments compare equal here.
	 */
	boolean aboutEquals(OfferedItem item) {
		if(item.getId() == id && item.getData() == data) return true;
		else return false;
	}
	
	/**
	 * Exact match by comparing the full serialized strings, so every field getDataString writes
	 * must agree; this also refreshes metaType on both items as a side effect.
	 */
	boolean exactlyEquals(OfferedItem item) {
		return getDataString().equals(item.getDataString());
	}
	
	/**
	 * Checks both directions so that a key present in only one map returns false. Levels are
	 * compared as int values rather than by Integer identity.
	 */
	static boolean testEnchantmentMapEquality(Map<Enchantment, Integer> map1, Map<Enchantment, Integer> map2) {
		for(Map.Entry<Enchantment, Integer> entry : map1.entrySet()) {
			if(!(map2.containsKey(entry.getKey()))) return false;
			if(map2.get(entry.getKey()).intValue() != entry.getValue().intValue()) return false;
		}
		for(Map.Entry<Enchantment, Integer> entry : map2.entrySet()) {
			if(!(map1.containsKey(entry.getKey()))) return false;
			if(map1.get(entry.getKey()).intValue() != entry.getValue().intValue()) return false;
		}
		return true;
	}
	
	/**
	 * Types must match and be non-null, and NONE on both sides counts as equal. Otherwise only
	 * display name, lore and enchants are compared, each required to be either present on both
	 * with equal values or absent on both; type-specific fields such as book pages or potion
	 * effects are not compared.
	 */
	static boolean testItemMetaEquality(ItemMeta meta1, ItemMeta meta2) {
		ItemMetaType type1 = ItemMetaTypeManager.getMetaType(meta1);
		ItemMetaType type2 = ItemMetaTypeManager.getMetaType(meta2);
		if(type1 != type2) return false;
		if(type1 == null || type2 == null) return false;
		if(type1 == ItemMetaType.NONE) return true;
		if(meta1.hasDisplayName() && meta2.hasDisplayName()) {
			if(!meta1.getDisplayName().equals(meta2.getDisplayName())) return false;
		} else if((meta1.hasDisplayName() && !meta2.hasDisplayName()) || (!meta1.hasDisplayName() && meta2.hasDisplayName())) return false;
		if(meta1.hasLore() && meta2.hasLore()) {
			if(!testStringListEquality(meta1.getLore(), meta2.getLore())) return false;
		} else if((meta1.hasLore() && !meta2.hasLore()) || (!meta1.hasLore() && meta2.hasLore())) return false;
		if(meta1.hasEnchants() && meta2.hasEnchants()) {
			if(!testEnchantmentMapEquality(meta1.getEnchants(), meta2.getEnchants())) return false;
		} else if((meta1.hasEnchants() && !meta2.hasEnchants()) || (!meta1.hasEnchants() && meta2.hasEnchants())) return false;
		return true;
	}
	
	/**
	 * Equal sizes plus mutual containment, so order is not checked: [a, b] and [b, a] compare
	 * equal.
	 */
	static boolean testStringListEquality(List<String> list1, List<String> list2) {
		if(list1.size() != list2.size()) return false;
		for(String entry : list1) {
			if(!list2.contains(entry)) return false;
		}
		for(String entry : list2) {
			if(!list1.contains(entry)) return false;
		}
		return true;
	}
	
	int getId() {
		return id;
	}
	
	int getData() {
		return data;
	}
	
	int getDurability() {
		return durability;
	}
	
	/**
	 * Percentage of durability left, rounded down; damage is counted upward from zero. Example:
	 * max 250, durability 50 gives floor((1 - 50/250) * 100) = 80. Materials with no maximum (max
	 * 0) report 100 to avoid dividing by zero.
	 */
	int getDurabilityPercentage() {
		int max = Material.getMaterial(id).getMaxDurability();
		if(max == 0) return 100;
		else return (int)Math.floor((1.0 - ((double)durability/(double)max)) * 100.0);
	}
	
	/**
	 * False exactly when the percentage is 100, which covers undamaged items and materials without
	 * a maximum durability.
	 */
	boolean hasDurability() {
		if(getDurabilityPercentage() == 100) return false;
		else return true;
	}
	
	Map<Enchantment, Integer> getEnchantments() {
		return enchantments;
	}
	
	boolean hasEnchantments() {
		if(enchantments.size() > 0) return true;
		else return false;
	}
	
	ItemMeta getMeta() {
		return meta;
	}
	
	ItemMetaType getMetaType() {
		return metaType;
	}
	
	/**
	 * Requires both a meta object and a type other than NONE, so a default meta on a plain item
	 * does not count.
	 */
	boolean hasMeta() {
		return (meta != null && metaType != ItemMetaType.NONE);
	}
	
	void setId(int id) {
		this.id = id;
	}
	
	void setData(int data) {
		this.data = data;
	}
	
	void setDurability(int durability) {
		this.durability = durability;
	}
	
	void setEnchantments(Map<Enchantment, Integer> enchantments) {
		this.enchantments = enchantments;
	}
	
	void addEnchantments(Map<Enchantment, Integer> enchantments) {
		this.enchantments.putAll(enchantments);
	}
	
	/**
	 * Does not refresh metaType; call updateMetaType afterwards if hasMeta or getMetaType must see
	 * the new meta.
	 */
	void setMeta(ItemMeta meta) {
		this.meta = meta;
	}
	
	/**
	 * Only fills an empty meta and never replaces one already present.
	 */
	void safeSetMeta(ItemMeta meta) {
		if(this.meta == null) this.meta = meta;
	}
	
	void setMetaType(ItemMetaType metaType) {
		this.metaType = metaType;
	}
	
	void updateMetaType() {
		metaType = ItemMetaTypeManager.getMetaType(meta);
	}
	
	/**
	 * Enchantments that the stack rejects throw; each failure is caught, logged with its name,
	 * level and material, and skipped so the other enchantments are still applied.
	 */
	ItemStack getItemStack(int amount) {
		ItemStack item = new ItemStack(id, amount);
		// Set first, so the meta does not replace the enchantments added below.
		item.setItemMeta(meta);
		for(Iterator<Map.Entry<Enchantment, Integer>> iterator = enchantments.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<Enchantment, Integer> entry = iterator.next();
			try {
				item.addEnchantment(entry.getKey(), entry.getValue());
			} catch(Exception e) {
				GrandExchange.staticLog("GrandExchange | Failed to add enchantment " + entry.getKey().getName() + " " + entry.getValue() + " to " + Material.getMaterial(id).toString());
			}
		}
		// Durability is narrowed to short here, so values outside the short range wrap around.
		item.setDurability((short)durability);
		return item;
	}
	
	/**
	 * Convenience form for a single-item stack.
	 */
	ItemStack getItemStack() {
		return getItemStack(1);
	}
	
	// Serializes this item to a delimited string, read back by OfferedItem(String, ItemFactory)
	String getDataString() {
		// The leading "1" is the format version; the String constructor rejects any other value.
		// The fields that follow are version, id, data, durability, item enchantments and the meta
		// block, in that fixed order.
		String result = "1" + Delimiter.offeredItemDataString;
		result += id + Delimiter.offeredItemDataString;
		result += data + Delimiter.offeredItemDataString;
		result += durability + Delimiter.offeredItemDataString;
		result += getEnchantsString(enchantments) + Delimiter.offeredItemDataString;
		// Refreshed here so a meta swapped in through setMeta is serialized under its real type,
		// since the switch below casts meta to the matching subtype.
		updateMetaType();
		// Every meta block starts with the type name, then display name, lore and enchants from
		// getMainProperties, then type-specific fields at index 4 onward, all joined by
		// Delimiter.meta. Absent values are written as Delimiter.none so positions stay fixed for
		// the reader.
		switch(metaType) {
			case NONE:
				result += "NONE";
				break;
			case GENERAL:
				result += "GENERAL";
				result += Delimiter.meta;
				result += getMainProperties(meta);
				break;
			case BOOK:
				BookMeta bookMeta = (BookMeta)this.meta;
				result += "BOOK";
				result += Delimiter.meta;
				result += getMainProperties(bookMeta);
				result += Delimiter.meta;
				if(bookMeta.hasAuthor()) result += bookMeta.getAuthor();
				else result += Delimiter.none;
				result += Delimiter.meta;
				if(bookMeta.hasPages()) result += getPagesString(bookMeta.getPages());
				else result += Delimiter.none;
				result += Delimiter.meta;
				if(bookMeta.hasTitle()) result += bookMeta.getTitle();
				else result += Delimiter.none;
				break;
			case ENCHANTMENT_STORAGE:
				EnchantmentStorageMeta storageMeta = (EnchantmentStorageMeta)this.meta;
				result += "ENCHANTMENT_STORAGE";
				result += Delimiter.meta;
				result += getMainProperties(storageMeta);
				result += Delimiter.meta;
				if(storageMeta.hasStoredEnchants()) result += getEnchantsString(storageMeta.getStoredEnchants());
				else result += Delimiter.none;
				break;
			case FIREWORK_EFFECT:
				FireworkEffectMeta effectMeta = (FireworkEffectMeta)this.meta;
				result += "FIREWORK_EFFECT";
				result += Delimiter.meta;
				result += getMainProperties(effectMeta);
				result += Delimiter.meta;
				if(effectMeta.hasEffect()) result += getEffectString(effectMeta.getEffect());
				else result += Delimiter.none;
				break;
			case FIREWORK:
				FireworkMeta fireworkMeta = (FireworkMeta)this.meta;
				result += "FIREWORK";
				result += Delimiter.meta;
				result += getMainProperties(fireworkMeta);
				result += Delimiter.meta;
				if(fireworkMeta.hasEffects()) result += getEffectsString(fireworkMeta.getEffects());
				else result += Delimiter.none;
				result += Delimiter.meta;
				// Power is always written as a number, with no none marker, unlike the optional
				// fields above.
				result += fireworkMeta.getPower();
				break;
			case LEATHER_ARMOR:
				LeatherArmorMeta leatherMeta = (LeatherArmorMeta)this.meta;
				result += "LEATHER_ARMOR";
				result += Delimiter.meta;
				result += getMainProperties(leatherMeta);
				result += Delimiter.meta;
				// The colour is always written, as a packed RGB integer.
				result += leatherMeta.getColor().asRGB();
				break;
			case MAP:
				MapMeta mapMeta = (MapMeta)this.meta;
				result += "MAP";
				result += Delimiter.meta;
				result += getMainProperties(mapMeta);
				result += Delimiter.meta;
				// Written as the text true or false, which Boolean.parseBoolean reads back.
				result += mapMeta.isScaling();
				break;
			case POTION:
				PotionMeta potionMeta = (PotionMeta)this.meta;
				result += "POTION";
				result += Delimiter.meta;
				result += getMainProperties(potionMeta);
				result += Delimiter.meta;
				if(potionMeta.hasCustomEffects()) result += getPotionEffectsString(potionMeta.getCustomEffects());
				else result += Delimiter.none;
				break;
			case SKULL:
				SkullMeta skullMeta = (SkullMeta)this.meta;
				result += "SKULL";
				result += Delimiter.meta;
				result += getMainProperties(skullMeta);
				result += Delimiter.meta;
				if(skullMeta.hasOwner()) result += skullMeta.getOwner();
				else result += Delimiter.none;
				break;
			default:
				break;
		}
		return result;
	}
	
	/**
	 * Reads the format written by getDataString. The parts hold version, id, data, durability,
	 * enchants and the meta block. If the version is not 1, the id is missing or not positive, or
	 * data or durability is missing or negative, the item is reset to id 0, data 0, durability 0,
	 * no enchantments and null meta, and parsing stops.
	 */
	OfferedItem(String dataString, ItemFactory itemFactory) {
		// String.split treats the delimiter as a regular expression, so delimiter values
		// containing regex metacharacters would split differently.
		String[] parts = dataString.split(Delimiter.offeredItemDataString);
		int version = 0;
		try {
			version = Integer.parseInt(parts[0]);
		} catch(Exception e) {}
		if(version != 1) {
			id = 0;
			data = 0;
			durability = 0;
			enchantments = new HashMap<Enchantment, Integer>();
			meta = null;
			updateMetaType();
			return;
		}
		// These locals shadow the fields of the same name, which is why the assignments below go
		// through this. to reach the fields.
		int id = -1;
		try {
			id = Integer.parseInt(parts[1]);
		} catch(Exception e) {}
		if(id <= 0) {
			this.id = 0;
			data = 0;
			durability = 0;
			enchantments = new HashMap<Enchantment, Integer>();
			meta = null;
			updateMetaType();
			return;
		}
		this.id = id;
		int data = -1;
		try {
			data = Integer.parseInt(parts[2]);
		} catch(Exception e) {}
		if(data < 0) {
			this.id = 0;
			this.data = 0;
			durability = 0;
			enchantments = new HashMap<Enchantment, Integer>();
			meta = null;
			updateMetaType();
			return;
		}
		this.data = data;
		int durability = -1;
		try {
			durability = Integer.parseInt(parts[3]);
		} catch(Exception e) {}
		if(durability < 0) {
			this.id = 0;
			this.data = 0;
			this.durability = 0;
			enchantments = new HashMap<Enchantment, Integer>();
			meta = null;
			updateMetaType();
			return;
		}
		this.durability = durability;
		enchantments = parseEnchants(parts[4]);
		// props[0] is the meta type name, props[1] to props[3] the display name, lore and
		// enchants, and props[4] onward the type-specific fields.
		String[] props = parts[5].split(Delimiter.meta);
		ItemMetaType storedType = ItemMetaType.valueOf(props[0]);
		// Starts from the factory's default meta for the material and layers the stored properties
		// onto it. For NONE, and for a stored type whose cast below does not apply to this
		// material, that default meta is kept with only the main properties, if any, applied.
		ItemMeta meta = itemFactory.getItemMeta(Material.getMaterial(id));
		switch(storedType) {
			case GENERAL:
				meta = setMainProperties(meta, props);
				break;
			case BOOK:
				meta = setMainProperties(meta, props);
				if(meta instanceof BookMeta) {
					BookMeta nmeta = (BookMeta)meta;
					// Indices follow the BOOK write order: author, then pages, then title.
					if(!props[4].equalsIgnoreCase(Delimiter.none)) nmeta.setAuthor(props[4]);
					if(!props[5].equalsIgnoreCase(Delimiter.none)) nmeta.setPages(parsePages(props[5]));
					if(!props[6].equalsIgnoreCase(Delimiter.none)) nmeta.setTitle(props[6]);
					meta = nmeta;
				}
				break;
			case ENCHANTMENT_STORAGE:
				meta = setMainProperties(meta, props);
				if(meta instanceof EnchantmentStorageMeta) {
					EnchantmentStorageMeta nmeta = (EnchantmentStorageMeta)meta;
					if(!props[4].equalsIgnoreCase(Delimiter.none)) {
						Map<Enchantment, Integer> enchantments = parseEnchants(props[4]);
						for(Iterator<Map.Entry<Enchantment, Integer>> iterator = enchantments.entrySet().iterator(); iterator.hasNext();) {
							Map.Entry<Enchantment, Integer> entry = iterator.next();
							nmeta.addStoredEnchant(entry.getKey(), entry.getValue(), true);
						}
					}
					meta = nmeta;
				}
				break;
			case FIREWORK_EFFECT:
				meta = setMainProperties(meta, props);
				if(meta instanceof FireworkEffectMeta) {
					FireworkEffectMeta nmeta = (FireworkEffectMeta)meta;
					if(!props[4].equalsIgnoreCase(Delimiter.none)) nmeta.setEffect(parseFireworkEffect(props[4]));
					meta = nmeta;
				}
				break;
			case FIREWORK:
				meta = setMainProperties(meta, props);
				if(meta instanceof FireworkMeta) {
					FireworkMeta nmeta = (FireworkMeta)meta;
					if(!props[4].equalsIgnoreCase(Delimiter.none)) nmeta.addEffects(parseFireworkEffects(props[4]));
					if(!props[5].equalsIgnoreCase(Delimiter.none)) {
						int power = 0;
						try {
							power = Integer.parseInt(props[5]);
						} catch(Exception e) {}
						nmeta.setPower(power);
					}
					meta = nmeta;
				}
				break;
			case LEATHER_ARMOR:
				meta = setMainProperties(meta, props);
				if(meta instanceof LeatherArmorMeta) {
					LeatherArmorMeta nmeta = (LeatherArmorMeta)meta;
					if(!props[4].equalsIgnoreCase(Delimiter.none)) {
						// The default leather colour is the fallback when the stored number does
						// not parse, and is also used when the field is marked none.
						int rgb = itemFactory.getDefaultLeatherColor().asRGB();
						try {
							rgb = Integer.parseInt(props[4]);
						} catch(Exception e) {}
						nmeta.setColor(Color.fromRGB(rgb));
					} else nmeta.setColor(itemFactory.getDefaultLeatherColor());
					meta = nmeta;
				}
				break;
			case MAP:
				meta = setMainProperties(meta, props);
				// Unlike the other cases, the none check sits in the type test itself, so a none
				// scaling field leaves the meta's default scaling untouched.
				if((meta instanceof MapMeta) && !props[4].equalsIgnoreCase(Delimiter.none)) {
					MapMeta nmeta = (MapMeta)meta;
					boolean scale = false;
					try {
						scale = Boolean.parseBoolean(props[4]);
					} catch(Exception e) {}
					nmeta.setScaling(scale);
					meta = nmeta;
				}
				break;
			case POTION:
				meta = setMainProperties(meta, props);
				if(meta instanceof PotionMeta) {
					PotionMeta nmeta = (PotionMeta)meta;
					if(!props[4].equalsIgnoreCase(Delimiter.none)) {
						List<PotionEffect> effects = parsePotionEffects(props[4]);
						for(Iterator<PotionEffect> iterator = effects.iterator(); iterator.hasNext();) {
							PotionEffect effect = iterator.next();
							// The true argument lets an added effect overwrite an existing effect
							// of the same type.
							nmeta.addCustomEffect(effect, true);
						}
					}
					meta = nmeta;
				}
				break;
			case SKULL:
				meta = setMainProperties(meta, props);
				if(meta instanceof SkullMeta) {
					SkullMeta nmeta = (SkullMeta)meta;
					if(!props[4].equalsIgnoreCase(Delimiter.none)) nmeta.setOwner(props[4]);
					meta = nmeta;
				}
				break;
			default:
				break;
		}
		// Assigned to the field only now, after the local meta has been fully built; metaType is
		// then refreshed to match.
		this.meta = meta;
		updateMetaType();
	}
	
	/**
	 * Joins lore lines with Delimiter.lore; parseLore splits them back apart.
	 */
	static String getLoreString(List<String> list) {
		String result = "";
		boolean first = true;
		for(int i = 0; i < list.size(); i++) {
			if(first) first = false;
			else result += Delimiter.lore;
			result += list.get(i);
		}
		return result;
	}
	
	static List<String> parseLore(String string) {
		List<String> result = new ArrayList<String>();
		String[] parts = string.split(Delimiter.lore);
		for(int i = 0; i < parts.length; i++) {
			result.add(parts[i]);
		}
		return result;
	}
	
	static String getPagesString(List<String> list) {
		String result = "";
		boolean first = true;
		for(int i = 0; i < list.size(); i++) {
			if(first) first = false;
			else result += Delimiter.pages;
			result += getPageString(list.get(i));
		}
		return result;
	}
	
	/**
	 * Converts every line-break form to the Delimiter.newLine token so page text cannot break the
	 * surrounding format. parsePage turns the token back into "\n" only, so a page holding
	 * "a\r\nb" comes back as "a\nb".
	 */
	static String getPageString(String string) {
		return string.replaceAll("\\r\\n|\\r|\\n", Delimiter.newLine).replace(System.getProperty("line.separator"), Delimiter.newLine).replace("\n", Delimiter.newLine).replace("\r", Delimiter.newLine);
	}
	
	static List<String> parsePages(String string) {
		List<String> result = new ArrayList<String>();
		String[] parts = string.split(Delimiter.pages);
		for(int i = 0; i < parts.length; i++) {
			result.add(parsePage(parts[i]));
		}
		return result;
	}
	
	static String parsePage(String string) {
		return string.replace(Delimiter.newLine, "\n");
	}
	
	static String getColorsString(List<Color> list) {
		String result = "";
		boolean first = true;
		for(int i = 0; i < list.size(); i++) {
			if(first) first = false;
			else result += Delimiter.color;
			result += list.get(i).asRGB();
		}
		return result;
	}
	
	/**
	 * Entries that do not parse as integers are skipped. An empty colour list is written as an
	 * empty string, which splits into one empty entry, fails to parse and so comes back as an
	 * empty list.
	 */
	static List<Color> parseColors(String string) {
		List<Color> result = new ArrayList<Color>();
		String[] parts = string.split(Delimiter.color);
		for(int i = 0; i < parts.length; i++) {
			int rgb = -1;
			try {
				rgb = Integer.parseInt(parts[i]);
			} catch(Exception e) {}
			// -1 is only the not-parsed marker; colours written by asRGB lie between 0 and
			// 0xFFFFFF and never equal it.
			if(rgb != -1) result.add(Color.fromRGB(rgb));
		}
		return result;
	}
	
	/**
	 * Writes each enchantment as its name, Delimiter.enchantLevel and its level, with entries
	 * joined by Delimiter.enchants; entries come in the map's iteration order.
	 */
	static String getEnchantsString(Map<Enchantment, Integer> enchants) {
		String result = "";
		boolean first = true;
		for(Iterator<Map.Entry<Enchantment, Integer>> iterator = enchants.entrySet().iterator(); iterator.hasNext();) {
			if(first) first = false;
			else result += Delimiter.enchants;
			Map.Entry<Enchantment, Integer> entry = iterator.next();
			result += entry.getKey().getName() + Delimiter.enchantLevel + entry.getValue().intValue();
		}
		return result;
	}
	
	/**
	 * An entry without a parseable level after the level delimiter is dropped. An empty input
	 * string therefore yields an empty map: the single empty part has no index 1, the lookup
	 * throws, the catch leaves level at -1, and nothing is added.
	 */
	static Map<Enchantment, Integer> parseEnchants(String enchantsString) {
		String[] parts = enchantsString.split(Delimiter.enchants);
		Map<Enchantment, Integer> result = new HashMap<Enchantment, Integer>();
		for(int i = 0; i < parts.length; i++) {
			String[] levelParts = parts[i].split(Delimiter.enchantLevel);
			int level = -1;
			try {
				level = Integer.parseInt(levelParts[1]);
			} catch(Exception e) {}
			if(level >= 0) result.put(Enchantment.getByName(levelParts[0]), level);
		}
		return result;
	}
	
	/**
	 * Produces the three shared fields at props[1] to props[3]; the caller writes the type name
	 * and the delimiter in front of them.
	 */
	static String getMainProperties(ItemMeta meta) {
		String result = "";
		if(meta.hasDisplayName()) result += meta.getDisplayName();
		else result += Delimiter.none;
		result += Delimiter.meta;
		if(meta.hasLore()) result += getLoreString(meta.getLore());
		else result += Delimiter.none;
		result += Delimiter.meta;
		if(meta.hasEnchants()) result += getEnchantsString(meta.getEnchants());
		else result += Delimiter.none;
		return result;
	}
	
	/**
	 * Mutates the given meta and returns that same object. Enchants are added with the level
	 * restriction ignored, so stored levels above the normal maximum are kept.
	 */
	static ItemMeta setMainProperties(ItemMeta meta, String[] properties) {
		if(!properties[1].equalsIgnoreCase(Delimiter.none)) meta.setDisplayName(properties[1]);
		if(!properties[2].equalsIgnoreCase(Delimiter.none)) meta.setLore(parseLore(properties[2]));
		if(!properties[3].equalsIgnoreCase(Delimiter.none)) {
			Map<Enchantment, Integer> enchantments = parseEnchants(properties[3]);
			for(Iterator<Map.Entry<Enchantment, Integer>> iterator = enchantments.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry<Enchantment, Integer> entry = iterator.next();
				meta.addEnchant(entry.getKey(), entry.getValue(), true);
			}
		}
		return meta;
	}
	
	/**
	 * Writes colours, fade colours, effect type name, flicker and trail, in that order, joined by
	 * Delimiter.fireworkEffect; parseFireworkEffect reads the same five positions.
	 */
	static String getEffectString(FireworkEffect effect) {
		String result = "";
		result += getColorsString(effect.getColors());
		result += Delimiter.fireworkEffect;
		result += getColorsString(effect.getFadeColors());
		result += Delimiter.fireworkEffect;
		result += effect.getType().name();
		result += Delimiter.fireworkEffect;
		result += effect.hasFlicker();
		result += Delimiter.fireworkEffect;
		result += effect.hasTrail();
		return result;
	}
	
	static FireworkEffect parseFireworkEffect(String string) {
		String[] parts = string.split(Delimiter.fireworkEffect);
		List<Color> colors = parseColors(parts[0]);
		List<Color> fade = parseColors(parts[1]);
		// The type must be an exact FireworkEffect.Type constant name, as written by
		// getEffectString.
		FireworkEffect.Type type = FireworkEffect.Type.valueOf(parts[2]);
		boolean flicker = false;
		try {
			flicker = Boolean.parseBoolean(parts[3]);
		} catch(Exception e) {}
		boolean trail = false;
		try {
			trail = Boolean.parseBoolean(parts[4]);
		} catch(Exception e) {}
		// Flicker and trail are added only when true, since the builder starts with both off.
		FireworkEffect.Builder builder = FireworkEffect.builder().withColor(colors).withFade(fade).with(type);
		if(flicker) builder = builder.withFlicker();
		if(trail) builder = builder.withTrail();
		return builder.build();
	}
	
	/**
	 * Joins whole effects with Delimiter.fireworkEffects, which must differ from
	 * Delimiter.fireworkEffect so the two levels can be split apart again.
	 */
	static String getEffectsString(List<FireworkEffect> effects) {
		String result = "";
		boolean first = true;
		for(int i = 0; i < effects.size(); i++) {
			if(first) first = false;
			else result += Delimiter.fireworkEffects;
			result += getEffectString(effects.get(i));
		}
		return result;
	}
	
	static List<FireworkEffect> parseFireworkEffects(String string) {
		String[] parts = string.split(Delimiter.fireworkEffects);
		List<FireworkEffect> result = new ArrayList<FireworkEffect>();
		for(int i = 0; i < parts.length; i++) {
			result.add(parseFireworkEffect(parts[i]));
		}
		return result;
	}
	
	static String getPotionEffectsString(List<PotionEffect> effects) {
		String result = "";
		boolean first = true;
		for(int i = 0; i < effects.size(); i++) {
			if(first) first = false;
			else result += Delimiter.potionEffects;
			result += getPotionEffectString(effects.get(i));
		}
		return result;
	}
	
	static List<PotionEffect> parsePotionEffects(String string) {
		List<PotionEffect> result = new ArrayList<PotionEffect>();
		String[] parts = string.split(Delimiter.potionEffects);
		for(int i = 0; i < parts.length; i++) {
			result.add(parsePotionEffect(parts[i]));
		}
		return result;
	}
	
	/**
	 * Field order is amplifier, duration, type description, ambient, matching
	 * getPotionEffectString. Only the name part of the type description is used to look up the
	 * type. A duration or amplifier that does not parse falls back to 1.
	 */
	static PotionEffect parsePotionEffect(String string) {
		String[] parts = string.split(Delimiter.potionEffect);
		PotionEffectType type = PotionEffectType.getByName(parts[2].split(Delimiter.potionEffectType)[0]);
		int duration = 1;
		try {
			duration = Integer.parseInt(parts[1]);
		} catch(Exception e) {}
		int amplifier = 1;
		try {
			amplifier = Integer.parseInt(parts[0]);
		} catch(Exception e) {}
		boolean ambient = false;
		try {
			ambient = Boolean.parseBoolean(parts[3]);
		} catch(Exception e) {}
		return new PotionEffect(type, duration, amplifier, ambient);
	}
	
	static String getPotionEffectString(PotionEffect effect) {
		String result = "";
		result += effect.getAmplifier();
		result += Delimiter.potionEffect;
		result += effect.getDuration();
		result += Delimiter.potionEffect;
		result += getPotionEffectTypeString(effect.getType());
		result += Delimiter.potionEffect;
		result += effect.isAmbient();
		return result;
	}
	
	/**
	 * Writes name, duration modifier, id and whether the effect is instant; parsePotionEffect
	 * reads back only the name.
	 */
	static String getPotionEffectTypeString(PotionEffectType type) {
		String result = "";
		result += type.getName();
		result += Delimiter.potionEffectType;
		result += type.getDurationModifier();
		result += Delimiter.potionEffectType;
		result += type.getId();
		result += Delimiter.potionEffectType;
		result += type.isInstant();
		return result;
	}
	
	/**
	 * Compares two live stacks by type, durability, enchantments and, when both have meta,
	 * ItemMeta.equals. The same reference, including two nulls, matches; a single null does not.
	 * Stacks where only one side has meta never match. Amounts are not compared.
	 */
	static boolean match(ItemStack item1, ItemStack item2) {
		if(item1 == item2) {
		    return true;
		}
		if (item1 == null || item2 == null) return false;
		if(item1.getType() != item2.getType()) return false;
		if(item1.getDurability() != item2.getDurability()) return false;
		if(!(item1.getEnchantments().equals(item2.getEnchantments()))) return false;
		if(item1.hasItemMeta() == false && item2.hasItemMeta() == false) {
			return true;
		}
		if(item1.hasItemMeta() && item2.hasItemMeta()) {
			return item1.getItemMeta().equals(item2.getItemMeta());
		}
		return false;
	}
	
	/**
	 * The display name comes from the plugin's name manager, looked up with this item.
	 */
	String getName() {
		return GrandExchange.getStaticPlugin().getNameManager().getName(this);
	}
	
}
