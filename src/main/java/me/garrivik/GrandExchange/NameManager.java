/*
 * Loads item, data-value, enchantment and potion-effect name tables from text files into lookup
 * maps, then uses them in two directions: parsing words a player types into ids, data values,
 * enchantments and durability percentages, and rendering an offered item as a display name. The
 * three recognized-value loaders fill the name-to-value maps read by readIdAndData, readData and
 * parseEnchantment. The six output loaders fill the id- and type-keyed maps read by getFullName,
 * getAbbName and getName. Until load runs every map is empty, so lookups fall back to Material
 * names or a localized unknown-item message. Input parsing strips underscores and hyphens and
 * lower-cases the text to match the lower-cased keys stored at load time.
 */
package me.garrivik.GrandExchange;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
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

class NameManager
{
	/**
	 * Owning plugin, used here for logging, the file manager, the language manager and the
	 * server's item factory.
	 */
	GrandExchange plugin;
	
	/**
	 * Full display names keyed by item id, then data value, filled only from "id:data=name" lines;
	 * getFullName checks this map before the id-wide defaults.
	 */
	HashMap<Integer, HashMap<Integer, String>> fullItemNamesByIdAndData = new HashMap<Integer, HashMap<Integer, String>>();
	/**
	 * Full display names from "id=name" lines with no data part, used as the per-id default when
	 * the exact data value has no entry.
	 */
	HashMap<Integer, String> fullItemNamesById = new HashMap<Integer, String>();
	/**
	 * Abbreviated counterpart of fullItemNamesByIdAndData, read by getAbbName.
	 */
	HashMap<Integer, HashMap<Integer, String>> abbItemNamesByIdAndData = new HashMap<Integer, HashMap<Integer, String>>();
	/**
	 * Abbreviated counterpart of fullItemNamesById, read by getAbbName.
	 */
	HashMap<Integer, String> abbItemNamesById = new HashMap<Integer, String>();
	/**
	 * Full enchantment display names keyed by the Bukkit enchantment, filled from the full output
	 * file.
	 */
	HashMap<Enchantment, String> fullNamesByEnchantments = new HashMap<Enchantment, String>();
	/**
	 * Abbreviated enchantment names; getName prefixes each enchantment level with these inside its
	 * bracketed fragments.
	 */
	HashMap<Enchantment, String> abbNamesByEnchantments = new HashMap<Enchantment, String>();
	/**
	 * Full potion-effect display names keyed by effect type, filled from the full output file.
	 */
	HashMap<PotionEffectType, String> fullNamesByPotionEffects = new HashMap<PotionEffectType, String>();
	/**
	 * Abbreviated potion-effect names, used by getName for each custom effect of a potion.
	 */
	HashMap<PotionEffectType, String> abbNamesByPotionEffects = new HashMap<PotionEffectType, String>();
	/**
	 * Lower-cased typed alias to enchantment; parseEnchantment checks it before scanning
	 * Enchantment.values().
	 */
	HashMap<String, Enchantment> enchantmentsByName = new HashMap<String, Enchantment>();
	/**
	 * Lower-cased typed item name to item id, from the recognized id file.
	 */
	HashMap<String, Integer> idsByItemName = new HashMap<String, Integer>();
	/**
	 * Lower-cased typed item name to data value, holding only names whose line had a parseable
	 * data part; a name absent here gets data NONE from readIdAndData.
	 */
	HashMap<String, Integer> datasByItemName = new HashMap<String, Integer>();
	/**
	 * Per item id, lower-cased data names to data values, from "id:data=names" lines of the
	 * recognized data file; readData consults it first.
	 */
	HashMap<Integer, HashMap<String, Integer>> datasByDataName = new HashMap<Integer, HashMap<String, Integer>>();
	
	/**
	 * Sentinel for "no value". Ids are accepted only above 0 and data or percentages only at 0 or
	 * more, so -1 never collides with a real result.
	 */
	static int NONE = -1;
	
	/**
	 * Characters treated as digits when readEnchantments splits input into name and level runs;
	 * membership is tested with contains on one-character substrings.
	 */
	static String digits = "0123456789";

	/**
	 * Stores the plugin only; the maps stay empty until load is called.
	 */
	NameManager(GrandExchange p)
	{
		plugin = p;
	}
	
	/**
	 * The recognized-value files feed input parsing and the output files feed display. Each fills
	 * its own maps, so their order does not matter. A missing file is exported from the jar and
	 * then read in the same call.
	 */
	void load()
	{
		loadRecognizedIdValues();
		loadRecognizedDataValues();
		loadRecognizedEnchantmentValues();
		
		loadOutputItemNamesFull();
		loadOutputItemNamesAbbreviated();
		loadOutputEnchantmentNamesFull();
		loadOutputEnchantmentNamesAbbreviated();
		loadOutputPotionEffectNamesFull();
		loadOutputPotionEffectNamesAbbreviated();
	}
	
