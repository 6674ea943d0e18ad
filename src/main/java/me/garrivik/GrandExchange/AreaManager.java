/*
 * Loads two plain-text lists, a set of world names where trading is blocked and a per-world set of
 * region ids where trading is allowed, and answers trade-permission questions from them. load()
 * reads both files. When a current file is absent, it copies the older-format file if one exists
 * and reads that copy; otherwise it writes a sample file. canTrade combines a config switch, the
 * world blacklist and two override permissions. When WorldGuard is hooked, it also checks that the
 * player's block position lies inside one of the world's whitelisted WorldGuard regions. Every
 * per-action can* method returns canTrade unchanged. The getters hand out the live collections
 * that load fills.
 */
package me.garrivik.GrandExchange;

import com.google.common.io.Files;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

class AreaManager {
    
    /**
     * Used only for logging, the configuration lookup in canTrade and nothing else in this class.
     */
    GrandExchange plugin;
    private WorldGuardPlugin worldguard;
    /**
     * True only when built with the two-argument constructor; it gates every WorldGuard call in
     * getWorldWhiteRegions and canTrade.
     */
    private boolean wghooked;
    
    AreaManager(GrandExchange plugin, WorldGuardPlugin worldguard){
        this.plugin = plugin;
        this.worldguard = worldguard;
        this.wghooked = true;
    }
    
    /**
     * Without WorldGuard, canTrade never checks regions, so only the config switch, the world
     * blacklist and the overrides decide.
     */
    AreaManager(GrandExchange plugin){
        this.plugin = plugin;
        this.worldguard = null;
        this.wghooked = false;
    }
    
    /**
     * Both loaders add to the existing collections without clearing them, so a second call keeps
     * earlier entries; duplicates are absorbed by the sets.
     */
    void load(){
        loadBlacklistedWorlds();
        loadWhitelistedRegions();
    }
    
    void loadBlacklistedWorlds(){
        String fname = FileManager.blacklisted_worlds;
        File file = new File(fname);
        if(file.exists()){
            BufferedReader stream = FileManager.createReadStream(fname);
            try{
                // Each non-empty line that does not start with # is taken as a world name exactly
                // as written; matching later uses HashSet.contains, so case and surrounding spaces
                // must match the world's name.
                for(String line = stream.readLine(); line != null; line = stream.readLine()){
                    if(!line.isEmpty() && line != "" && !line.startsWith("#")){
                        //NEW SYS TO SKIP OLD FILE
                        if(!line.startsWith("Put the names")){
                            blacklistedWorlds.add(line);
                        }
                    }
                }
            }
            catch(IOException e){
                plugin.logWarning("Unexpected exception while reading " + fname);
                e.printStackTrace();
            }
            // Reached after a read IOException too, because the catch above only logs and does not
            // return.
            try{
                stream.close();
            }
            catch(IOException e){
                plugin.logWarning("Unexpected exception while reading " + fname);
                e.printStackTrace();
            }
        }
        else{
            // LOAD GE 1 FILES!
            String old_fname = FileManager.OLD_world_blacklist;
            File old_file = new File(old_fname);
            if(old_file.exists()){
                try {
                    plugin.logc(ChatColor.GOLD + "Loading GE 1 world data... This may be dangerous!");
                    // After copying, the recursive call finds the new file and takes the reading
                    // branch, so it recurses only once. If the copy fails, a sample file is
                    // attempted instead; if a partial copy already created the file, that call
                    // only logs a warning.
                    Files.copy(old_file, file);
                    loadBlacklistedWorlds();
                } catch(IOException e) {
                    plugin.logWarning("Unexpected exception occured when loading GE 1 world data!");
                    e.printStackTrace();
                    createFirstBlacklistedWorldsFile();
                }
            }
            else {
                plugin.logc(ChatColor.YELLOW + "No blacklisted worlds found! File will be created.");
                // The sample file's example world names are not prefixed with #, so the next load
                // treats them as real blacklisted worlds.
                createFirstBlacklistedWorldsFile();
            }
        }
    }
    
