/*
 * Keeps the plugin's in-memory list of exchange offers and persists it to a single offers file,
 * with lookup indexes keyed by lowercased world name, then x, y and z. load reads that file: its
 * first data line sets the uid counter, and each later line is decoded into an Offer that is kept
 * when its uid is not negative, with its block situations registered in the linked-block index.
 * When that file is absent, load imports four colon-separated legacy files through createOffer
 * instead. createOffer draws uids from newUid, so the counter must be set before offers are
 * created. save writes the counter followed by each offer's data string.
 */
package me.garrivik.GrandExchange;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

class OfferManager {
	
	/**
	 * Used for the server, item factory, logging, statistics, economy, collection boxes and
	 * display-item cleanup.
	 */
	GrandExchange plugin = null;
	
	OfferManager(GrandExchange plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Rebuilds offers and linkedBlocks from disk. If the current offers file is missing, it falls
	 * back to importing legacy files.
	 */
	void load(){
		String fname = FileManager.offers;
		File file = new File(fname);
		// The current-format file takes priority. The legacy files are read only when it does not
		// exist.
		if (file.exists()){
			BufferedReader stream = FileManager.createReadStream(fname);
			try {
				String line = stream.readLine();
				boolean first = true;
				while (line != null){
					// Blank lines and lines starting with '#' are skipped, which covers the header
					// and empty line that save writes before the counter.
					if (!line.isEmpty() && line != "" && !line.startsWith("#")){
						// The first remaining line is always the uid counter, whatever it
						// contains. Every line after it is treated as an offer.
						if (first){
							// Default used when the counter line does not parse. For example,
							// "abc" leaves the counter at 1000000, so the next newUid returns
							// 1000001.
							int highestUid = 1000000;
							try {
								highestUid = Integer.parseInt(line);
							} catch (Exception e) {
								//Something went wrong reading highest uid, default to 1000000...
							}
							this.highestUid = highestUid;
							first = false;
						}
						else { //Not first line of data file, detect and import offers!
							//Validation checks...
							if (plugin != null){
								Server server = plugin.getServer();
								if (server != null){
									ItemFactory itemFactory = server.getItemFactory();
									if (itemFactory != null){
										//We shall now construct an offer from the string
										//This constructor decodes the string automatically
										Offer offer = new Offer(line, itemFactory);
										//Only keep offers with a valid uid.
										if (offer.getUid() >= 0){
											// Kept offers go straight into the list. Only their
											// block situations are indexed below, so a block
											// lookup finds the offer after a restart.
											offers.add(offer);
											// Only BlockOfferSituation entries get a linkedBlocks
											// entry. Other situation kinds are kept on the offer
											// but not indexed.
											if (offer.hasSituations()){
												ArrayList<OfferSituation> situations = offer.getSituations();
												for (int i = 0; i < situations.size(); i++){
													OfferSituation situation = situations.get(i);
													if (situation instanceof BlockOfferSituation){
														BlockOfferSituation blockOfferSituation = (BlockOfferSituation)situation;
														addLinkedBlock(blockOfferSituation.getWorldName(), blockOfferSituation.getX(), blockOfferSituation.getY(), blockOfferSituation.getZ(), offer.getUid());
													}
												}
											}
										}
									} else {
										plugin.logc(ChatColor.RED + "Server item factory was null. Get them Bukkit to guys to fix it!");
									}
								} else {
									plugin.logc(ChatColor.RED + "Server was null. Get them Bukkit guys to fix it!");
								}
							} else {
								plugin.logc(ChatColor.RED + "Offers were not connected!");
							}
						}
					}
					// Read the next line before the loop test, so a null at end of file ends the
					// loop.
					line = stream.readLine();
				}
			} catch (IOException e) {
				// An IOException stops reading at that point. Offers already added stay loaded.
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
			try {
				stream.close();
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
		}
		else {
			// Legacy import path. Each of the four files is read independently, so any subset of
			// them may be present.
			String old_buy_fname = FileManager.OLD_buy_offers;
			File old_buy_file = new File(old_buy_fname);
			String old_sell_fname = FileManager.OLD_sell_offers;
			File old_sell_file = new File(old_sell_fname);
			String old_infbuy_fname = FileManager.OLD_infbuy_offers;
			File old_infbuy_file = new File(old_infbuy_fname);
			String old_infsell_fname = FileManager.OLD_infsell_offers;
			File old_infsell_file = new File(old_infsell_fname);
			// The warning and the import happen only when at least one legacy file exists.
			// Otherwise the yellow notice below is logged and nothing is loaded.
			if (old_buy_file.exists() || old_sell_file.exists() || old_infbuy_file.exists() || old_infsell_file.exists()){
				plugin.logc(ChatColor.GOLD + "Loading GE 1 offer data... This may be dangerous!");
				if (old_buy_file.exists()){
					BufferedReader stream = FileManager.createReadStream(old_buy_fname);
					{
						try {
							String line = stream.readLine();
							while (line != null){
								// Legacy buy line format is id:data:amount:price:owner. Lines
								// without a ':' are ignored.
								if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains(":")){
									String ss[] = line.split(":");
									// Each field starts at an invalid sentinel. A parse failure,
									// or a missing field raising ArrayIndexOutOfBoundsException
									// inside the catch, leaves the sentinel and rejects the line.
									int id = -1;
									try {
										id = Integer.parseInt(ss[0]);
									} catch (Exception e) {
										//Invalid item id.
									}
									// A line is imported only when id > 0, data >= 0, amount > 0,
									// price >= 0 and an owner field exists. For example,
									// "4:0:64:1.5:someone" becomes a BUY offer for 64 of id 4,
									// data 0, at 1.5.
									if (id > 0){
										int data = -1;
										try {
											data = Integer.parseInt(ss[1]);
										} catch (Exception e) {
											//Invalid item data.
										}
										if (data >= 0){
											int amount = -1;
											try {
												amount = Integer.parseInt(ss[2]);
											} catch (Exception e) {
												//Invalid item amount.
											}
											if (amount > 0){
												double price = -1;
												try {
													price = Double.parseDouble(ss[3]);
												} catch (Exception e) {
													//Invalid price amount.
												}
												if (price >= 0 && ss.length > 4){
													String owner = ss[4];
													// Since the counter field still holds its default 0
													// on this path, imported offers receive uids 1, 2, 3
													// and so on, in file order. createOffer also raises
													// any price below 0.01 to 0.01.
													createOffer(OfferType.BUY, amount, price, owner, id, data);
												}
											}
										}
									}
								}
								line = stream.readLine();
							}
							stream.close();
						} catch (IOException e) {
							plugin.logWarning("Unexpected exception while reading " + old_buy_fname);
							e.printStackTrace();
						}
						try {
							stream.close();
						} catch (IOException e) {
							plugin.logWarning("Unexpected exception while reading " + old_buy_fname);
							e.printStackTrace();
						}
					}
				}
				// Same line format and checks as the buy file, but each line becomes a SELL offer.
				if (old_sell_file.exists()){
					BufferedReader stream = FileManager.createReadStream(old_sell_fname);
					{
						try {
							String line = stream.readLine();
							while (line != null){
								if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains(":")){
									String ss[] = line.split(":");
									int id = -1;
									try {
										id = Integer.parseInt(ss[0]);
									} catch (Exception e) {
										//Invalid item id.
									}
									if (id > 0){
										int data = -1;
										try {
											data = Integer.parseInt(ss[1]);
										} catch (Exception e) {
											//Invalid item data.
										}
										if (data >= 0){
											int amount = -1;
											try {
												amount = Integer.parseInt(ss[2]);
											} catch (Exception e) {
												//Invalid item amount.
											}
											if (amount > 0){
												double price = -1;
												try {
													price = Double.parseDouble(ss[3]);
												} catch (Exception e) {
													//Invalid price amount.
												}
												if (price >= 0 && ss.length > 4){
													String owner = ss[4];
													createOffer(OfferType.SELL, amount, price, owner, id, data);
												}
											}
										}
									}
								}
								line = stream.readLine();
							}
						} catch (IOException e) {
							plugin.logWarning("Unexpected exception while reading " + old_sell_fname);
							e.printStackTrace();
						}
						try {
							stream.close();
						} catch (IOException e) {
							plugin.logWarning("Unexpected exception while reading " + old_sell_fname);
							e.printStackTrace();
						}
					}
				}
				// Infinite buy lines have no amount or owner: id:data:price. For example, "4:0:2"
				// becomes a BUY with amount Offer.INFINITY owned by "*Server*".
				if (old_infbuy_file.exists()){
					BufferedReader stream = FileManager.createReadStream(old_infbuy_fname);
					{
						try {
							String line = stream.readLine();
							while (line != null){
								if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains(":")){
									String ss[] = line.split(":");
									int id = -1;
									try {
										id = Integer.parseInt(ss[0]);
									} catch (Exception e) {
										//Invalid item id.
									}
									if (id > 0){
										int data = -1;
										try {
											data = Integer.parseInt(ss[1]);
										} catch (Exception e) {
											//Invalid item data.
										}
										if (data >= 0){
											double price = -1;
											try {
												price = Double.parseDouble(ss[2]);
											} catch (Exception e) {
												//Invalid price amount.
											}
											// Only the price is checked here. There is no length
											// check because no owner field is read.
											if (price >= 0){
												createOffer(OfferType.BUY, Offer.INFINITY, price, "*Server*", id, data);
											}
										}
									}
								}
								line = stream.readLine();
							}
						} catch (IOException e) {
							plugin.logWarning("Unexpected exception while reading " + old_infbuy_fname);
							e.printStackTrace();
						}
						try {
							stream.close();
						} catch (IOException e) {
							plugin.logWarning("Unexpected exception while reading " + old_infbuy_fname);
							e.printStackTrace();
						}
					}
				}
				// Same three-field format as the infinite buy file, producing SELL offers with
				// amount Offer.INFINITY owned by "*Server*".
				if (old_infsell_file.exists()){
					BufferedReader stream = FileManager.createReadStream(old_infsell_fname);
					{
						try {
							String line = stream.readLine();
							while (line != null){
								if (!line.isEmpty() && line != "" && !line.startsWith("#") && line.contains(":")){
									String ss[] = line.split(":");
									int id = -1;
									try {
										id = Integer.parseInt(ss[0]);
									} catch (Exception e) {
										//Invalid item id.
									}
									if (id > 0){
										int data = -1;
										try {
											data = Integer.parseInt(ss[1]);
										} catch (Exception e) {
											//Invalid item data.
										}
										if (data >= 0){
											double price = -1;
											try {
												price = Double.parseDouble(ss[2]);
											} catch (Exception e) {
												//Invalid price amount.
											}
											if (price >= 0){
												createOffer(OfferType.SELL, Offer.INFINITY, price, "*Server*", id, data);
											}
										}
									}
								}
								line = stream.readLine();
							}
						} catch (IOException e) {
							plugin.logWarning("Unexpected exception while reading " + old_infsell_fname);
							e.printStackTrace();
						}
						try {
							stream.close();
						} catch (IOException e) {
							plugin.logWarning("Unexpected exception while reading " + old_infsell_fname);
							e.printStackTrace();
						}
					}
				}
			}
			else {
				plugin.logc(ChatColor.YELLOW + "No offers found! File will be created as soon as there are.");
			}
		}
	}
	