	/**
	 * Fills idsByItemName for every alias on a line, and also datasByItemName when the identifier
	 * has a data part.
	 */
	private void loadRecognizedIdValues()
	{
		String fname = FileManager.recognized_id_values;
		File file = new File(fname);
		if (file.exists())
		{
			BufferedReader stream = FileManager.createReadStream(fname);
			try
			{
				for (String line = stream.readLine(); line != null; line = stream.readLine())
				{
					// Lines are "id=names" or "id:data=names", with names separated by commas.
					// Only the text before the first "=" and the text between it and any second
					// "=" are used, and "#" lines are comments.
					if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains("="))
					{
						// The -1 limit keeps trailing empty strings, so "5=" gives ["5", ""];
						// because the line contains "=", parts[1] always exists.
						String[] parts = line.split("=", -1);
						String identifier = parts[0];
						String names = parts[1];
						// Aliases are taken exactly as written between commas, without trimming,
						// so a space after a comma becomes part of the key.
						String[] namesArray = names.split(",");
						
						// Both start at NONE, so a part that fails to parse stays -1 and is
						// rejected by the checks below.
						int id = NONE;
						int data = NONE;
						if (identifier.contains(":"))
						{
							// "35:14" gives id 35 and data 14. "35:" splits to a single element,
							// so reading idAndData[1] throws, the catch swallows it, and data
							// stays NONE.
							String[] idAndData = identifier.split(":");
							try
							{
								id = Integer.parseInt(idAndData[0]);
							}
							catch (Exception e)
							{
							}
							try
							{
								data = Integer.parseInt(idAndData[1]);
							}
							catch (Exception e)
							{
							}
						}
						else
						{
							try
							{
								id = Integer.parseInt(identifier);
							}
							catch (Exception e)
							{
							}
						}
						
						// Ids of 0 or below, including a failed parse, are skipped; a later line
						// with the same alias overwrites the earlier id.
						if (id > 0)
						{
							for (String name : namesArray)
							{
								idsByItemName.put(name.toLowerCase(), id);
								if (data >= 0)
								{
									datasByItemName.put(name.toLowerCase(), data);
								}
							}
						}
					}
				}
			}
			catch (IOException e)
			{
				// A read error ends the loop but keeps the entries already stored; the close below
				// still runs.
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}

			// Closing sits outside the reading try so it happens after a read error as well as
			// after a normal end of file.
			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while closing stream of " + fname);
				e.printStackTrace();
			}
		}
		else
		{
			plugin.logc(ChatColor.YELLOW + "No recognized id values found! File will be created.");
			// The recursive call below reads the exported copy through the file.exists branch.
			plugin.getFileManager().exportFromJar(FileManager.JAR_recognized_id_values, FileManager.recognized_id_values);
			loadRecognizedIdValues();
		}
	}
	
	/**
	 * Only identifiers containing ":" add anything here; an "id=names" line without a data part is
	 * ignored by this loader.
	 */
	private void loadRecognizedDataValues()
	{
		String fname = FileManager.recognized_data_values;
		File file = new File(fname);
		if (file.exists())
		{
			BufferedReader stream = FileManager.createReadStream(fname);
			try
			{
				for (String line = stream.readLine(); line != null; line = stream.readLine())
				{
					if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains("="))
					{
						String[] parts = line.split("=", -1);
						String identifier = parts[0];
						String names = parts[1];
						String[] namesArray = names.split(",");
						
						int id = NONE;
						int data = NONE;
						if (identifier.contains(":"))
						{
							String[] idAndData = identifier.split(":");
							try
							{
								id = Integer.parseInt(idAndData[0]);
							}
							catch (Exception e)
							{
							}
							try
							{
								data = Integer.parseInt(idAndData[1]);
							}
							catch (Exception e)
							{
							}
							
							// Both parts must parse, with id above 0 and data 0 or more;
							// "35:14=red,r" makes "red" and "r" map to 14 under id 35.
							if (id > 0 && data >= 0)
							{
								HashMap<String, Integer> map;
								// Reusing the existing inner map lets several lines for one id
								// accumulate; the put afterwards matters only when the map is new.
								if (datasByDataName.containsKey(id))
								{
									map = datasByDataName.get(id);
								}
								else
								{
									map = new HashMap<String, Integer>();
								}
								for (String name : namesArray)
								{
									map.put(name.toLowerCase(), data);
								}
								datasByDataName.put(id, map);
							}
						}
					}
				}
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}

			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while closing stream of " + fname);
				e.printStackTrace();
			}
		}
		else
		{
			plugin.logc(ChatColor.YELLOW + "No recognized data values found! File will be created.");
			plugin.getFileManager().exportFromJar(FileManager.JAR_recognized_data_values, FileManager.recognized_data_values);
			loadRecognizedDataValues();
		}
	}
	
	/**
	 * Maps each comma-separated alias to the enchantment named by the identifier.
	 */
	private void loadRecognizedEnchantmentValues()
	{
		String fname = FileManager.recognized_enchantment_values;
		File file = new File(fname);
		if (file.exists())
		{
			BufferedReader stream = FileManager.createReadStream(fname);
			try
			{
				for (String line = stream.readLine(); line != null; line = stream.readLine())
				{
					if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains("="))
					{
						String[] parts = line.split("=", -1);
						String identifier = parts[0];
						String names = parts[1];
						String[] namesArray = names.split(",");
						
						// The identifier is upper-cased before the Bukkit lookup, so it may be
						// written in any case; an unknown name returns null and the whole line is
						// skipped.
						Enchantment enchantment = Enchantment.getByName(identifier.toUpperCase());
						if (enchantment != null)
						{
							for (String name : namesArray)
							{
								enchantmentsByName.put(name.toLowerCase(), enchantment);
							}
						}
					}
				}
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}

			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while closing stream of " + fname);
				e.printStackTrace();
			}
		}
		else
		{
			plugin.logc(ChatColor.YELLOW + "No recognized enchantment values found! File will be created.");
			plugin.getFileManager().exportFromJar(FileManager.JAR_recognized_enchantment_values, FileManager.recognized_enchantment_values);
			loadRecognizedEnchantmentValues();
		}
	}
	
	/**
	 * Each line holds one display name, the text between the first and any second "=", with commas
	 * kept as part of the name.
	 */
	private void loadOutputItemNamesFull()
	{
		String fname = FileManager.output_item_names_full;
		File file = new File(fname);
		if (file.exists())
		{
			BufferedReader stream = FileManager.createReadStream(fname);
			try
			{
				for (String line = stream.readLine(); line != null; line = stream.readLine())
				{
					if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains("="))
					{
						String[] parts = line.split("=", -1);
						String identifier = parts[0];
						String name = parts[1];
						
						int id = NONE;
						int data = NONE;
						if (identifier.contains(":"))
						{
							String[] idAndData = identifier.split(":");
							try
							{
								id = Integer.parseInt(idAndData[0]);
							}
							catch (Exception e)
							{
							}
							try
							{
								data = Integer.parseInt(idAndData[1]);
							}
							catch (Exception e)
							{
							}
						}
						else
						{
							try
							{
								id = Integer.parseInt(identifier);
							}
							catch (Exception e)
							{
							}
						}
						
						// With a data part the name goes into the per-data map, otherwise it
						// becomes the id-wide default: "17:2=Birch" is stored under id 17 data 2,
						// "17=Log" under id 17 alone.
						if (id > 0)
						{
							if (data >= 0)
							{
								HashMap<Integer, String> map;
								if (fullItemNamesByIdAndData.containsKey(id))
								{
									map = fullItemNamesByIdAndData.get(id);
								}
								else
								{
									map = new HashMap<Integer, String>();
								}
								map.put(data, name);
								fullItemNamesByIdAndData.put(id, map);
							}
							else
							{
								fullItemNamesById.put(id, name);
							}
						}
					}
				}
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}

			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while closing stream of " + fname);
				e.printStackTrace();
			}
		}
		else
		{
			plugin.logc(ChatColor.YELLOW + "No output item names (full) found! File will be created.");
			plugin.getFileManager().exportFromJar(FileManager.JAR_output_item_names_full, FileManager.output_item_names_full);
			loadOutputItemNamesFull();
		}
	}
	
	/**
	 * Same line format and rules as the full item names, filling the abbreviated maps that getName
	 * uses when it appends detail fragments.
	 */
	private void loadOutputItemNamesAbbreviated()
	{
		String fname = FileManager.output_item_names_abbreviated;
		File file = new File(fname);
		if (file.exists())
		{
			BufferedReader stream = FileManager.createReadStream(fname);
			try
			{
				for (String line = stream.readLine(); line != null; line = stream.readLine())
				{
					if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains("="))
					{
						String[] parts = line.split("=", -1);
						String identifier = parts[0];
						String name = parts[1];
						
						int id = NONE;
						int data = NONE;
						if (identifier.contains(":"))
						{
							String[] idAndData = identifier.split(":");
							try
							{
								id = Integer.parseInt(idAndData[0]);
							}
							catch (Exception e)
							{
							}
							try
							{
								data = Integer.parseInt(idAndData[1]);
							}
							catch (Exception e)
							{
							}
						}
						else
						{
							try
							{
								id = Integer.parseInt(identifier);
							}
							catch (Exception e)
							{
							}
						}
						
						if (id > 0)
						{
							if (data >= 0)
							{
								HashMap<Integer, String> map;
								if (abbItemNamesByIdAndData.containsKey(id))
								{
									map = abbItemNamesByIdAndData.get(id);
								}
								else
								{
									map = new HashMap<Integer, String>();
								}
								map.put(data, name);
								abbItemNamesByIdAndData.put(id, map);
							}
							else
							{
								abbItemNamesById.put(id, name);
							}
						}
					}
				}
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}

			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while closing stream of " + fname);
				e.printStackTrace();
			}
		}
		else
		{
			plugin.logc(ChatColor.YELLOW + "No output item names (abbreviated) found! File will be created.");
			plugin.getFileManager().exportFromJar(FileManager.JAR_output_item_names_abbreviated, FileManager.output_item_names_abbreviated);
			loadOutputItemNamesAbbreviated();
		}
	}
	
	/**
	 * One full display name per enchantment; unknown identifiers are skipped and a later line for
	 * the same enchantment replaces the earlier name.
	 */
	private void loadOutputEnchantmentNamesFull()
	{
		String fname = FileManager.output_enchantment_names_full;
		File file = new File(fname);
		if (file.exists())
		{
			BufferedReader stream = FileManager.createReadStream(fname);
			try
			{
				for (String line = stream.readLine(); line != null; line = stream.readLine())
				{
					if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains("="))
					{
						String[] parts = line.split("=", -1);
						String identifier = parts[0];
						String name = parts[1];
						
						Enchantment enchantment = Enchantment.getByName(identifier.toUpperCase());
						if (enchantment != null)
						{
							fullNamesByEnchantments.put(enchantment, name);
						}
					}
				}
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}

			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while closing stream of " + fname);
				e.printStackTrace();
			}
		}
		else
		{
			plugin.logc(ChatColor.YELLOW + "No output enchantment names (full) found! File will be created.");
			plugin.getFileManager().exportFromJar(FileManager.JAR_output_enchantment_names_full, FileManager.output_enchantment_names_full);
			loadOutputEnchantmentNamesFull();
		}
	}
	
	/**
	 * Same rules as the full enchantment names, filling abbNamesByEnchantments.
	 */
	private void loadOutputEnchantmentNamesAbbreviated()
	{
		String fname = FileManager.output_enchantment_names_abbreviated;
		File file = new File(fname);
		if (file.exists())
		{
			BufferedReader stream = FileManager.createReadStream(fname);
			try
			{
				for (String line = stream.readLine(); line != null; line = stream.readLine())
				{
					if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains("="))
					{
						String[] parts = line.split("=", -1);
						String identifier = parts[0];
						String name = parts[1];
						
						Enchantment enchantment = Enchantment.getByName(identifier.toUpperCase());
						if (enchantment != null)
						{
							abbNamesByEnchantments.put(enchantment, name);
						}
					}
				}
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}

			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while closing stream of " + fname);
				e.printStackTrace();
			}
		}
		else
		{
			plugin.logc(ChatColor.YELLOW + "No output enchantment names (abbreviated) found! File will be created.");
			plugin.getFileManager().exportFromJar(FileManager.JAR_output_enchantment_names_abbreviated, FileManager.output_enchantment_names_abbreviated);
			loadOutputEnchantmentNamesAbbreviated();
		}
	}
	
	/**
	 * One full display name per potion effect type; identifiers Bukkit does not know are skipped.
	 */
	private void loadOutputPotionEffectNamesFull()
	{
		String fname = FileManager.output_potion_effect_names_full;
		File file = new File(fname);
		if (file.exists())
		{
			BufferedReader stream = FileManager.createReadStream(fname);
			try
			{
				for (String line = stream.readLine(); line != null; line = stream.readLine())
				{
					if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains("="))
					{
						String[] parts = line.split("=", -1);
						String identifier = parts[0];
						String name = parts[1];
						
						PotionEffectType type = PotionEffectType.getByName(identifier.toUpperCase());
						if (type != null)
						{
							fullNamesByPotionEffects.put(type, name);
						}
					}
				}
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}

			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while closing stream of " + fname);
				e.printStackTrace();
			}
		}
		else
		{
			plugin.logc(ChatColor.YELLOW + "No output potion effect names (full) found! File will be created.");
			plugin.getFileManager().exportFromJar(FileManager.JAR_output_potion_effect_names_full, FileManager.output_potion_effect_names_full);
			loadOutputPotionEffectNamesFull();
		}
	}
	
	/**
	 * Same rules as the full potion-effect names, filling abbNamesByPotionEffects.
	 */
	private void loadOutputPotionEffectNamesAbbreviated()
	{
		String fname = FileManager.output_potion_effect_names_abbreviated;
		File file = new File(fname);
		if (file.exists())
		{
			BufferedReader stream = FileManager.createReadStream(fname);
			try
			{
				for (String line = stream.readLine(); line != null; line = stream.readLine())
				{
					if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains("="))
					{
						String[] parts = line.split("=", -1);
						String identifier = parts[0];
						String name = parts[1];
						
						PotionEffectType type = PotionEffectType.getByName(identifier.toUpperCase());
						if (type != null)
						{
							abbNamesByPotionEffects.put(type, name);
						}
					}
				}
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}

			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				plugin.logWarning("Unexpected exception while closing stream of " + fname);
				e.printStackTrace();
			}
		}
		else
		{
			plugin.logc(ChatColor.YELLOW + "No output potion effects names (abbreviated) found! File will be created.");
			plugin.getFileManager().exportFromJar(FileManager.JAR_output_potion_effect_names_abbreviated, FileManager.output_potion_effect_names_abbreviated);
			loadOutputPotionEffectNamesAbbreviated();
		}
	}
	
	/**
	 * An item with no meta, enchantments or durability gets only its full name. Otherwise each
	 * detail becomes a bracketed fragment in a fixed order: durability, enchantments, then
	 * meta-specific fragments. If any fragment was produced, the result is the abbreviated name
	 * plus the fragments joined by LanguageManager.combine. If none was, the full name is
	 * returned.
	 */
	@SuppressWarnings("deprecation")
	String getName(OfferedItem item)
	{
		if (!item.hasMeta() && !item.hasEnchantments() && !item.hasDurability())
		{
			return getFullName(item.getId(), item.getData());
		}
		ArrayList<String> additional = new ArrayList<String>();
		if (item.hasDurability())
		{
			// A durability percentage of 75 gives the fragment "(75%)".
			additional.add("(" + item.getDurabilityPercentage() + "%)");
		}
		if (item.hasEnchantments())
		{
			Map<Enchantment, Integer> enchantments = item.getEnchantments();
			// Entries are joined with "+" in the map's iteration order; two enchantments with
			// abbreviations X and Y at levels 3 and 2 give "(X3+Y2)".
			String enchantmentsString = "(";
			boolean first = true;
			for (Iterator<Map.Entry<Enchantment, Integer>> iterator = enchantments.entrySet().iterator(); iterator.hasNext();)
			{
				// The flag stops a "+" from being written before the first entry.
				if (first)
				{
					first = false;
				}
				else
				{
					enchantmentsString += "+";
				}
				Map.Entry<Enchantment, Integer> entry = iterator.next();
				enchantmentsString += abbNamesByEnchantments.get(entry.getKey()) + entry.getValue();
			}
			enchantmentsString += ")";
			additional.add(enchantmentsString);
		}
		if (item.hasMeta())
		{
			ItemMeta meta = item.getMeta();
			// hasMeta alone does not guarantee a meta object, so a null meta simply adds no
			// fragment.
			if (meta != null)
			{
				// The meta kind picks one branch, and each branch also checks instanceof before
				// casting, so a kind that does not match the object adds nothing.
				ItemMetaType metaType = ItemMetaTypeManager.getMetaType(meta);
				switch (metaType)
				{
					case GENERAL:
						// A display name takes precedence over lore, and only the first lore line
						// is used; either is passed through shorten with a length of 12.
						if (meta.hasDisplayName())
						{
							additional.add("(\"" + LanguageManager.shorten(meta.getDisplayName(), 12) + "\")");
						}
						else if (meta.hasLore())
						{
							List<String> lore = meta.getLore();
							// An empty lore list adds no fragment.
							if (lore.size() > 0)
							{
								additional.add("(\"" + LanguageManager.shorten(lore.get(0), 12) + "\")");
							}
						}
						break;
					case BOOK:
						if (meta instanceof BookMeta)
						{
							BookMeta bookMeta = (BookMeta) meta;
							if (bookMeta.hasTitle())
							{
								additional.add("(\"" + LanguageManager.shorten(bookMeta.getTitle(), 12) + "\")");
							}
						}
						break;
					case ENCHANTMENT_STORAGE:
						if (meta instanceof EnchantmentStorageMeta)
						{
							EnchantmentStorageMeta enchantmentStorageMeta = (EnchantmentStorageMeta) meta;
							// Stored enchantments, as on enchanted books, are formatted exactly
							// like the item's own enchantments above.
							if (enchantmentStorageMeta.hasStoredEnchants())
							{
								Map<Enchantment, Integer> enchantments = enchantmentStorageMeta.getStoredEnchants();
								String enchantmentsString = "(";
								boolean first = true;
								for (Iterator<Map.Entry<Enchantment, Integer>> iterator = enchantments.entrySet().iterator(); iterator.hasNext();)
								{
									if (first)
									{
										first = false;
									}
									else
									{
										enchantmentsString += "+";
									}
									Map.Entry<Enchantment, Integer> entry = iterator.next();
									enchantmentsString += abbNamesByEnchantments.get(entry.getKey()) + entry.getValue();
								}
								enchantmentsString += ")";
								additional.add(enchantmentsString);
							}
						}
						break;
					case FIREWORK_EFFECT:
						if (meta instanceof FireworkEffectMeta)
						{
							FireworkEffectMeta fireworkEffectMeta = (FireworkEffectMeta) meta;
							// Individual firework effects are not described; one localized marker
							// fragment stands for all of them.
							if (fireworkEffectMeta.hasEffect())
							{
								additional.add("(" + plugin.getLanguageManager().getMessage("item.firework.effects") + ")");
							}
						}
						break;
					case FIREWORK:
						if (meta instanceof FireworkMeta)
						{
							FireworkMeta fireworkMeta = (FireworkMeta) meta;
							if (fireworkMeta.hasEffects())
							{
								additional.add("(" + plugin.getLanguageManager().getMessage("item.firework.effects") + ")");
							}
						}
						break;
					case LEATHER_ARMOR:
						if (meta instanceof LeatherArmorMeta)
						{
							LeatherArmorMeta leatherArmorMeta = (LeatherArmorMeta) meta;
							Color color = leatherArmorMeta.getColor();
							// The colour is written as "#" followed by getHexString of red, green
							// and blue in that order; it is added only when it differs from the
							// server's default leather colour, so undyed armour adds nothing.
							String colorString = "#" + LanguageManager.getHexString(color.getRed()) + LanguageManager.getHexString(color.getGreen()) + LanguageManager.getHexString(color.getBlue());
							if (!color.equals(plugin.getServer().getItemFactory().getDefaultLeatherColor()))
							{
								additional.add("(" + plugin.getLanguageManager().getMessage("item.leather.dyed") + " " + colorString + ")");
							}
						}
						break;
					case MAP:
						if (meta instanceof MapMeta)
						{
							MapMeta mapMeta = (MapMeta) meta;
							// Only scaling maps get a fragment; other maps add nothing.
							if (mapMeta.isScaling())
							{
								additional.add("(" + plugin.getLanguageManager().getMessage("item.map.scaled") + ")");
							}
						}
						break;
					case POTION:
						if (meta instanceof PotionMeta)
						{
							PotionMeta potionMeta = (PotionMeta) meta;
							// Each custom effect becomes its own fragment; a potion with no custom
							// effects adds none here.
							List<PotionEffect> potionEffects = potionMeta.getCustomEffects();
							for (int i = 0; i < potionEffects.size(); i++)
							{
								PotionEffect effect = potionEffects.get(i);
								String amplifier = "";
								// Amplifier 0 is level I and adds no number after the effect
								// abbreviation; higher amplifiers add their level, amplifier + 1.
								if (effect.getAmplifier() > 0)
								{
									amplifier = (effect.getAmplifier() + 1) + "";
								}
								// duration is in ticks, 20 ticks per second
								String duration = (int) Math.floor(effect.getDuration() / 20.0) + "s";
								// Amplifier 1 with 610 ticks gives level 2 and floor(30.5) = 30,
								// so an effect abbreviated X yields "(X2 30s)".
								additional.add("(" + abbNamesByPotionEffects.get(effect.getType()) + amplifier + " " + duration + ")");
							}
						}
						break;
					case SKULL:
						if (meta instanceof SkullMeta)
						{
							SkullMeta skullMeta = (SkullMeta) meta;
							if (skullMeta.hasOwner())
							{
								additional.add("(" + skullMeta.getOwner() + ")");
							}
						}
						break;
					default:
						break;
				}
			}
		}
		// The meta branches can add nothing even when hasMeta is true, for example for undyed
		// leather or an unscaled map, so the full name is the fallback.
		if (additional.size() > 0)
		{
			return getAbbName(item.getId(), item.getData()) + " " + LanguageManager.combine(additional);
		}
		else
		{
			return getFullName(item.getId(), item.getData());
		}
	}

	/**
	 * When the id has per-data names, the order is: exact data, id-wide default, the data 0 entry,
	 * the Material name, then the localized unknown message. Otherwise it tries the id-wide
	 * default, Material, then the unknown message. With only "17:0" and "17:2" entries, data 5
	 * falls through to the data 0 name.
	 */
	@SuppressWarnings("deprecation")
	String getFullName(int id, int data)
	{
		if (fullItemNamesByIdAndData.containsKey(id))
		{
			HashMap<Integer, String> namesByData = fullItemNamesByIdAndData.get(id);
			if (namesByData.containsKey(data))
			{
				return namesByData.get(data);
			}
			if (fullItemNamesById.containsKey(id))
			{
				return fullItemNamesById.get(id);
			}
			if (namesByData.containsKey(0))
			{
				return namesByData.get(0);
			}
			if (Material.getMaterial(id) != null)
			{
				return getMainItemMaterialName(Material.getMaterial(id));
			}
			return plugin.getLanguageManager().getMessage("item.unknown.full");
		}
		else
		{
			if (fullItemNamesById.containsKey(id))
			{
				return fullItemNamesById.get(id);
			}
			else
			{
				Material mat = Material.getMaterial(id);
				if (mat != null)
				{
					return getMainItemMaterialName(mat);
				}
				return plugin.getLanguageManager().getMessage("item.unknown.full");
			}
		}
	}

	/**
	 * Follows the same lookup order as getFullName over the abbreviated maps, ending in the
	 * abbreviated unknown message; a Material fallback name is not shortened.
	 */
	@SuppressWarnings("deprecation")
	String getAbbName(int id, int data)
	{
		if (abbItemNamesByIdAndData.containsKey(id))
		{
			HashMap<Integer, String> namesByData = abbItemNamesByIdAndData.get(id);
			if (namesByData.containsKey(data))
			{
				return namesByData.get(data);
			}
			if (abbItemNamesById.containsKey(id))
			{
				return abbItemNamesById.get(id);
			}
			if (namesByData.containsKey(0))
			{
				return namesByData.get(0);
			}
			if (Material.getMaterial(id) != null)
			{
				return getMainItemMaterialName(Material.getMaterial(id));
			}
			return plugin.getLanguageManager().getMessage("item.unknown.abbreviated");
		}
		else
		{
			if (abbItemNamesById.containsKey(id))
			{
				return abbItemNamesById.get(id);
			}
			else
			{
				Material mat = Material.getMaterial(id);
				if (mat != null)
				{
					return getMainItemMaterialName(Material.getMaterial(id));
				}
				return plugin.getLanguageManager().getMessage("item.unknown.abbreviated");
			}
		}
	}

	/**
	 * Wrapping the pair in an OfferedItem sends plain ids through the same formatting path as real
	 * items.
	 */
	String getName(int id, int data)
	{
		return getName(new OfferedItem(id, data));
	}

	/**
	 * Data 0 is assumed when only an id is given.
	 */
	String getName(int id)
	{
		return getName(id, 0);
	}

	String getName(Material mat)
	{
		return getName(mat, 0);
	}

	@SuppressWarnings("deprecation")
	String getName(Material mat, int data)
	{
		return getName(mat.getId(), data);
	}

	/**
	 * The stack is wrapped in an OfferedItem so its meta, enchantments and durability can add
	 * fragments.
	 */
	String getName(ItemStack is)
	{
		return getName(new OfferedItem(is));
	}

	/**
	 * "DIAMOND_SWORD" becomes "diamond sword" and then "Diamond sword"; only the first letter is
	 * capitalised.
	 */
	private String getMainItemMaterialName(Material mat)
	{
		String name = mat.toString().toLowerCase().replaceAll("_", " ");
		name = name.substring(0, 1).toUpperCase() + name.substring(1);
		return name;
	}
	
	/**
	 * Parses compact input such as "ab12c" into enchantment levels. A name with no following
	 * digits gets level 1, names parseEnchantment cannot match are dropped, and a repeated
	 * enchantment keeps the last level read.
	 */
	Map<Enchantment, Integer> readEnchantments(String s)
	{
		HashMap<Enchantment, Integer> result = new HashMap<Enchantment, Integer>();

		// split into alternating runs of letters (name) and digits (level)
		ArrayList<String> parts = new ArrayList<String>();
		int prevPos = -1;
		int curPos = 0;
		// The loop stops one short of the end because it compares each character with the next,
		// cutting after position i when digit status changes. For "ab12c" it cuts at i=1, adding
		// "ab", and at i=3, adding "12".
		for (int i = 0; i < s.length() - 1; i++)
		{
			String curChar = s.substring(i, i + 1);
			String nextChar = s.substring(i + 1, i + 2);
			if ((digits.contains(curChar) && !digits.contains(nextChar)) || ((!digits.contains(curChar) && digits.contains(nextChar))))
			{
				curPos = i;
				parts.add(s.substring(prevPos + 1, curPos + 1));
				prevPos = i;
			}
		}
		// The run after the last cut is always added: "c" for "ab12c". For an empty or
		// one-character s the loop never runs and the whole string is the only part.
		parts.add(s.substring(prevPos + 1, s.length()));
		
		// A leading digit run has no name, so it is dropped to keep names at even indexes and
		// levels at odd ones. The first part is empty only when s is empty, and has no digit run.
		if (!parts.get(0).isEmpty() && digits.contains(parts.get(0).substring(0, 1)))
		{
			parts.remove(0);
		}
		
		// Names sit at even indexes with their levels at the next odd index, so "ab12c" gives ab
		// at 12 and c at the default 1; a digit run too long for an int fails to parse and also
		// leaves 1.
		for (int i = 0; i < parts.size(); i = i + 2)
		{
			String enchantmentName = parts.get(i);
			int enchantmentLevel = 1;
			if (i + 1 < parts.size())
			{
				try
				{
					enchantmentLevel = Integer.parseInt(parts.get(i + 1));
				}
				catch (Exception e)
				{
				}
			}
			Enchantment enchantment = parseEnchantment(enchantmentName);
			if (enchantment != null)
			{
				result.put(enchantment, enchantmentLevel);
			}
		}

		return result;
	}

	/**
	 * Strips underscores and hyphens, so "a_b", "a-b" and "AB" all look up the key "ab". It tries
	 * the configured aliases first, then Bukkit enchantment names with underscores removed,
	 * compared ignoring case, and returns null when nothing matches.
	 */
	Enchantment parseEnchantment(String s)
	{
		String cleaned = s.replaceAll("_", "").replaceAll("-", "");
		if (enchantmentsByName.containsKey(cleaned.toLowerCase()))
		{
			return enchantmentsByName.get(cleaned.toLowerCase());
		}
		for (Enchantment ench : Enchantment.values())
		{
			if (ench.toString().replaceAll("_", "").equalsIgnoreCase(cleaned))
			{
				return ench;
			}
		}
		return null;
	}

	/**
	 * Returns {id, data}, with data NONE when the name carries no data and {NONE, NONE} when
	 * nothing matches; configured names are checked first, so they win over a Material with the
	 * same spelling.
	 */
	@SuppressWarnings("deprecation")
	int[] readIdAndData(String s)
	{
		String cleaned = s.replaceAll("_", "").replaceAll("-", "");
		if (idsByItemName.containsKey(cleaned.toLowerCase()))
		{
			int id = idsByItemName.get(cleaned.toLowerCase());
			int data;
			if (datasByItemName.containsKey(cleaned.toLowerCase()))
			{
				data = datasByItemName.get(cleaned.toLowerCase());
				return new int[] { id, data };
			}
			else
			{
				return new int[] { id, NONE };
			}
		}
		// Material constants are compared with underscores removed and ignoring case, so "ab" and
		// "A-B" both match a constant named A_B.
		for (Material mat : Material.values())
		{
			if (mat.toString().replaceAll("_", "").equalsIgnoreCase(cleaned))
			{
				int id = mat.getId();
				int data;
				if (datasByItemName.containsKey(cleaned.toLowerCase()))
				{
					data = datasByItemName.get(cleaned.toLowerCase());
					return new int[] { id, data };
				}
				else
				{
					return new int[] { id, NONE };
				}
			}
		}
		return new int[] { NONE, NONE };
	}
	
	/**
	 * Resolves a data name for the given id, then falls back to reading the text as a number.
	 * Because hyphens are stripped first, "-3" is read as 3; unparsable text gives NONE.
	 */
	int readData(String s, int id)
	{
		String cleaned = s.replaceAll("_", "").replaceAll("-", "");
		if (datasByDataName.containsKey(id))
		{
			HashMap<String, Integer> datas = datasByDataName.get(id);
			if (datas.containsKey(cleaned.toLowerCase()))
			{
				return datas.get(cleaned.toLowerCase());
			}
		}
		int data = NONE;
		try
		{
			data = Integer.parseInt(cleaned);
		}
		catch (Exception e)
		{
		}
		if (data >= 0)
		{
			return data;
		}
		return NONE;
	}

	/**
	 * Accepts only text ending in "%" whose number lies in 0..100: "75%" gives 75, while "150%",
	 * "75" and "x%" give NONE. Hyphens are stripped first, so "-20%" reads as 20.
	 */
	int readDurabilityPercentage(String s)
	{
		String cleaned = s.replaceAll("_", "").replaceAll("-", "");
		if (cleaned.endsWith("%"))
		{
			String percentText = cleaned.substring(0, cleaned.length() - 1);
			int perc = NONE;
			try
			{
				perc = Integer.parseInt(percentText);
			}
			catch (Exception e)
			{
			}
			if (perc >= 0 && perc <= 100)
			{
				return perc;
			}
		}
		return NONE;
	}
}