    void loadWhitelistedRegions(){
        String fname = FileManager.whitelisted_regions;
        File file = new File(fname);
        if(file.exists()){
            BufferedReader stream = FileManager.createReadStream(fname);
            try{
                // Each line is split at its first colon: "w:r" gives world "w" and region "r", and
                // "a:b:c" gives world "a" and region "b:c". Lines with no colon are ignored.
                for(String line = stream.readLine(); line != null; line = stream.readLine()){
                    if(!line.isEmpty() && line != "" && !line.startsWith("#")){
                        //NEW SYS TO SKIP OLD FILE
                        if(!line.startsWith("Put the names") && line.contains(":")){
                        int pos = line.indexOf(":");
                        if(pos != -1){
                            String world = line.substring(0, pos);
                            String region = line.substring(pos + 1);
                            // Several lines for one world collect into a single set, so a world
                            // maps to every region listed for it.
                            if(whitelistedRegions.containsKey(world)){
                                HashSet<String> values = whitelistedRegions.get(world);
                                values.add(region);
                                whitelistedRegions.put(world, values);
                            }
                            else{
                                HashSet<String> values = new HashSet<String>();
                                values.add(region);
                                whitelistedRegions.put(world, values);
                            }
                        }
                        }
                    }
                }
            }
            catch(IOException e){
                plugin.logWarning("Unexpected exception while reading " + fname);
                e.printStackTrace();
            }
            try{
                stream.close();
            }
            catch(IOException e){
                plugin.logWarning("Unexpected exception while reading " + fname);
                e.printStackTrace();
            }
        }
        else{
            // LOAD GE 1 FILES!
            String old_fname = FileManager.OLD_region_whitelist;
            File old_file = new File(old_fname);
            if(old_file.exists()){
                try {
                    plugin.logc(ChatColor.GOLD + "Loading GE 1 region data... This may be dangerous!");
                    Files.copy(old_file, file);
                    loadWhitelistedRegions();
                } catch(IOException e) {
                    plugin.logWarning("Unexpected exception occured when loading GE 1 region data!");
                    e.printStackTrace();
                    createFirstWhitelistedRegionsFile();
                }
            }
            else {
                plugin.logc(ChatColor.YELLOW + "No whitelisted regions found! File will be created.");
                createFirstWhitelistedRegionsFile();
            }
        }
    }
    
    /**
     * Writes the sample only when no file exists, so an existing user file is never overwritten;
     * otherwise it just logs a warning.
     */
    void createFirstBlacklistedWorldsFile(){
        String fname = FileManager.blacklisted_worlds;
        File file = new File(fname);
        if(!file.exists()){
            try{
                file.createNewFile();
                PrintStream stream = FileManager.createWriteStream(fname);
                stream.println("# Put the names of worlds where you want to BLOCK trading here:");
                stream.println();
                stream.println("example_world");
                stream.println("example_world_nether");
                stream.close();
            }
            catch(IOException e){
                plugin.logWarning("Failed to create file " + fname);
                e.printStackTrace();
            }
        }
        else{
            plugin.logWarning("Tried to overwrite file " + fname + " that was supposed to be loaded!");
        }
    }
        
    /**
     * As with the world file, the example "world:region" lines are uncommented. Once loaded, they
     * make those worlds restrict trading to the named regions.
     */
    void createFirstWhitelistedRegionsFile(){
        String fname = FileManager.whitelisted_regions;
        File file = new File(fname);
        if(!file.exists()){
            try{
                file.createNewFile();
                PrintStream stream = FileManager.createWriteStream(fname);
                stream.println("# Down here, put the names of the worlds ands regions you want trading to be ALLOWED in");
                stream.println("# Like this: worldname:regionname");
                stream.println("# Trading will be forbidden outside these regions, in that world");
                stream.println("# If you don't put a certain world in this file at all, trading will be allowed everywhere in that world");
                stream.println();
                stream.println("example_world:trading_region");
                stream.println("example_world_nether:region_in_nether");
                stream.println("another_example_world:trading_region_name");
                stream.close();
            }
            catch(IOException e){
                plugin.logWarning("Failed to create file " + fname);
                e.printStackTrace();
            }
        }
        else{
            plugin.logWarning("Tried to overwrite file " + fname + " that was supposed to be loaded!");
        }
    }
    
