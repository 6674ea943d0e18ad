/*
 * Starts the exchange plugin and acts as the hub for everything else. On enable it creates the
 * data folders, hooks the Vault economy (required) and the optional WorldGuard, LWC and
 * AchievementHiscores plugins, and builds every manager and listener with a reference back to this
 * object. It then loads saved data and starts repeating tasks. Other components fetch managers
 * through the getters, or through static helpers that find the running instance by plugin name.
 * The class also holds in-memory state shared by those components: the floating display items over
 * linked shop blocks, pending link uids per player, and two FIFO queues drained by delayed tasks.
 */
package me.garrivik.GrandExchange;

import com.griefcraft.lwc.LWC;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import me.garrivik.AchievementHiscores.AchievementHiscores;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class GrandExchange extends JavaPlugin{
	
	/**
	 * Shared server logger. logWarning and logNoName write to it directly, and logc falls back to
	 * it when no console sender is available.
	 */
	final Logger logger = Logger.getLogger("Minecraft");
	
	private OfferManager offerManager;
	private NameManager nameManager;
	private ConfigurationManager configurationManager;
	private CommandManager commandManager;
	private LanguageManager languageManager;
	private LayoutManager layoutManager;
	private BrowseSessionManager browseSessionManager;
	private AreaManager areaManager;
	private CollectionBoxManager collectionBoxManager;
	private HistoryManager historyManager;
	private GameModeManager gameModeManager;
	private LastOfferManager lastOfferManager;
	private FileManager fileManager;
	private MyLoginListener playerJoinListener;
	private PlayerQuitListener playerQuitListener;
	private CommonArgumentReader commonArgumentReader;
	private DateManager dateManager;
	private Delimiter delimiter;
	private ExtendedMath extendedMath;
	private ItemActions itemActions;
	private ItemMetaTypeManager itemMetaTypeManager;
	private LastClickedBlockManager lastClickedBlockManager;
	private PlayerInteractListener playerInteractListener;
	private PlayerMoveListener playerMoveListener;
	private PlayerPickupItemListener playerPickupItemListener;
	private InventoryPickupItemListener inventoryPickupItemListener;
	private InventoryMoveItemListener inventoryMoveItemListener;
	private InventoryClickListener inventoryClickListener;
	private BlockListener blockListener;
	private ChatListener chatListener;
	private StatsManager statsManager;
	private AdManager adManager;
	/**
	 * Filled by setupEconomy. Enabling stops before any component is built when it can't be
	 * filled.
	 */
	private Economy economy = null;
	private Metrics metrics = null;
	/**
	 * Optional hooks that stay null when the plugin is missing or is of another type. ah is looked
	 * up by name and cast, while worldguard and lwc are set by setupWorldGuard and setupLWC.
	 */
	private WorldGuardPlugin worldguard = null;
	private AchievementHiscores ah = null;
	private LWC lwc = null;
	
	/**
	 * Every display item the plugin tracks, shared by the tasks, listeners and link code. It is
	 * filled from the save file and by linking, and pruned by updateDisplayItems and unlinking.
	 * All tasks here are scheduled as synchronous, so they touch this list on the main server
	 * thread, as event listeners do.
	 */
	ArrayList<DisplayItem> displayItems = new ArrayList<DisplayItem>();
	/**
	 * Pending offer uid per player, keyed by the lower-cased player name so lookups ignore case.
	 */
	HashMap<String, Integer> toLinkUids = new HashMap<String, Integer>();
	
	/**
	 * FIFO of redstone wire blocks waiting to be switched off. Each scheduled reset task pops the
	 * head.
	 */
	private ArrayList<Block> scheduledRedstoneResetBlocks = new ArrayList<Block>();
	/**
	 * Length of the shop redstone pulse in server ticks. At 20 ticks per second, 80 ticks is four
	 * seconds.
	 */
	private long redstone_shop_signal_time = 80;
	
	/**
	 * FIFO of player names waiting for the delayed collection box notice.
	 */
	private ArrayList<String> scheduledPlayersToTellAboutCollectionBox = new ArrayList<String>();
	
	@Override
    public void onEnable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		log("Enabling " + pdfFile.getName() + " " + pdfFile.getVersion() + "...");
		
		log("Creating directories...");
		// The folders exist before anything reads or writes a data file.
		FileManager.createDirectory(FileManager.pluginFolder);
		FileManager.createDirectory(FileManager.backupsFolder);
		FileManager.createDirectory(FileManager.dataFolder);
		FileManager.createDirectory(FileManager.logsFolder);
		FileManager.createDirectory(FileManager.configurationFolder);
		
		// The economy is mandatory. Without it the plugin disables itself and returns before any
		// component, listener or task exists, which is why saveAllData checks each component for
		// null.
		if(!setupEconomy()){
			logc(ChatColor.RED + "You need to install Vault and an economy plugin to use GrandExchange!");
			logc(ChatColor.RED + "I'm disabling GrandExchange for you now...");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}else{
			logc(ChatColor.GREEN + "Successfully hooked into Vault and your economy plugin!");
		}
		
		// WorldGuard is optional. Its absence only changes which AreaManager constructor runs
		// below.
		if(!setupWorldGuard()){
			log("Could not find WorldGuard, so all region data is ignored.");
		}else{
			logc(ChatColor.GREEN + "Successfully hooked into WorldGuard too!");
		}
		
		// getPlugin gives null when the plugin is not installed; ah then stays null and
		// shopWasCreated does nothing.
		ah = (AchievementHiscores) this.getServer().getPluginManager().getPlugin("AchievementHiscores");
		if(ah != null){
			logc(ChatColor.GREEN + "Successfully hooked into AchievementHiscores too!");
		}
		
		// Must come after setupWorldGuard so that the region-aware constructor is chosen whenever
		// the hook succeeded.
		if(worldguard != null){
			areaManager = new AreaManager(this, worldguard);
		}else{
			areaManager = new AreaManager(this);
		}
		
		if(!setupLWC()){
			log("Could not find LWC, so I can't see chest protections.");
		}else{
			logc(ChatColor.GREEN + "Successfully hooked into LWC too!");
		}
		
		log("Starting components...");
		// Managers come first and listeners after, each receiving this instance. Files are read
		// only later in loadAllData, after every object here exists.
		this.offerManager = new OfferManager(this);
		this.nameManager = new NameManager(this);
		this.configurationManager = new ConfigurationManager(this);
		this.commandManager = new CommandManager(this);
		this.languageManager = new LanguageManager(this);
		this.layoutManager = new LayoutManager(this);
		this.browseSessionManager = new BrowseSessionManager(this);
		this.collectionBoxManager = new CollectionBoxManager(this);
		this.historyManager = new HistoryManager(this);
		this.gameModeManager = new GameModeManager(this);
		this.lastOfferManager = new LastOfferManager(this);
		this.fileManager = new FileManager(this);
		this.playerJoinListener = new MyLoginListener(this);
		this.playerQuitListener = new PlayerQuitListener(this);
		this.commonArgumentReader = new CommonArgumentReader();
		this.dateManager = new DateManager();
		this.delimiter = new Delimiter();
		this.extendedMath = new ExtendedMath();
		this.itemActions = new ItemActions();
		this.itemMetaTypeManager = new ItemMetaTypeManager();
		this.lastClickedBlockManager = new LastClickedBlockManager(this);
		this.statsManager = new StatsManager(this);
		this.adManager = new AdManager(this);
		this.playerInteractListener = new PlayerInteractListener(this);
		this.playerMoveListener = new PlayerMoveListener(this);
		this.playerPickupItemListener = new PlayerPickupItemListener(this);
		this.inventoryPickupItemListener = new InventoryPickupItemListener(this);
		this.inventoryMoveItemListener = new InventoryMoveItemListener(this);
		this.inventoryClickListener = new InventoryClickListener(this);
		this.blockListener = new BlockListener(this);
		this.chatListener = new ChatListener(this);
		
		log("Registering events...");
		// Each listener is registered with this plugin as its owner, so Bukkit drops the handlers
		// when the plugin is disabled.
		this.getServer().getPluginManager().registerEvents(this.playerJoinListener, this);
		this.getServer().getPluginManager().registerEvents(this.playerQuitListener, this);
		this.getServer().getPluginManager().registerEvents(this.playerInteractListener, this);
		this.getServer().getPluginManager().registerEvents(this.playerMoveListener, this);
		this.getServer().getPluginManager().registerEvents(this.playerPickupItemListener, this);
		this.getServer().getPluginManager().registerEvents(this.inventoryPickupItemListener, this);
		this.getServer().getPluginManager().registerEvents(this.inventoryMoveItemListener, this);
		this.getServer().getPluginManager().registerEvents(this.inventoryClickListener, this);
		this.getServer().getPluginManager().registerEvents(this.blockListener, this);
		this.getServer().getPluginManager().registerEvents(this.chatListener, this);
		
		// Loads the managers' files and rebuilds the display item list before any task that reads
		// that list is scheduled.
		this.loadAllData();

		log("Removing display items...");
		// Order matters here. First, entities belonging to known display items are tagged as not
		// to be picked up; Bukkit metadata lives only in memory, so the tags are gone after a
		// restart. Then every tagged or shop-named item entity is removed, leaving no stray copies
		// from an earlier run.
		this.updateNonPickupMetadata();
		this.removeNonPickupItems();
		
		log("Starting schedulers...");
		// Autosave uses the configured interval in seconds times 20 as both the first delay and
		// the period; for example, 300 gives 6000 ticks. The interval is read once here, so a
		// configuration reload doesn't change it, while keep_saving is checked on every run.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
        	public void run(){
        		if(configurationManager.getBooleanOption("keep_saving")){
        			saveAllData();
        		}
        	}
        }, (configurationManager.getIntegerOption("keep_saving_interval") * 20L), (configurationManager.getIntegerOption("keep_saving_interval") * 20L));
		// Refreshes display items every 100 ticks (five seconds) and drops those whose offer is
		// gone.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
        	public void run(){
        		updateDisplayItems();
        	}
        }, 100, 100);
        // Removes stray items every 100 ticks, first after 200 ticks, so the first display update
        // at tick 100 has already run.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
        	public void run(){
        		removeNonPickupItemsThatAreNotDisplayItems();
        	}
        }, 200, 100);
        // Recomputes the custom statistics every 12000 ticks, which is ten minutes.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
        	public void run(){
        		updateMetricsCustomStats();
        	}
        }, 12000, 12000);
        // One-off console notice 60 ticks (three seconds) after enabling.
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
        	public void run(){
        		notifyDonations();
        	}
        }, 60);
  		
  		log("Checking components...");
  		// Reports each component field that is still null after the construction step.
  		if(offerManager == null){
  			logc(ChatColor.RED + "Could not initialize offers correctly!");
  		}
  		if(nameManager == null){
  			logc(ChatColor.RED + "Could not initialize names correctly!");
  		}
  		if(configurationManager == null){
  			logc(ChatColor.RED + "Could not initialize configuration correctly!");
  		}
  		if(commandManager == null){
  			logc(ChatColor.RED + "Could not initialize commands correctly!");
  		}
  		if(languageManager == null){
  			logc(ChatColor.RED + "Could not initialize language correctly!");
  		}
  		if(layoutManager == null){
  			logc(ChatColor.RED + "Could not initialize layout correctly!");
  		}
  		if(browseSessionManager == null){
  			logc(ChatColor.RED + "Could not initialize browsing correctly!");
  		}
  		if(areaManager == null){
  			logc(ChatColor.RED + "Could not initialize areas correctly!");
  		}
  		if(collectionBoxManager == null){
  			logc(ChatColor.RED + "Could not initialize collection boxes correctly!");
  		}
  		if(historyManager == null){
  			logc(ChatColor.RED + "Could not initialize history correctly!");
  		}	
  		if(gameModeManager == null){
  			logc(ChatColor.RED + "Could not initialize game modes correctly!");
  		}
  		if(lastOfferManager == null){
  			logc(ChatColor.RED + "Could not initialize last offers correctly!");
  		}
  		if(fileManager == null){
  			logc(ChatColor.RED + "Could not initialize files correctly!");
  		}
  		// An IOException thrown anywhere in this block ends the Metrics setup. It is logged, and
  		// the rest of enabling still runs.
  		try {
  			this.metrics = new Metrics(this);
  			// Items traded everytime
  			Metrics.Graph itemsTotalEverTraded = metrics.createGraph("Items traded");
  			// Each graph gets 15 plotters, one per range index from 1 to 15. A plotter's label
  			// comes from getRangeName(index) once, at creation. Its getValue asks
  			// isInRangeLong(index, key) for the statistic key each time it is read; this graph
  			// uses items_total_ever_traded.
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(1)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(1, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(2)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(2, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(3)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(3, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(4)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(4, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(5)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(5, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(6)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(6, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(7)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(7, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(8)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(8, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(9)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(9, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(10)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(10, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(11)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(11, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(12)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(12, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(13)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(13, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(14)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(14, "items_total_ever_traded");
  				}
  			});
  			itemsTotalEverTraded.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(15)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(15, "items_total_ever_traded");
  				}
  			});
  			
  			// Items being sold now
  			Metrics.Graph itemsTotalSelling = metrics.createGraph("Items being sold");
  			// Same 15-range pattern as the first graph, reading the items_total_selling statistic.
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(1)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(1, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(2)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(2, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(3)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(3, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(4)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(4, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(5)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(5, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(6)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(6, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(7)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(7, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(8)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(8, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(9)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(9, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(10)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(10, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(11)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(11, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(12)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(12, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(13)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(13, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(14)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(14, "items_total_selling");
  				}
  			});
  			itemsTotalSelling.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(15)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(15, "items_total_selling");
  				}
  			});
  			
  			// Items being bought now
  			Metrics.Graph itemsTotalBuying = metrics.createGraph("Items being bought");
  			// Same 15-range pattern, reading the items_total_buying statistic.
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(1)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(1, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(2)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(2, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(3)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(3, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(4)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(4, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(5)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(5, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(6)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(6, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(7)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(7, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(8)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(8, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(9)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(9, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(10)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(10, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(11)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(11, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(12)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(12, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(13)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(13, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(14)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(14, "items_total_buying");
  				}
  			});
  			itemsTotalBuying.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(15)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(15, "items_total_buying");
  				}
  			});
  			
  			// Items offered everytime
  			Metrics.Graph itemsTotalEverOffered = metrics.createGraph("Items offered");
  			// Same 15-range pattern, reading the items_total_ever_offered statistic.
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(1)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(1, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(2)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(2, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(3)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(3, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(4)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(4, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(5)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(5, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(6)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(6, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(7)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(7, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(8)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(8, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(9)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(9, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(10)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(10, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(11)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(11, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(12)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(12, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(13)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(13, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(14)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(14, "items_total_ever_offered");
  				}
  			});
  			itemsTotalEverOffered.addPlotter(new Metrics.Plotter(getStatsManager().getRangeName(15)){
  				@Override
  				public int getValue(){
  					return getStatsManager().isInRangeLong(15, "items_total_ever_offered");
  				}
  			});
  			
  			// Called last, so all four graphs and their 60 plotters exist first.
  			metrics.start();
  			logc(ChatColor.GREEN + "Successfully connected to Metrics!");
		} catch (IOException e){
			// The failure is only logged. getMetrics returns null if the constructor itself threw.
			logc(ChatColor.RED + "Failed to connect to Metrics!");
		}
		
		log(pdfFile.getName() + " " + pdfFile.getVersion() + " enabled!");
		logc(ChatColor.WHITE + "Made by " + ChatColor.GREEN + "Quillon" + ChatColor.WHITE + " :)");
    }
 
	@Override
    public void onDisable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		log("Disabling " + pdfFile.getName() + " " + pdfFile.getVersion() + "...");
		
		// Saves every component that exists; saveAllData handles those that were never built.
		this.saveAllData();
 
        log(pdfFile.getName() + " " + pdfFile.getVersion() + " disabled.");
        logc(ChatColor.WHITE + "Made by " + ChatColor.GREEN + "Quillon" + ChatColor.WHITE + " :)");
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		// Every command goes to CommandManager. Its boolean goes back to Bukkit, which shows the
		// command's usage text when it is false.
		return this.commandManager.onCommand(sender, label, args);
	}
	
	/**
	* Logging
	* 
	* Prefixes console logging with "GrandExchange |"
	* **/
	void log(String msg){
		// Plain log goes through logc, so it shares logc's prefix and fallback.
		logc(msg);
	}
	
	void log(ArrayList<String> msgs){
		// Logs each list entry as its own line, in list order.
		for(int i = 0; i < msgs.size(); i++){
			log(msgs.get(i));
		}
	}
	
	void log(String... msgs){
		for(int i = 0; i < msgs.length; i++){
			log(msgs[i]);
		}
	}
	
	void logWarning(String msg){
		// Warnings skip the console sender and go straight to the logger at WARNING level, with
		// the same prefix.
		logger.warning("GrandExchange | " + msg);
	}
	
	void logNoName(String msg){
		// Logs through the logger with no prefix at all.
		logger.info(msg);
	}
	
	void logc(String msg){
		// success records whether the console sender took the message. If the server or its
		// console sender is unavailable, the logger gets the message instead, so it always reaches
		// one of the two outputs.
		boolean success = false;
		Server server = this.getServer();
		if(server != null){
			ConsoleCommandSender consoleSender = server.getConsoleSender();
			if(consoleSender != null){
				consoleSender.sendMessage(ChatColor.WHITE + "GrandExchange | " + msg);
				success = true;
			}
		}
		if(!success){
			logger.info("GrandExchange | " + msg);
		}
	}
	
	void logd(String msg){
		// Behaves exactly like log; no debug switch is consulted.
		this.log(msg);
	}
	
	/**
	 * Static logging helpers for code without a plugin reference. They find the running instance
	 * by name and do nothing when it can't be found.
	 */
	static
	void staticLog(String msg){
		GrandExchange ge = getStaticPlugin();
		if(ge != null){
			ge.logc(msg);
		}
	}
	
	static
	void staticLog(String... msgs){
		GrandExchange ge = getStaticPlugin();
		if(ge != null){
			ge.log(msgs);
		}
	}
	
	static
	void staticLog(OfferedItem item){
		GrandExchange ge = getStaticPlugin();
		if(ge != null){
			// Logs the item's display name and then its data string, as two lines.
			ge.log(ge.getNameManager().getName(item));
			ge.log(item.getDataString());
		}
	}
	
	static
	GrandExchange getStaticPlugin(){
		// Looks the plugin up by its registered name and casts it. Returns null when no plugin
		// with that name is loaded.
		return (GrandExchange) Bukkit.getServer().getPluginManager().getPlugin("GrandExchange");
	}
	/**
	* End of Logging
	* */
	
	
	
	/**
	* Getting components
	* **/
	OfferManager getOfferManager(){
		// These getters return the fields set in onEnable. They return null for any component that
		// was never built because enabling stopped at the economy check.
		return this.offerManager;
	}
	
	NameManager getNameManager(){
		return this.nameManager;
	}
	
	ConfigurationManager getConfigurationManager(){
		return this.configurationManager;
	}
	
	CommandManager getCommandManager(){
		return this.commandManager;
	}
	
	LanguageManager getLanguageManager(){
		return this.languageManager;
	}
	
	LayoutManager getLayoutManager(){
		return this.layoutManager;
	}
	
	BrowseSessionManager getBrowseSessionManager(){
		return this.browseSessionManager;
	}
	
	AreaManager getAreaManager(){
		return this.areaManager;
	}
	
	CollectionBoxManager getCollectionBoxManager(){
		return this.collectionBoxManager;
	}
	
	HistoryManager getHistoryManager(){
		return this.historyManager;
	}
	
	GameModeManager getGameModeManager(){
		return this.gameModeManager;
	}
	
	LastOfferManager getLastOfferManager(){
		return this.lastOfferManager;
	}
	
	FileManager getFileManager(){
		return this.fileManager;
	}
	
	CommonArgumentReader getCommonArgumentReader(){
		return this.commonArgumentReader;
	}
	
	DateManager getDateManager(){
		return this.dateManager;
	}
	
	Delimiter getDelimiter(){
		return this.delimiter;
	}
	
	ExtendedMath getExtendedMath(){
		return this.extendedMath;
	}
	
	ItemActions getItemActions(){
		return this.itemActions;
	}
	
	ItemMetaTypeManager getItemMetaTypeManager(){
		return this.itemMetaTypeManager;
	}
	
	LastClickedBlockManager getLastClickedBlockManager(){
		return this.lastClickedBlockManager;
	}
	
	StatsManager getStatsManager(){
		return this.statsManager;
	}
	
	AdManager getAdManager(){
		return this.adManager;
	}
	
	Economy getEconomy(){
		// Null only when the economy hook failed, in which case the plugin has already disabled
		// itself.
		return this.economy;
	}
	
	Metrics getMetrics(){
		// Null when the Metrics constructor failed.
		return this.metrics;
	}
	/**
	* End of Getting components
	* **/
	
	
	
	/**
	* Vault, WorldGuard and LWC hooks
	* **/
	private
	boolean setupEconomy() {
	    // Vault must be installed and some economy plugin must have registered an Economy service.
	    // A registration with a null provider still counts as a failure.
	    if(getServer().getPluginManager().getPlugin("Vault") == null){
	        return false;
	    }
	    RegisteredServiceProvider<Economy> rsp = this.getServer().getServicesManager().getRegistration(Economy.class);
	    if(rsp == null){
	        return false;
	    }
	    economy = rsp.getProvider();
	    return (economy != null);
	}
	
	private
	boolean setupWorldGuard(){
		// The instanceof test guards the cast, so any other plugin registered under that name is
		// treated as absent.
		Plugin temp_wgplugin = this.getServer().getPluginManager().getPlugin("WorldGuard");
		if(temp_wgplugin != null && temp_wgplugin instanceof WorldGuardPlugin){
        	worldguard = (WorldGuardPlugin) temp_wgplugin;
		}else{
			return false;
		}
		return true;
	}
	
	private
	boolean setupLWC(){
		// Same pattern as WorldGuard. When the hook fails, lwc stays null and isAccessible allows
		// every block.
		Plugin temp_lwcplugin = this.getServer().getPluginManager().getPlugin("LWC");
		if(temp_lwcplugin != null && temp_lwcplugin instanceof LWC){
			lwc = (LWC) temp_lwcplugin;
		}else{
			return false;
		}
		return true;
	}
	/**
	* End of Vault, WorldGuard and LWC hooks
	* **/
	
	
	
	/**
	* Smart offline player getting
	* 
	* Prefers an online player whose name starts with the given name,
	* otherwise returns the offline player with exactly that name
	* **/
	OfflinePlayer getSmartOfflinePlayer(String name){
		// Online players are scanned in the server's order, and the first whose name begins with
		// the given text, ignoring case, wins. For example, "ab" with "ab_miner" and "abc123"
		// online returns whichever of the two comes first.
		for(Player p : this.getServer().getOnlinePlayers()){
			if(p.getName().toLowerCase().startsWith(name.toLowerCase())){
				// The full online name is looked up, so the result carries the exact spelling.
				return this.getServer().getOfflinePlayer(p.getName());
			}
		}
		// With no online match, the exact given name is looked up; this also covers players who
		// are offline.
		return this.getServer().getOfflinePlayer(name);
	}
	/**
	* End of smart offline player getting
	* **/
	
	
	
	/**
	* Central saving and loading
	* 
	* Controls all other components
	* */
	private
	void loadAllData(){
		// Loads areas, collection boxes, configuration, history, language texts, shop name and
		// thank lists, names, offers, stats and then display items. addGoneDisplayItems must
		// follow both offerManager.load and loadDisplayItems, because it compares the loaded
		// offers' block links with the loaded displays.
		log("Loading files...");
		this.areaManager.load();
		this.collectionBoxManager.load();
		this.configurationManager.load();
		this.historyManager.load();
		this.languageManager.loadLanguage();
		this.languageManager.loadSpecialShopNames();
		this.languageManager.loadSpecialShopThanks();
		this.nameManager.load();
		this.offerManager.load();
		this.statsManager.load();
		this.loadDisplayItems();
		this.addGoneDisplayItems();
	}
	
	private
	void saveAllData(){
		// Each component is null-checked because this runs from onDisable, possibly after an
		// enable that stopped early, as well as from the autosave task.
		if(this.collectionBoxManager != null){
			this.collectionBoxManager.save();
		}
		if(this.historyManager != null){
			this.historyManager.save();
		}
		if(this.offerManager != null){
			this.offerManager.save();
		}
		// Stats are written only when log_statistics is on. The null test comes first, so
		// configurationManager is not consulted when the stats manager was never built.
		if(this.statsManager != null && this.configurationManager.getBooleanOption("log_statistics")){
			this.statsManager.save();
		}
		if(this.languageManager != null){
			this.languageManager.saveSpecialShopNames();
			this.languageManager.saveSpecialShopThanks();
		}
		// Display items are written only when the offer manager exists, which also means enabling
		// got past component creation.
		if(this.offerManager != null){
			this.saveDisplayItems();
		}
	}
	/**
	* End central loading and saving
	* **/
	
	
	
	/**
	* Some economy wrapping...
	* **/
	String getCurrencyNamePlural(){
		// One particular server name, compared after trimming and ignoring case, gets a fixed
		// currency label. Every other server uses the economy plugin's plural name.
		if(this.getServer().getServerName().trim().equalsIgnoreCase("northvale")){
			return "Gold Credits";
		}
		return this.getEconomy().currencyNamePlural();
	}
	
	double getEconomyBalance(String playerName){
		// A player without an account reports a balance of 0 without querying the economy for it.
		if(this.getEconomy().hasAccount(playerName)){
			return this.getEconomy().getBalance(playerName);
		}else{
			return 0;
		}
	}
	
	void withdrawPlayerEconomy(String playerName, double amount){
		// Creates a missing account first, then checks again because creation can fail. The
		// withdrawal happens only when an account exists, and the amount is passed unchanged.
		if(!this.getEconomy().hasAccount(playerName)){
			this.getEconomy().createPlayerAccount(playerName);
		}
		if(this.getEconomy().hasAccount(playerName)){
			this.getEconomy().withdrawPlayer(playerName, amount);
		}
	}
	
	static
	void staticWithdrawPlayerEconomy(String playerName, double amount){
		// Static form for callers without a plugin reference. Does nothing when the plugin can't
		// be found.
		GrandExchange ge = getStaticPlugin();
		if(ge != null){
			ge.withdrawPlayerEconomy(playerName, amount);
		}
	}
	
	void depositPlayerEconomy(String playerName, double amount){
		// Same account-creation pattern as withdrawPlayerEconomy, ending in a deposit.
		if(!this.getEconomy().hasAccount(playerName)){
			this.getEconomy().createPlayerAccount(playerName);
		}
		if(this.getEconomy().hasAccount(playerName)){
			this.getEconomy().depositPlayer(playerName, amount);
		}
	}
	
	static
	void staticDepositPlayerEconomy(String playerName, double amount){
		GrandExchange ge = getStaticPlugin();
		if(ge != null){
			ge.depositPlayerEconomy(playerName, amount);
		}
	}
	/**
	* End of economy wrapping
	* **/
	
	
	
	/**
	* Some very randomly needed code...
	* **/
	static
	ItemFactory getStaticItemFactory(){
		// Returns the server's item factory, or null when the plugin instance can't be found.
		GrandExchange ge = getStaticPlugin();
		if(ge != null){
			return ge.getServer().getItemFactory();
		}
		return null;
	}
	
	static
	boolean hasMaxTwoFractionalDigits(double amount){
		// Rounds to hundredths and compares exactly. For 1.5: 150, back to 1.5, true. For 1.234:
		// 123.4 rounds to 123, and 1.23 differs, so false. Math.round yields a long, and dividing
		// by 100.0 turns it back into a double.
		if((Math.round(amount * 100) / 100.0) == amount){
			return true;
		}
		return false;
	}
	/**
	* End of some very randomly needed code....
	* **/
	
	
	
	/**
	* Display Items
	* 
	* Updates the information on display items
	* Loads the items from a file and saves them to it
	* **/
	void updateDisplayItems(){
		// Displays whose offer no longer exists are collected first and removed after the loop, so
		// removal doesn't shift indexes mid-iteration. Each dropped display gets theEnd before it
		// leaves the list.
		ArrayList<DisplayItem> scheduledForRemoval = new ArrayList<DisplayItem>();
		for(int i = 0; i < this.displayItems.size(); i++){
			DisplayItem displayItem = displayItems.get(i);
			Offer offer = this.getOfferManager().getOffer(displayItem.getOfferUid());
			if(offer == null){
				scheduledForRemoval.add(displayItem);
			}else{
				// Displays whose offer still exists get update(). The set call writes the same
				// reference back.
				displayItem.update();
				displayItems.set(i, displayItem);
			}
		}
		if(scheduledForRemoval.size() > 0){
			for(int i = 0; i < scheduledForRemoval.size(); i++){
				DisplayItem displayItem = scheduledForRemoval.get(i);
				displayItem.theEnd();
				displayItems.remove(displayItem);
			}
		}
	}
	
	void updateNonPickupMetadata(){
		List<World> worldList = this.getServer().getWorlds();
		// Scans every item entity in every loaded world and compares its UUID with each display's
		// UUID. A match gets shouldPickup set to false, and displays without a UUID are skipped.
		for(Iterator<World> worldIterator = worldList.iterator(); worldIterator.hasNext(); ){
			World worldEntry = worldIterator.next();
			Collection<Item> itemList = worldEntry.getEntitiesByClass(Item.class);
			for(Iterator<Item> itemIterator = itemList.iterator(); itemIterator.hasNext(); ){
				Item itemEntry = itemIterator.next();
				boolean done = false;
				for(int i = 0; i < displayItems.size(); i++){
					// done stops further comparisons once this entity is tagged, although the loop
					// still runs to its end.
					if(!done){
						UUID displayUuid = displayItems.get(i).getUniqueId();
						if(displayUuid != null){
							if(itemEntry.getUniqueId().compareTo(displayUuid) == 0){
								// The metadata is owned by the plugin found by name and, being a
								// FixedMetadataValue, lives only in memory.
								itemEntry.setMetadata("shouldPickup", new FixedMetadataValue(getStaticPlugin(), new Boolean(false)));
								done = true;
							}
						}
					}
				}
			}
		}
	}
	
	void removeNonPickupItems(){
		// Removes item entities marked as not to be picked up, plus any pickable item whose
		// display name DisplayItem recognises as a shop display name. At startup this also removes
		// the display entities just tagged by updateNonPickupMetadata.
		List<World> worldList = this.getServer().getWorlds();
		for(Iterator<World> worldIterator = worldList.iterator(); worldIterator.hasNext(); ){
			World worldEntry = worldIterator.next();
			Collection<Item> itemList = worldEntry.getEntitiesByClass(Item.class);
			for(Iterator<Item> itemIterator = itemList.iterator(); itemIterator.hasNext(); ){
				Item itemEntry = itemIterator.next();
				if(!DisplayItem.shouldPickup(itemEntry)){
					itemEntry.remove();
				}else{
					ItemStack itemStack = itemEntry.getItemStack();
					if(itemStack.hasItemMeta()){
						String displayName = itemStack.getItemMeta().getDisplayName();
						if(DisplayItem.isShopItemDisplayName(displayName)){
							itemEntry.remove();
						}
					}
				}
			}
		}
	}
	
	void removeNonPickupItemsThatAreNotDisplayItems(){
		// Runs the same two tests as removeNonPickupItems, but keeps any entity still claimed by a
		// tracked display item. Only strays are removed, and live displays stay in place.
		List<World> worldList = this.getServer().getWorlds();
		for(Iterator<World> worldIterator = worldList.iterator(); worldIterator.hasNext(); ){
			World worldEntry = worldIterator.next();
			Collection<Item> itemList = worldEntry.getEntitiesByClass(Item.class);
			for(Iterator<Item> itemIterator = itemList.iterator(); itemIterator.hasNext(); ){
				Item itemEntry = itemIterator.next();
				if(!DisplayItem.shouldPickup(itemEntry)){
					if(!isListedInADisplayItem(itemEntry)){
						itemEntry.remove();
					}
				}else{
					ItemStack itemStack = itemEntry.getItemStack();
					if(itemStack.hasItemMeta()){
						String displayName = itemStack.getItemMeta().getDisplayName();
						if(DisplayItem.isShopItemDisplayName(displayName)){
							if(!isListedInADisplayItem(itemEntry)){
								itemEntry.remove();
							}
						}
					}
				}
			}
		}
	}
	
	boolean isListedInADisplayItem(Item item){
		DisplayItem displayItem = null;
		// Linear search that returns true as soon as one display claims the entity through
		// checkIfThisIsTheItem.
		for(Iterator<DisplayItem> i = displayItems.iterator(); i.hasNext(); ){
			displayItem = i.next();
			if(displayItem.checkIfThisIsTheItem(item)){
				return true;
			}
		}
		return false;
	}
	
	void loadDisplayItems(){
		String fname = FileManager.display_items;
		File file = new File(fname);
		// A missing file leaves the list as it is. Each line that is not empty and doesn't start
		// with # becomes one DisplayItem, so the header and blank line written by saveDisplayItems
		// are skipped. A read error is logged and the items read before it are kept; closing is
		// then tried in its own try.
		if(file.exists()){
			BufferedReader stream = FileManager.createReadStream(fname);
			try {
				String line = stream.readLine();
				while(line != null){
					if(!line.isEmpty() && line != "" && !line.startsWith("#")){
						DisplayItem displayItem = new DisplayItem(line);
						displayItems.add(displayItem);
					}
					line = stream.readLine();
				}
			} catch (IOException e){
				this.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
			try {
				stream.close();
			} catch (IOException e){
				this.logWarning("Unexpected exception while reading " + fname);
				e.printStackTrace();
			}
		}
	}
	
	void addGoneDisplayItems(){
		// Index of existing display origins, mapping x to y to a set of z, so each offer block can
		// be checked without scanning the list again. World names are not part of the key.
		HashMap<Integer, HashMap<Integer, HashSet<Integer>>> cache = new HashMap<Integer, HashMap<Integer, HashSet<Integer>>>();
		
		// X = int1 ; Y = int2 ; Z = int3
		for(Iterator<DisplayItem> i = displayItems.iterator(); i.hasNext(); ){
			DisplayItem item = i.next();
			int x = item.getOrigX();
			int y = item.getOrigY();
			int z = item.getOrigZ();
			
			HashMap<Integer, HashSet<Integer>> map1;
			// A freshly created inner map or set is put back into its parent below; for one that
			// already existed, the put just replaces it with itself.
			if(cache.containsKey(x)){
				map1 = cache.get(x);
			}else{
				map1 = new HashMap<Integer, HashSet<Integer>>();
			}
			
			HashSet<Integer> set;
			if(map1.containsKey(y)){
				set = map1.get(y);
			}else{
				set = new HashSet<Integer>();
			}
			
			// For example, displays at (10, 64, -3) and (10, 64, 5) give {10: {64: {-3, 5}}}.
			set.add(z);
			map1.put(y, set);
			cache.put(x, map1);
		}
		
		ArrayList<Offer> offerList = this.offerManager.getOffers();
		for(Iterator<Offer> iterator = offerList.iterator(); iterator.hasNext(); ){
			Offer offer = iterator.next();
			ArrayList<OfferSituation> situationList = offer.getSituations();
			for(Iterator<OfferSituation> iterator2 = situationList.iterator(); iterator2.hasNext(); ){
				OfferSituation situation = iterator2.next();
				// Only block situations carry coordinates. An offer block with no display at its
				// x, y, z gets a new display showing a one-item stack of the offer's item. With
				// the index above, a block at (10, 65, 5) gets one and (10, 64, 5) does not.
				// Blocks in worlds that aren't loaded are skipped.
				if(situation instanceof BlockOfferSituation){
					BlockOfferSituation blockOfferSituation = (BlockOfferSituation) situation;
					int x = blockOfferSituation.getX();
					int y = blockOfferSituation.getY();
					int z = blockOfferSituation.getZ();
					boolean hasDisplay = false;
					if(cache.containsKey(x)){
						HashMap<Integer, HashSet<Integer>> map1 = cache.get(x);
						if(map1.containsKey(y)){
							HashSet<Integer> set = map1.get(y);
							if(set.contains(z)){
								hasDisplay = true;
							}
						}
					}
					if(!hasDisplay){
						World w = this.getServer().getWorld(blockOfferSituation.getWorldName());
						if(w != null){
							Block b = w.getBlockAt(x, y, z);
							if(b != null){
								displayItems.add(new DisplayItem(offer.getItem().getItemStack(1), b, offer.getUid()));
							}
						}
					}
				}
			}
		}
	}
	
	void saveDisplayItems(){
		String fname = FileManager.display_items;
		File file = new File(fname);
		// Creates the file when it is missing. A failure is logged, and writing is still
		// attempted.
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e){
				this.logWarning("Unexpected exception while creating a file: " + fname);
				e.printStackTrace();
			}
		}
		PrintStream stream = FileManager.createWriteStream(fname);
		// loadDisplayItems skips this header and the blank line. Each display item then takes one
		// line, in list order.
		stream.println("### GrandExchange display items file ###");
		stream.println();
		for(Iterator<DisplayItem> i = displayItems.iterator(); i.hasNext(); ){
			DisplayItem displayItem = i.next();
			stream.println(displayItem.getDataString());
		}
		stream.close();
	}
	
	void alertDisplayItemOfPickup(UUID uuid){
		// Finds the first display whose entity UUID equals the picked-up one and respawns it.
		// Displays without a UUID are skipped, and later matches are ignored.
		boolean done = false;
		for(int i = 0; i < displayItems.size(); i++){
			if(!done){
				DisplayItem displayItem = displayItems.get(i);
				UUID displayUuid = displayItem.getUniqueId();
				if(displayUuid != null){
					if(uuid.compareTo(displayUuid) == 0){
						displayItem.respawn();
						done = true;
					}
				}
			}
		}
	}
	
	boolean link(Offer offer, Block b, Player p){
		// Succeeds only for a block not yet linked to any offer and of a type the offer manager
		// accepts. The last clicked block is cleared whenever the block is free, even if its type
		// is then rejected. On success the offer gets a BLOCK situation and is stored again under
		// its uid, the block is recorded as linked, a display item is added, and the player is
		// told.
		if(!this.getOfferManager().hasLinkedBlockOffer(b)){
			this.getLastClickedBlockManager().clearLastClickedBlock(p);
			if(this.getOfferManager().isValidBlockLinkType(b.getType())){
				offer.addSituation((new BlockOfferSituation(OfferSituationType.BLOCK, b)));
				this.getOfferManager().replaceOffer(offer.getUid(), offer);
				this.getOfferManager().addLinkedBlock(b, offer.getUid());
				displayItems.add(new DisplayItem(offer.getItem().getItemStack(1), b, offer.getUid()));
				p.sendMessage(this.getLanguageManager().getMessage("synchronize.block"));
				return true;
			}
		}
		return false;
	}
	
	boolean tryLink(Offer offer, Player p){
		// Links the offer to the player's last clicked block. Returns false when there is no such
		// block or link refuses it.
		if(this.getLastClickedBlockManager().hasLastClickedBlock(p)){
			Block b = this.getLastClickedBlockManager().getLastClickedBlock(p);
			return link(offer, b, p);
		}
		return false;
	}
	
	void setToLinkUid(Player p, int uid, boolean type){
		// Stores the pending uid under the lower-cased name, replacing any earlier one.
		this.toLinkUids.put(p.getName().toLowerCase(), uid);
	}
	
	boolean hasToLinkUid(Player p){
		return this.toLinkUids.containsKey(p.getName().toLowerCase());
	}
	
	int getToLinkUid(Player p){
		// Returns -1 when the player has no pending uid, so callers treat -1 as none or test
		// hasToLinkUid first.
		if(this.toLinkUids.containsKey(p.getName().toLowerCase())){
			return this.toLinkUids.get(p.getName().toLowerCase());
		}else{
			return -1;
		}
	}
	
	void clearToLinkUid(Player p){
		this.toLinkUids.remove(p.getName().toLowerCase());
	}
	
	void removeDisplayItemAfterUnlink(Block b){
		// Both overloads reduce to a world name and coordinates.
		this.removeDisplayItemAfterUnlink(b.getWorld().getName(), b.getX(), b.getY(), b.getZ());
	}
	
	void removeDisplayItemAfterUnlink(BlockOfferSituation b){
		this.removeDisplayItemAfterUnlink(b.getWorldName(), b.getX(), b.getY(), b.getZ());
	}
	
	void removeDisplayItemAfterUnlink(String world, int x, int y, int z){
		boolean done = false;
		// Removes the first display whose origin matches the coordinates and, ignoring case, the
		// world name, calling theEnd first. done stops the search after one match, so a second
		// display at the same spot stays.
		for(int i = 0; i < displayItems.size(); i++){
			if(!done){
				DisplayItem displayItem = displayItems.get(i);
				if(displayItem.getOrigX() == x && displayItem.getOrigY() == y && displayItem.getOrigZ() == z && displayItem.getOrigWorld().equalsIgnoreCase(world)){
					displayItem.theEnd();
					displayItems.remove(displayItem);
					done = true;
				}
			}
		}
	}
	/**
	* End of display items
	* **/
	
	
	
	/**
	* AchievementHiscores integration
	* 
	* Lets AchievementHiscores know that a player has created a shop
	***/
	void shopWasCreated(Player p){
		// Forwarded only when the AchievementHiscores plugin was found during enable.
		if(ah != null){
			ah.shopWasCreated(p);
		}
	}
	/**
	* End of AchievementHiscores integration
	* **/
	
	
	
	/**
	* Redstone
	* 
	* Powers an adjacent redstone dust when a shop is opened
	* Resets a redstone dust to low state after a bit of time
	* **/
	void scheduleResetRedstonePower(Block b){
		// Each queued block gets its own reset task after redstone_shop_signal_time ticks. All
		// delays are equal, so the tasks fire in the order they were scheduled, and each pops the
		// oldest entry, which is the block queued for it.
		if(this.getConfigurationManager().getBooleanOption("shops_emit_redstone")){
			this.scheduledRedstoneResetBlocks.add(b);
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
				public void run(){
					resetRedstonePowerHighestOnStack();
				}
			}, redstone_shop_signal_time);
		}
	}
	
	void resetRedstonePowerHighestOnStack(){
		if(this.getConfigurationManager().getBooleanOption("shops_emit_redstone")){
			// The head is removed even when that block is no longer redstone wire. Only wire is
			// set back to power level 0, with physics applied.
			if(this.scheduledRedstoneResetBlocks.size() > 0){
				Block b = this.scheduledRedstoneResetBlocks.get(0);
				if(b.getType() == Material.REDSTONE_WIRE){
					b.setData((byte) 0, true);
				}
				this.scheduledRedstoneResetBlocks.remove(0);
			}
		}
	}
	
	void powerShop(Block b){
		if(this.getConfigurationManager().getBooleanOption("shops_emit_redstone")){
			// Checks the six neighbours: north, south, west, east, up and down. Each adjacent
			// redstone wire is set to 15, the highest redstone level, with physics applied, and is
			// queued for a reset. The pulse therefore lasts 80 ticks.
			for(int i = 0; i < 6; i++){
				Block bnow = null;
				BlockFace face = null;
				switch(i){
				case 0:
					face = BlockFace.NORTH;
					break;
				case 1:
					face = BlockFace.SOUTH;
					break;
				case 2:
					face = BlockFace.WEST;
					break;
				case 3:
					face = BlockFace.EAST;
					break;
				case 4:
					face = BlockFace.UP;
					break;
				case 5:
					face = BlockFace.DOWN;
					break;
				}
				if(face != null){
					bnow = b.getRelative(face);
					if(bnow != null){
						if(bnow.getType() == Material.REDSTONE_WIRE){
							bnow.setData((byte) 15, true);
							this.scheduleResetRedstonePower(bnow);
						}
					}
				}
			}
		}
	}
	/**
	* End of redstone
	* **/
	
	
	
	/**
	* Notifying a player on collection box content
	* 
	* The message is sent after a short delay
	* **/
	void scheduleTellingPlayerAboutCollectionBox(Player p){
		// The name is queued, and a task runs 40 ticks (two seconds) later. Tasks fire in order,
		// so each pops the name that was queued for it.
		this.scheduledPlayersToTellAboutCollectionBox.add(p.getName());
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			public void run(){
				tellScheduledPlayerAboutCollectionBox();
			}
		}, 40);
	}
	
	private void tellScheduledPlayerAboutCollectionBox(){
		if(this.scheduledPlayersToTellAboutCollectionBox.size() > 0){
			String name = this.scheduledPlayersToTellAboutCollectionBox.get(0);
			this.scheduledPlayersToTellAboutCollectionBox.remove(0);
			
			// If the player left during the delay, the notice is dropped. The cast relies on
			// getOfflinePlayer handing back the online Player object for an online name.
			OfflinePlayer oplayer = this.getServer().getOfflinePlayer(name);
			if(oplayer.isOnline()){
				Player player = (Player) oplayer;
				this.getCollectionBoxManager().tellPlayerAboutCollectionBox(player);
			}
		}
	}
	
	void sendCollectionUpdate(Player p){
		// Collection updates reuse the same delayed notice.
		this.scheduleTellingPlayerAboutCollectionBox(p);
	}
	/**
	* End of notifying a player on collection box content
	* **/
	
	
	
	/**
	* Per-player offer data, set up when a player joins
	* **/
	void loadOnlineOffers(Player p){
		// Rebuilds the player's list of offer uids from every offer whose owner matches the name,
		// ignoring case, in the offer manager's order. The list is stored under the lower-cased
		// name, replacing any earlier one.
		ArrayList<Integer> uids = new ArrayList<Integer>();
		for(Offer offer : this.offerManager.getOffers()){
			if(offer.getOwner().equalsIgnoreCase(p.getName())){
				uids.add(offer.getUid());
			}
		}
		this.offerManager.playerOffers.put(p.getName().toLowerCase(), uids);
	}
	
	void initOfferCount(Player p){
		// Counting setup is the same rebuild that loadOnlineOffers does.
		this.loadOnlineOffers(p);
	}
	
	void initLastOffer(Player p){
		// Raises the player's last offer uid to the highest uid they own and never lowers it. For
		// example, a stored 3 with owned uids 2, 5 and 4 ends at 5.
		for(Offer offer : this.offerManager.getOffers()){
			if(offer.getOwner().equalsIgnoreCase(p.getName()) && offer.getUid() > this.lastOfferManager.getLastOfferUid(p)){
				this.lastOfferManager.setLastOfferUid(p, offer.getUid());
			}
		}
	}
	/**
	* End of per-player offer data
	* **/
	
	
	
	/**
	* LWC stuff
	* **/
	boolean isAccessible(Block b, Player p){
		// Without LWC every block counts as accessible. Otherwise LWC decides for this player and
		// block.
		if(lwc == null){
			return true;
		}else{
			return lwc.canAccessProtection(p, b);
		}
	}
	/**
	* End of LWC stuff
	* **/
	
	
	
	public
	void updateMetricsCustomStats(){
		// Called by the ten-minute repeating task set up in onEnable.
		this.statsManager.updateMetricsCustomStats();
	}
	
	
	
	void reloadConfiguration(){
		// Reloads only areas, configuration, language texts and names. Offers, collection boxes,
		// history, stats and display items keep their in-memory state, and the task periods fixed
		// in onEnable don't change.
		this.areaManager.load();
		this.configurationManager.load();
		this.languageManager.loadLanguage();
		this.nameManager.load();
	}
	
	
	public
	void notifyDonations(){
		// Runs once, 60 ticks after enabling, and only when show_console_donation_request is on.
		// The notice prints when any plugin's lower-cased name contains one of three fixed
		// substrings, or when the server has one particular name.
		if(this.configurationManager.getBooleanOption("show_console_donation_request")){
			Plugin[] pls = this.getServer().getPluginManager().getPlugins();
			boolean acceptsDonations = false;
			for(Plugin pl : pls){
				String name = pl.getName().toLowerCase();
				if(name.contains("buycraft") || name.contains("donat") || name.contains("enjin")){
					acceptsDonations = true;
				}
			}
			if(this.getServer().getServerName().equalsIgnoreCase("northvale")){
				// This server accepts donations even though no donation plugin is listed
				acceptsDonations = true;
			}
			if(acceptsDonations){
				logc(ChatColor.WHITE + "---------------------------------------------");
				logc(ChatColor.AQUA + "Your server (likely) accepts donations!");
				logc(ChatColor.GREEN + "Please care about your plugins' developers :)");
				logc(ChatColor.GREEN + "To donate to the author of " + ChatColor.WHITE + "GrandExchange" + ChatColor.GOLD +", visit:");
				logc(ChatColor.AQUA + "https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_BUTTON_ID");
				logc(ChatColor.GREEN + "Thanks! :)");
				logc(ChatColor.WHITE + "---------------------------------------------");
			}
		}
	}
}