	/**
	 * Overwrites the offers file with a header, the uid counter, and one encoded line per offer,
	 * in list order.
	 */
	void save(){
		String fname = FileManager.offers;
		File file = new File(fname);
		// Creates the file first when it is missing. A failure is only logged, and writing is
		// still attempted.
		if (!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while creating a file: " + fname);
				e.printStackTrace();
			}
		}
		PrintStream stream = FileManager.createWriteStream(fname);
		// The header starts with '#' and the next line is blank, so load skips both before reading
		// the counter.
		stream.println("### GrandExchange offers file ###");
		stream.println();
		// The counter must be the first data line, because load reads the first non-comment line
		// as the counter and never as an offer.
		stream.println(this.highestUid);
		Iterator<Offer> iterator = this.offers.iterator();
		while (iterator.hasNext()){
			Offer offer = iterator.next();
			// Each line is the form that the Offer(String, ItemFactory) constructor decodes during
			// load.
			stream.println(offer.getDataString());
		}
		stream.close();
	}
	
	//WARNING:	Uid is essential!
	ArrayList<Offer> offers = new ArrayList<Offer>();
	
	/**
	 * Maps a lowercased world name, then x, y and z, to a single offer uid. A block holds at most
	 * one offer, and linking it again replaces the uid.
	 */
	HashMap<String, HashMap<Integer, HashMap<Integer, HashMap<Integer, Integer>>>> linkedBlocks = new HashMap<String, HashMap<Integer, HashMap<Integer, HashMap<Integer, Integer>>>>();
	
	//(world x y z) -> HashSet(Integer) [uids]
	HashMap<String, HashMap<Integer, HashMap<Integer, HashMap<Integer, HashSet<Integer>>>>> stockChests = new HashMap<String, HashMap<Integer, HashMap<Integer, HashMap<Integer, HashSet<Integer>>>>>();
	
	//Player name -> offer uids
	HashMap<String, ArrayList<Integer>> playerOffers = new HashMap<String, ArrayList<Integer>>();
	//Item id -> offer uids
	HashMap<Integer, ArrayList<Integer>> itemIdOffers = new HashMap<Integer, ArrayList<Integer>>();
	
	/**
	 * The last uid handed out. newUid increments it before returning, so a fresh uid is always one
	 * above the stored value.
	 */
	private int highestUid;
	
	//STOCK CHEST RELATED OPERATIONS
	
	void linkStockChest(Location loc, int uid){
		// Location and Block overloads use block coordinates and funnel through the World overload
		// to the String overload, which does the work.
		this.linkStockChest(loc.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), uid);
	}
	void linkStockChest(Block b, int uid){
		this.linkStockChest(b.getWorld(), b.getX(), b.getY(), b.getZ(), uid);
	}
	void linkStockChest(World world, int x, int y, int z, int uid){
		this.linkStockChest(world.getName(), x, y, z, uid);
	}
	/**
	 * Walks the world, x, y and z levels, reusing existing maps or creating empty ones. It adds
	 * the uid to the set at the end, so several offers can share a chest, and linking the same uid
	 * twice has no extra effect.
	 */
	void linkStockChest(String world, int x, int y, int z, int uid){
		HashMap<Integer, HashMap<Integer, HashMap<Integer, HashSet<Integer>>>> xMap = new HashMap<Integer, HashMap<Integer, HashMap<Integer, HashSet<Integer>>>>();
		// World names are lowercased on every access, so "World" and "world" refer to the same
		// entries.
		if (this.stockChests.containsKey(world.toLowerCase())){	
			xMap = this.stockChests.get(world.toLowerCase());
		}
		HashMap<Integer, HashMap<Integer, HashSet<Integer>>> yMap = new HashMap<Integer, HashMap<Integer, HashSet<Integer>>>();
		if (xMap.containsKey(x)){
			yMap = xMap.get(x);
		}
		HashMap<Integer, HashSet<Integer>> zMap = new HashMap<Integer, HashSet<Integer>>();
		if (yMap.containsKey(y)){
			zMap = yMap.get(y);
		}
		//Block found of its extended location, now add the uid to its set...
		HashSet<Integer> set = new HashSet<Integer>();
		if (zMap.containsKey(z)){
			set = zMap.get(z);
		}
		set.add(uid);
		//Update values in the maps
		zMap.put(z, set);
		yMap.put(y, zMap);
		xMap.put(x, yMap);
		// Writing each level back is what stores maps that were freshly created above. Maps that
		// already existed are the same objects and are simply re-put.
		stockChests.put(world.toLowerCase(), xMap);
	}
	
	void unlinkStockChest(Location loc, int uid){
		this.unlinkStockChest(loc.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), uid);
	}
	void unlinkStockChest(Block b, int uid){
		this.unlinkStockChest(b.getWorld(), b.getX(), b.getY(), b.getZ(), uid);
	}
	void unlinkStockChest(World world, int x, int y, int z, int uid){
		this.unlinkStockChest(world.getName(), x, y, z, uid);
	}
	/**
	 * Removes one uid from the chest's set. The set and the maps around it remain, so the chest
	 * counts as a stock chest again as soon as another uid is linked.
	 */
	void unlinkStockChest(String world, int x, int y, int z, int uid){
		if (this.stockChests.containsKey(world.toLowerCase())){
			HashMap<Integer, HashMap<Integer, HashMap<Integer, HashSet<Integer>>>> xMap = stockChests.get(world.toLowerCase());
			if (xMap.containsKey(x)){
				HashMap<Integer, HashMap<Integer, HashSet<Integer>>> yMap = xMap.get(x);
				if (yMap.containsKey(y)){
					HashMap<Integer, HashSet<Integer>> zMap = yMap.get(y);
					if (zMap.containsKey(z)){
						HashSet<Integer> set = zMap.get(z);
						if (set.contains(uid)){
							set.remove(uid);
							zMap.put(z, set);
							yMap.put(y, zMap);
							xMap.put(x, yMap);
							this.stockChests.put(world.toLowerCase(), xMap);
						}
					}
				}
			}
		}
	}
	
	HashSet<Integer> getStockChestUids(Location loc){
		return this.getStockChestUids(loc.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}
	HashSet<Integer> getStockChestUids(Block b){
		return this.getStockChestUids(b.getWorld(), b.getX(), b.getY(), b.getZ());
	}
	HashSet<Integer> getStockChestUids(World world, int x, int y, int z){
		return this.getStockChestUids(world.getName(), x, y, z);
	}
	/**
	 * Returns the stored set itself when the chest is indexed, so changes by the caller alter the
	 * index. A location with no entry gets a new empty set that is not stored.
	 */
	HashSet<Integer> getStockChestUids(String world, int x, int y, int z){
		if (this.stockChests.containsKey(world.toLowerCase())){
			HashMap<Integer, HashMap<Integer, HashMap<Integer, HashSet<Integer>>>> xMap = stockChests.get(world.toLowerCase());
			if (xMap.containsKey(x)){
				HashMap<Integer, HashMap<Integer, HashSet<Integer>>> yMap = xMap.get(x);
				if (yMap.containsKey(y)){
					HashMap<Integer, HashSet<Integer>> zMap = yMap.get(y);
					if (zMap.containsKey(z)){
						return zMap.get(z);
					}
				}
			}
		}
		return new HashSet<Integer>();
	}
	
	boolean isStockChest(Location loc){
		return this.isStockChest(loc.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}
	boolean isStockChest(Block b){
		return this.isStockChest(b.getWorld(), b.getX(), b.getY(), b.getZ());
	}
	boolean isStockChest(World world, int x, int y, int z){
		return this.isStockChest(world.getName(), x, y, z);
	}
	/**
	 * True only while at least one uid remains. A chest whose last uid was unlinked has an empty
	 * set and returns false.
	 */
	boolean isStockChest(String world, int x, int y, int z){
		return !getStockChestUids(world, x, y, z).isEmpty();
	}
	
	//OFFER RELATED OPERATIONS
	
	void addLinkedBlock(Location loc, int uid){
		this.addLinkedBlock(loc.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), uid);
	}
	void addLinkedBlock(Block b, int uid){
		this.addLinkedBlock(b.getWorld(), b.getX(), b.getY(), b.getZ(), uid);
	}
	void addLinkedBlock(World world, int x, int y, int z, int uid){
		this.addLinkedBlock(world.getName(), x, y, z, uid);
	}
	/**
	 * Same get-or-create walk as linkStockChest, but the z level holds one uid, and put overwrites
	 * any previous link on that block.
	 */
	void addLinkedBlock(String world, int x, int y, int z, int uid){
		HashMap<Integer, HashMap<Integer, HashMap<Integer, Integer>>> xMap;
		if (linkedBlocks.containsKey(world.toLowerCase()))
			xMap = linkedBlocks.get(world.toLowerCase());
		else
			xMap = new HashMap<Integer, HashMap<Integer, HashMap<Integer, Integer>>>();
		HashMap<Integer, HashMap<Integer, Integer>> yMap;
		if (xMap.containsKey(x))
			yMap = xMap.get(x);
		else
			yMap = new HashMap<Integer, HashMap<Integer, Integer>>();
		HashMap<Integer, Integer> zMap;
		if (yMap.containsKey(y))
			zMap = yMap.get(y);
		else
			zMap = new HashMap<Integer, Integer>();
		zMap.put(z, uid);
		yMap.put(y, zMap);
		xMap.put(x, yMap);
		linkedBlocks.put(world.toLowerCase(), xMap);
	}
	int getLinkedBlockUid(Location loc){
		return this.getLinkedBlockUid(loc.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}
	int getLinkedBlockUid(Block b){
		return this.getLinkedBlockUid(b.getWorld(), b.getX(), b.getY(), b.getZ());
	}
	int getLinkedBlockUid(World world, int x, int y, int z){
		return this.getLinkedBlockUid(world.getName(), x, y, z);
	}
	/**
	 * Returns the uid linked at the block, or -1 when any level is missing. -1 cannot clash with a
	 * kept offer, because load keeps only uids >= 0 and newUid counts upward.
	 */
	int getLinkedBlockUid(String world, int x, int y, int z){
		if (linkedBlocks.containsKey(world.toLowerCase())){
			HashMap<Integer, HashMap<Integer, HashMap<Integer, Integer>>> xMap = linkedBlocks.get(world.toLowerCase());
			if (xMap.containsKey(x)){
				HashMap<Integer, HashMap<Integer, Integer>> yMap = xMap.get(x);
				if (yMap.containsKey(y)){
					HashMap<Integer, Integer> zMap = yMap.get(y);
					if (zMap.containsKey(z)){
						return zMap.get(z);
					}
				}
			}
		}
		return -1;
	}
	boolean hasLinkedBlockOffer(Location loc){
		return this.hasLinkedBlockOffer(loc.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}
	boolean hasLinkedBlockOffer(Block b){
		return this.hasLinkedBlockOffer(b.getWorld(), b.getX(), b.getY(), b.getZ());
	}
	boolean hasLinkedBlockOffer(World world, int x, int y, int z){
		return this.hasLinkedBlockOffer(world.getName(), x, y, z);
	}
	/**
	 * Checks the -1 sentinel only. A stale uid whose offer is gone still counts as linked.
	 */
	boolean hasLinkedBlockOffer(String world, int x, int y, int z){
		if (getLinkedBlockUid(world, x, y, z) != -1)
			return true;
		return false;
	}
	Offer getLinkedBlockOffer(Location loc){
		return this.getLinkedBlockOffer(loc.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}
	Offer getLinkedBlockOffer(Block b){
		return this.getLinkedBlockOffer(b.getWorld(), b.getX(), b.getY(), b.getZ());
	}
	Offer getLinkedBlockOffer(World world, int x, int y, int z){
		return this.getLinkedBlockOffer(world.getName(), x, y, z);
	}
	/**
	 * Returns null when the block is unlinked, and also when the linked uid matches no offer in
	 * the list.
	 */
	Offer getLinkedBlockOffer(String world, int x, int y, int z){
		int uid = this.getLinkedBlockUid(world, x, y, z);
		if (uid == -1)
			return null;
		return this.getOffer(uid);
	}
	void removeLinkedBlock(Location loc){
		this.removeLinkedBlock(loc.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}
	void removeLinkedBlock(Block b){
		this.removeLinkedBlock(b.getWorld(), b.getX(), b.getY(), b.getZ());
	}
	void removeLinkedBlock(World world, int x, int y, int z){
		this.removeLinkedBlock(world.getName(), x, y, z);
	}
	/**
	 * Drops only the z entry. The world, x and y maps are left in place, even when empty.
	 */
	void removeLinkedBlock(String world, int x, int y, int z){
		if (linkedBlocks.containsKey(world.toLowerCase())){
			HashMap<Integer, HashMap<Integer, HashMap<Integer, Integer>>> xMap = linkedBlocks.get(world.toLowerCase());
			if (xMap.containsKey(x)){
				HashMap<Integer, HashMap<Integer, Integer>> yMap = xMap.get(x);
				if (yMap.containsKey(y)){
					HashMap<Integer, Integer> zMap = yMap.get(y);
					if (zMap.containsKey(z)){
						zMap.remove(z);
					}
				}
			}
		}
	}
	
	/**
	 * Resolves the owner's uids to Offer objects. The result follows the order of the offers list,
	 * not the order of the uid list.
	 */
	ArrayList<Offer> getPlayerOffers(String name){
		return this.getOffers(this.getPlayerOfferUids(name));
	}
	ArrayList<Offer> getPlayerOffers(Player player){
		return this.getOffers(this.getPlayerOfferUids(player));
	}
	/**
	 * Lookup is by lowercased name. The stored list itself is returned, which is how createOffer
	 * appends to it. An unknown name gets a new empty list that is not stored.
	 */
	ArrayList<Integer> getPlayerOfferUids(String name){
		if (playerOffers.containsKey(name.toLowerCase()))
			return playerOffers.get(name.toLowerCase());
		return new ArrayList<Integer>();
	}
	ArrayList<Integer> getPlayerOfferUids(Player player){
		return this.getPlayerOfferUids(player.getName());
	}
	
	ArrayList<Offer> getItemIdOffers(int id){
		return this.getOffers(this.getItemIdOfferUids(id));
	}
	ArrayList<Offer> getItemIdOffers(Material material){
		return this.getOffers(this.getItemIdOfferUids(material));
	}
	/**
	 * Returns the stored uid list for the item id, or a new empty list when the id has no entry.
	 */
	ArrayList<Integer> getItemIdOfferUids(int id){
		if (itemIdOffers.containsKey(id))
			return itemIdOffers.get(id);
		return new ArrayList<Integer>();
	}
	ArrayList<Integer> getItemIdOfferUids(Material material){
		return this.getItemIdOfferUids(material.getId());
	}
	
	/**
	 * Scans every offer and keeps those whose uid appears in uids. Since contains is linear, cost
	 * grows with offer count times uid count. Result order is list order.
	 */
	ArrayList<Offer> getOffers(ArrayList<Integer> uids){
		ArrayList<Offer> result = new ArrayList<Offer>();
		for (int i = 0; i < offers.size(); i++){
			Offer offer = offers.get(i);
			if (uids.contains(offer.getUid()))
				result.add(offer);
		}
		return result;
	}
	
	/**
	 * Returns the live list, so callers that add or remove entries change the manager's state
	 * directly.
	 */
	ArrayList<Offer> getOffers(){
		return this.offers;
	}
	
	/**
	 * Linear scan returning the first offer with this uid, or null when none matches.
	 */
	Offer getOffer(int uid){
		for (int i = 0; i < offers.size(); i++){
			Offer offer = offers.get(i);
			if (offer.getUid() == uid)
				return offer;
		}
		return null;
	}
	int getHighestUid(){
		return this.highestUid;
	}
	
	/**
	 * Removes the matching offer and appends the replacement at the end, so the offer moves to the
	 * tail of the list. Nothing happens when the uid is absent.
	 */
	void replaceOffer(int uid, Offer offer){
		for (int i = 0; i < offers.size(); i++){
			Offer offerNow = offers.get(i);
			if (offerNow.getUid() == uid){
				offers.remove(i);
				offers.add(offer);
				break;
			}
		}
	}
	
	//ITEM AMOUNT IN chestOrMoney MUST ALREADY BE IN THERE WHEN CALLING
	int createOffer(OfferType type, int amount, double price, String owner, OfferedItem item){
		// Any price at or below 0.01, including zero or negative, becomes 0.01.
		if (price <= 0.01){
			price = 0.01;
		}
		// Rounds to two decimals. For example, 2.345 gives 234.5, Math.round gives 235, and the
		// result is 2.35. Likewise 1.004 becomes 1.0.
		price = Math.round(price * 100.00)/100.00;
		int uid = newUid();
		Date date = DateManager.getCurrentDate();
		Offer offer =  new Offer(uid, type, amount, price, owner, date, item);
		offers.add(offer);
		// Appends the uid under the lowercased owner. The put is needed when getPlayerOfferUids
		// returned a fresh list that is not yet stored.
		ArrayList<Integer> ownerUids = this.getPlayerOfferUids(owner);
		ownerUids.add(uid);
		playerOffers.put(owner.toLowerCase(), ownerUids);
		// Infinite offers are not counted in the offered-items statistic.
		if (amount != Offer.INFINITY)
			plugin.getStatsManager().incrementLongStatistic("items_total_ever_offered", amount);
		return uid;
	}
	/**
	 * These overloads only build an OfferedItem. Forms without data pass 0, and Material forms
	 * pass material.getId().
	 */
	int createOffer(OfferType type, int amount, double price, String owner, ItemStack is){
		return this.createOffer(type, amount, price, owner, new OfferedItem(is));
	}
	int createOffer(OfferType type, int amount, double price, String owner, int id, int data, ItemMeta meta){
		return this.createOffer(type, amount, price, owner, new OfferedItem(id, data, meta));
	}
	int createOffer(OfferType type, int amount, double price, String owner, int id, int data){
		return this.createOffer(type, amount, price, owner, new OfferedItem(id, data));
	}
	int createOffer(OfferType type, int amount, double price, String owner, Material material, int data){
		return this.createOffer(type, amount, price, owner, material.getId(), data);
	}
	int createOffer(OfferType type, int amount, double price, String owner, int id){
		return this.createOffer(type, amount, price, owner, id, 0);
	}
	int createOffer(OfferType type, int amount, double price, String owner, Material material){
		return this.createOffer(type, amount, price, owner, material.getId());
	}
	/**
	 * Creates the offer, then attaches the situation to it. This path does not add entries to
	 * linkedBlocks or stockChests.
	 */
	int createOffer(OfferType type, int amount, double price, String owner, OfferedItem item, OfferSituation situation){
		int uid = this.createOffer(type, amount, price, owner, item);
		Offer offer = this.getOffer(uid);
		offer.addSituation(situation);
		return uid;
	}
	int createOffer(OfferType type, int amount, double price, String owner, ItemStack is, OfferSituation situation){
		return this.createOffer(type, amount, price, owner, new OfferedItem(is), situation);
	}
	int createOffer(OfferType type, int amount, double price, String owner, int id, int data, ItemMeta meta, OfferSituation situation){
		return this.createOffer(type, amount, price, owner, new OfferedItem(id, data, meta), situation);
	}
	int createOffer(OfferType type, int amount, double price, String owner, int id, int data, OfferSituation situation){
		return this.createOffer(type, amount, price, owner, new OfferedItem(id, data), situation);
	}
	int createOffer(OfferType type, int amount, double price, String owner, Material material, int data, OfferSituation situation){
		return this.createOffer(type, amount, price, owner, material.getId(), data, situation);
	}
	int createOffer(OfferType type, int amount, double price, String owner, int id, OfferSituation situation){
		return this.createOffer(type, amount, price, owner, id, 0, situation);
	}
	int createOffer(OfferType type, int amount, double price, String owner, Material material, OfferSituation situation){
		return this.createOffer(type, amount, price, owner, material.getId(), situation);
	}
	
	
	/**
	 * Refunds the owner, unlinks the offer's blocks, then removes the offer and its uid from the
	 * owner index. It returns false when the uid is unknown or the offer is still in the list
	 * afterwards.
	 */
	boolean stopOffer(int uid){
		Offer offer = this.getOffer(uid);
		if (offer != null){
			int amount = offer.getAmount();
			//Items in infinity offers will not go back to the player
			if (amount != Offer.INFINITY){
				//Return them the items first.
				if (offer.getType() == OfferType.SELL){
					// For SELL, an online owner receives items first. amount becomes the count
					// that givePlayer returns, and that count goes to the collection box. An
					// offline owner's full amount goes there.
					OfflinePlayer offlinePlayer = plugin.getServer().getOfflinePlayer(offer.getOwner());
					if (offlinePlayer != null && offlinePlayer.isOnline()){
						amount = ItemActions.givePlayer(offlinePlayer.getPlayer(), offer.getItem(), amount);
					}
					plugin.getCollectionBoxManager().addItemsToCollectionBox(offer.getOwner(), offer.getItem(), amount);
				}
				//Return them the money.
				else if (offer.getType() == OfferType.BUY){
					// For BUY, the unspent money is refunded as remaining amount times price. For
					// example, 10 left at 2.5 deposits 25.0.
					plugin.depositPlayerEconomy(offer.getOwner(), amount * offer.getPrice());
				}
			}
			//Unlink the offer's blocks
			ArrayList<OfferSituation> situations = offer.getSituations();
			if (situations.size() > 0){
				for (int i = 0; i < situations.size(); i++){
					OfferSituation situation = situations.get(i);
					if (situation instanceof BlockOfferSituation){
						BlockOfferSituation blockOfferSituation = (BlockOfferSituation)situation;
						this.removeLinkedBlock(blockOfferSituation.getWorldName(), blockOfferSituation.getX(), blockOfferSituation.getY(), blockOfferSituation.getZ());
					}
				}
			}
			//Remove offer from server
			offers.remove(offer);
			// The cast selects remove(Object), so the uid value is removed rather than the element
			// at index uid.
			this.getPlayerOfferUids(offer.getOwner()).remove((Integer) uid);
			if (offers.contains(offer)){
				//It was not removed successfully
				return false;
			} 
			return true;
		}
		return false;
	}
	
	/**
	 * Removes every block link and its display item and clears the offer's situations, but leaves
	 * the offer active and trading. replaceOffer moves it to the end of the list.
	 */
	boolean fullyUnlinkOffer(int uid){
		Offer offer = this.getOffer(uid);
		if (offer != null){
			//Remove linked blocks and their display items
			ArrayList<OfferSituation> situations = offer.getSituations();
			for (int i = 0; i < situations.size(); i++){
				OfferSituation situation = situations.get(i);
				if (situation instanceof BlockOfferSituation){
					BlockOfferSituation blockOfferSituation = (BlockOfferSituation)situation;
					this.removeLinkedBlock(blockOfferSituation.getWorldName(), blockOfferSituation.getX(), blockOfferSituation.getY(), blockOfferSituation.getZ());
					plugin.removeDisplayItemAfterUnlink(blockOfferSituation);
				}
			}
			offer.setSituations(new ArrayList<OfferSituation>());
			this.replaceOffer(offer.getUid(), offer);
			return true;
		}
		return false;
	}
	
	/**
	 * Removes at most what the offer holds and returns the count actually taken. Asking for 10
	 * when 4 remain takes 4 and returns 4. An unknown uid returns 0.
	 */
	int takeOfferAmount(int uid, int amount){
		//Remove the items from it
		Offer offer = this.getOffer(uid);
		if (offer != null){
			int amountInOffer = offer.getAmount();
			int amountToRemove = Math.min(amount, amountInOffer);
			offer.subtractAmount(amountToRemove);
			this.replaceOffer(offer.getUid(), offer);
			return amountToRemove;
		}
		return 0;
	}
	
	/**
	 * Adds to the offer's amount and counts the added items in the offered-items statistic. An
	 * unknown uid is ignored.
	 */
	void addOfferAmount(int uid, int amount){
		//We got the items...
		Offer offer = this.getOffer(uid);
		if (offer != null){
			offer.addAmount(amount);
			plugin.getStatsManager().incrementLongStatistic("items_total_ever_offered", amount);
			this.replaceOffer(offer.getUid(), offer);
		}			
	}
	
	/**
	 * Sets the price as given, without the 0.01 floor or rounding that createOffer applies.
	 */
	void changeOfferPrice(int uid, double price){
		Offer offer = this.getOffer(uid);
		if (offer != null){
			offer.setPrice(price);
			this.replaceOffer(offer.getUid(), offer);
		}
	}
	
	/**
	 * Pre-increments, so a counter of 1000000 yields 1000001 and stores that value for the next
	 * save.
	 */
	int newUid(){
		highestUid++;
		return highestUid;
	}
	
	/**
	 * Returns a new list in reverse order, for example [a, b, c] becomes [c, b, a]. The input list
	 * is not changed.
	 */
	static ArrayList<Offer> invertOffers(ArrayList<Offer> list){
		ArrayList<Offer> result = new ArrayList<Offer>();
		for (int i = list.size() - 1; i >= 0; i--){
			result.add(list.get(i));
		}
		return result;
	}
	
	/**
	 * Only the two slab materials STEP and WOOD_STEP are accepted as linked offer blocks.
	 */
	boolean isValidBlockLinkType(Material mat){
		if (mat == Material.STEP || mat == Material.WOOD_STEP)
			return true;
		return false;
	}
	/**
	 * Only a plain CHEST is accepted as a stock chest.
	 */
	boolean isValidChestLinkType(Material mat){
		if (mat == Material.CHEST)
			return true;
		return false;
	}
}