    /*   I/O CODE ENDS HERE   */
        
    private HashSet<String> blacklistedWorlds = new HashSet<String>();
    /**
     * Maps a world name to its allowed region ids. A world appears here only after at least one
     * region line for it has been read.
     */
    private HashMap<String, HashSet<String>> whitelistedRegions = new HashMap<String, HashSet<String>>();
    
    WorldGuardPlugin getWorldGuard() { return worldguard; }
    
    boolean hasWorldGuard() { return wghooked; }
    
    /**
     * Returns the field itself, so changes made by a caller directly alter later checks.
     */
    HashSet<String> getBlacklistedWorlds(){
        return blacklistedWorlds;
    }
    
    HashMap<String, HashSet<String>> getWhitelistedRegions(){
        return whitelistedRegions;
    }
    
    /**
     * For an unknown world, returns a new empty set that is not stored, so adding to it does not
     * change the whitelist.
     */
    HashSet<String> getWhitelistedRegions(String world){
        if(this.whitelistedRegions.containsKey(world)){
            return whitelistedRegions.get(world);
        }
        else{
            return new HashSet<String>();
        }
    }
    
    HashSet<String> getWhitelistedRegions(World world){
        return this.getWhitelistedRegions(world.getName());
    }
    
    boolean isWorldBlacklisted(String world){
        return blacklistedWorlds.contains(world);
    }
    
    boolean isWorldBlacklisted(World world){
        return this.isWorldBlacklisted(world.getName());
    }
    
    /**
     * Presence of the key is enough, because load never stores a world with an empty region set.
     */
    boolean hasWhitelistedRegions(String world){
        if(whitelistedRegions.containsKey(world)){
            return true;
        }
        else{
            return false;
        }
    }
    
    boolean hasWhitelistedRegions(World world){
        return this.hasWhitelistedRegions(world.getName());
    }
    
    /**
     * A world with no whitelist entry gives false here, the opposite of isRegionWhite, which
     * treats such a world as open.
     */
    boolean isRegionWhitelisted(String world, String region){
        if(whitelistedRegions.containsKey(world)){
            return whitelistedRegions.get(world).contains(region);
        }
        else{
            return false;
        }
    }
    
    boolean isRegionWhitelisted(World world, String region){
        return this.isRegionWhitelisted(world.getName(), region);
    }
    
    /**
     * Rule order: a blacklisted world gives false even if the region is listed, a whitelisted
     * world requires membership, and an unlisted world gives true. For example, with world "w"
     * blacklisted and "w:r" whitelisted, the result for ("w", "r") is false.
     */
    boolean isRegionWhite(String world, String region){
        if(blacklistedWorlds.contains(world)){
            return false;
        }
        else{
            if(whitelistedRegions.containsKey(world)){
                return whitelistedRegions.get(world).contains(region);
            }
            else{
                return true;
            }
        }
    }
    
    boolean isRegionWhite(World world, String region){
        return this.isRegionWhite(world.getName(), region);
    }
    
    
    /**
     * Turns the whitelisted ids for a world into WorldGuard regions. Ids WorldGuard does not know,
     * or all of them in a world without a region manager, are dropped without a message. Without
     * WorldGuard this always returns an empty set.
     */
    public HashSet<ProtectedRegion> getWorldWhiteRegions(World w) {
        if(wghooked) {
            HashSet<String> app_region_ids = this.getWhitelistedRegions(w);
            RegionManager region_manager = this.worldguard.getGlobalRegionManager().get(w);
            HashSet<ProtectedRegion> app_regions = new HashSet<ProtectedRegion>();
            Iterator<String> app_region_ids_i = app_region_ids.iterator();
            while(region_manager != null && app_region_ids_i.hasNext()) {
                String region_id = app_region_ids_i.next();
                ProtectedRegion this_region = region_manager.getRegion(region_id);
                if(this_region != null) {
                    app_regions.add(this_region);
                }
            }
            return app_regions;
        }
        else {
            return new HashSet<ProtectedRegion>();
        }
    }
    
    /* EXAMPLES
     * 
     * canBrowseOffers(p) = canTrade(p)
     * canBrowseHistory(p) = canTrade(p)
     * 
     * canSell(p) = canTrade(p)
     * canBuy(p) = canTrade(p)
     * canCollect(p) = canTrade(p)
     * canLinkBlock(p) = canTrade(p)
     * canCheckPrices(p) = canTrade(p)
     * 
     * canStop(p) = canTrade(p)
     * 
     * canAdvertise(p) = canTrade(p)
     * 
     */
    
    boolean canBrowseOffers(Player p) {
        // The per-action checks below all return canTrade(p) as is, so a different rule for one
        // action belongs in its own method body.
        return canTrade(p);
    }
    boolean canBrowseHistory(Player p) {
        return canTrade(p);
    }
    
    boolean canSell(Player p) {
        return canTrade(p);
    }
    boolean canBuy(Player p) {
        return canTrade(p);
    }
    boolean canCollect(Player p) {
        return canTrade(p);
    }
    
    boolean canStop(Player p) {
        return canTrade(p);
    }
    
    boolean canAdvertise(Player p) {
        return canTrade(p);
    }
    
    boolean canCheckPrices(Player p) {
        return canTrade(p);
    }
    
    boolean canLinkBlock(Player p) {
        return canTrade(p);
    }
    boolean canLinkSign(Player p) {
        return canTrade(p);
    }
    boolean canLinkItemFrame(Player p) {
        return canTrade(p);
    }
    
    /**
     * Checks run in this order: a disabled config option allows everything; a blacklisted world
     * denies unless the player has ge.override.blockedworlds; ge.override.blockedregions allows;
     * no WorldGuard allows; otherwise the player's position decides. A player with only the
     * regions override is still denied in a blacklisted world, because the blacklist check comes
     * first.
     */
    boolean canTrade(Player p) {
        if(! plugin.getConfigurationManager().getBooleanOption("use_worlds_and_regions")) {
            return true;
        }
        World world = p.getWorld();
        if(isWorldBlacklisted(world)) {
            if(! p.hasPermission("ge.override.blockedworlds")) {
                return false;
            }
        }
        // This override also skips the region test in worlds that are not blacklisted.
        if(p.hasPermission("ge.override.blockedregions")) {
            return true;
        }
        if(! wghooked) {
            return true;
        }
        else {
            Location ploc = p.getLocation();
            // Uses whole block coordinates, which is what ProtectedRegion.contains(int, int, int)
            // takes.
            int px = ploc.getBlockX();
            int py = ploc.getBlockY();
            int pz = ploc.getBlockZ();
            HashSet<ProtectedRegion> app_regions_set = getWorldWhiteRegions(world);
            // An empty set allows trading anywhere in the world. This covers a world with no
            // whitelist entry and also one whose listed ids WorldGuard does not recognise.
            if(app_regions_set.size() > 0) {
                Iterator<ProtectedRegion> app_regions_i = app_regions_set.iterator();
                while(app_regions_i.hasNext()) {
                    // Returns at the first region that contains the block; the loop reaching its
                    // end means the player is outside all whitelisted regions.
                    if(app_regions_i.next().contains(px,py,pz)) {
                        return true;
                    }
                }
                return false;
            }
            else {
                return true;
            }
        }
    }
    
}
