// Stand-in server: runs the plug-in named by plugin.yml beside stand-ins for Vault, WorldGuard, LWC and AchievementHiscores, driven by console lines (see STANDIN.md).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.griefcraft.lwc.LWC;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import me.garrivik.AchievementHiscores.AchievementHiscores;
import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

public class StandInServer implements Server {
	private static final Pattern PLAYER_TYPES = Pattern.compile("^(\\w+):\\s*(.*)$");
	/** How near (in blocks) an item entity must be for "pickup" and "hopper". */
	private static final double REACH = 2;

	private final PrintStream out;
	private final StandInConsole console = new StandInConsole(this);
	private final StandInPluginManager pluginManager = new StandInPluginManager(this);
	private final StandInServices services = new StandInServices();
	private final StandInScheduler scheduler = new StandInScheduler(this);
	private final ItemFactory itemFactory = new ItemFactory();
	private final MemoryEconomy economy = new MemoryEconomy();
	/** By lower-case name, in the order they were made. */
	private final Map<String, StandInWorld> worlds = new LinkedHashMap<String, StandInWorld>();
	/** Every player who ever joined, by lower-case name. */
	private final Map<String, StandInPlayer> players = new HashMap<String, StandInPlayer>();
	/** In the order they joined. */
	private final List<StandInPlayer> online = new ArrayList<StandInPlayer>();
	private final Set<String> ops = new HashSet<String>();
	private final Map<String, Set<String>> denied = new HashMap<String, Set<String>>();
	private final List<Command> commands = new ArrayList<Command>();
	private JavaPlugin plugin;
	private WorldGuardPlugin worldGuard;
	private int nextEntityId = 1;
	private boolean started;
	private boolean stopped;

	/** Every line the server prints goes to out. */
	public StandInServer(PrintStream out) {
		this.out = out;
		world("world");
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			if (!server.console(line)) {
				break;
			}
		}
		server.stop();
	}

	/**
	 * Reads plugin.yml from the class path, creates its main class, registers it with the stand-in plug-ins
	 * (Vault with the in-memory Economy service, WorldGuard, LWC, AchievementHiscores), makes this the
	 * server Bukkit answers with, and enables the plug-in.
	 */
	public void start() {
		if (started) {
			throw new IllegalStateException("The server was already started");
		}
		started = true;
		Bukkit.setServer(this);
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = StandInServer.class.getClassLoader();
		}
		PluginDescriptionFile description;
		try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
			if (yml == null) {
				throw new IllegalStateException("No plugin.yml on the class path");
			}
			description = new PluginDescriptionFile(yml);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read plugin.yml", e);
		}
		for (Map.Entry<String, List<String>> entry : description.getCommands().entrySet()) {
			commands.add(new Command(entry.getKey(), entry.getValue()));
		}
		Vault vault = new Vault();
		addStandInPlugin(vault, "Vault");
		services.register(Economy.class, economy, vault);
		worldGuard = new WorldGuardPlugin();
		addStandInPlugin(worldGuard, "WorldGuard");
		addStandInPlugin(new LWC(), "LWC");
		addStandInPlugin(new AchievementHiscores(), "AchievementHiscores");
		try {
			plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new IllegalStateException("Cannot create the plug-in's main class " + description.getMain(), e);
		}
		plugin.init(this, description);
		pluginManager.addPlugin(plugin);
		try {
			plugin.onLoad();
		} catch (Throwable e) {
			printError("Error occurred while loading " + plugin.getName(), e);
		}
		pluginManager.enablePlugin(plugin);
	}

	private void addStandInPlugin(JavaPlugin standIn, String name) {
		standIn.init(this, new PluginDescriptionFile(name, "stand-in", standIn.getClass().getName()));
		pluginManager.addPlugin(standIn);
		pluginManager.enablePlugin(standIn);
	}

	/** Disables every plug-in (the last registered first); each onDisable runs at most once. */
	public void stop() {
		if (stopped) {
			return;
		}
		stopped = true;
		Plugin[] all = pluginManager.getPlugins();
		for (int i = all.length - 1; i >= 0; i--) {
			pluginManager.disablePlugin(all[i]);
		}
		print("Server stopped");
	}

	/** Handles one console line (printing what happens); false once the server has stopped. */
	public boolean console(String line) {
		if (stopped) {
			return false;
		}
		String trimmed = line == null ? "" : line.trim();
		if (trimmed.isEmpty()) {
			return true;
		}
		print("> " + trimmed);
		try {
			handle(trimmed);
		} catch (NumberFormatException e) {
			print("Not a number: " + e.getMessage());
		} catch (RuntimeException e) {
			printError("Error while handling \"" + trimmed + "\"", e);
		}
		return !stopped;
	}

	private void handle(String line) {
		Matcher typed = PLAYER_TYPES.matcher(line);
		if (typed.matches()) {
			playerTypes(typed.group(1), typed.group(2));
			return;
		}
		String[] w = line.split("\\s+");
		switch (w[0].toLowerCase()) {
		case "join":
			if (usage(w, 2, "join NAME")) {
				join(w[1]);
			}
			break;
		case "quit":
			if (usage(w, 2, "quit NAME")) {
				quit(w[1]);
			}
			break;
		case "give":
			if (usage(w, 4, "give NAME ID[:DATA] AMOUNT [LABEL]")) {
				String[] parts = line.split("\\s+", 5);
				give(parts[1], parts[2], parts[3], parts.length == 5 ? parts[4] : null);
			}
			break;
		case "hold":
			if (usage(w, 4, "hold NAME ID[:DATA] AMOUNT")) {
				hold(w[1], w[2], w[3]);
			}
			break;
		case "money":
			if (usage(w, 3, "money NAME AMOUNT")) {
				money(w[1], Double.parseDouble(w[2]));
			}
			break;
		case "balance":
			if (usage(w, 2, "balance NAME")) {
				print(w[1] + " has " + number(economy.getBalance(w[1])) + " " + economy.currencyNamePlural());
			}
			break;
		case "gamemode":
			if (usage(w, 3, "gamemode NAME MODE")) {
				gamemode(w[1], w[2]);
			}
			break;
		case "op":
			if (usage(w, 2, "op NAME")) {
				ops.add(w[1].toLowerCase());
				print(w[1] + " is now op");
			}
			break;
		case "deny":
			if (usage(w, 3, "deny NAME NODE")) {
				denied.computeIfAbsent(w[1].toLowerCase(), k -> new HashSet<String>()).add(w[2].toLowerCase());
				print(w[1] + " is denied " + w[2]);
			}
			break;
		case "block":
			if (usage(w, 6, "block WORLD X Y Z ID[:DATA]")) {
				block(w);
			}
			break;
		case "click":
			if (usage(w, 7, "click NAME left|right|sneak WORLD X Y Z")) {
				click(w);
			}
			break;
		case "step":
			if (usage(w, 6, "step NAME WORLD X Y Z")) {
				interact(w[1], Action.PHYSICAL, false, w, 2);
			}
			break;
		case "break":
			if (usage(w, 6, "break NAME WORLD X Y Z")) {
				breakBlock(w);
			}
			break;
		case "move":
			if (usage(w, 6, "move NAME WORLD X Y Z")) {
				move(w);
			}
			break;
		case "pickup":
			if (usage(w, 2, "pickup NAME")) {
				pickup(w[1]);
			}
			break;
		case "invclick":
			if (usage(w, 3, "invclick NAME SLOT")) {
				invclick(w[1], Integer.parseInt(w[2]));
			}
			break;
		case "invmove":
			if (usage(w, 3, "invmove NAME SLOT")) {
				invmove(w[1], Integer.parseInt(w[2]));
			}
			break;
		case "hopper":
			if (usage(w, 5, "hopper WORLD X Y Z")) {
				hopper(w);
			}
			break;
		case "region":
			if (usage(w, 9, "region WORLD ID X1 Y1 Z1 X2 Y2 Z2")) {
				region(w);
			}
			break;
		case "tick":
			long n = w.length > 1 ? Long.parseLong(w[1]) : 1;
			scheduler.tick(n);
			print("Tick " + scheduler.getCurrentTick());
			break;
		case "inv":
			if (usage(w, 2, "inv NAME")) {
				inv(w[1]);
			}
			break;
		case "entities":
			if (usage(w, 2, "entities WORLD")) {
				entities(w[1]);
			}
			break;
		case "stop":
			stop();
			break;
		default:
			dispatch(console, line.startsWith("/") ? line.substring(1) : line);
		}
	}

	private boolean usage(String[] words, int needed, String usage) {
		if (words.length < needed) {
			print("Usage: " + usage);
			return false;
		}
		return true;
	}

	// ---- the console lines ----

	private void join(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player != null && player.isOnline()) {
			print(player.getName() + " is already online");
			return;
		}
		Location spawn = new Location(world("world"), 0, 64, 0);
		if (player == null) {
			player = new StandInPlayer(this, name, nextEntityId(), spawn);
			players.put(name.toLowerCase(), player);
		}
		// Every join, a returning player's included, puts the player at 0 64 0 in "world" in
		// survival mode. Bukkit restores a returning player's saved location and, unless a game
		// mode is forced, the saved game mode.
		player.teleport(spawn);
		player.setGameMode(GameMode.SURVIVAL);
		player.setOnline(true);
		online.add(player);
		economy.createPlayerAccount(player.getName());
		print(player.getName() + " joined the game");
		// Only PlayerJoinEvent fires, with no login events before it. Bukkit fires
		// AsyncPlayerPreLoginEvent and PlayerLoginEvent first, and either can refuse the player.
		call(new PlayerJoinEvent(player));
	}

	private void quit(String name) {
		StandInPlayer player = online(name);
		if (player == null) {
			return;
		}
		call(new PlayerQuitEvent(player));
		online.remove(player);
		player.setOnline(false);
		print(player.getName() + " left the game");
	}

	private void playerTypes(String name, String text) {
		StandInPlayer player = online(name);
		if (player == null) {
			return;
		}
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			if (call(event)) {
				print("(the command was cancelled)");
				return;
			}
			String message = event.getMessage();
			dispatch(player, message.startsWith("/") ? message.substring(1) : message);
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
			if (call(event)) {
				print("(the chat was cancelled)");
				return;
			}
			// The text is always formatted as "<name> message" and sent to every online player.
			// Bukkit formats it with the event's format and sends it only to the event's
			// recipients, which handlers may change.
			String message = "<" + player.getName() + "> " + event.getMessage();
			print(strip(message));
			for (Player to : getOnlinePlayers()) {
				to.sendMessage(message);
			}
		}
	}

	/** Runs the plugin.yml command the line names (name or alias, ignoring case), else "Unknown command". */
	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		String label = words[0];
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		Command command = null;
		for (Command c : commands) {
			if (c.matches(label)) {
				command = c;
				break;
			}
		}
		if (command == null || label.isEmpty()) {
			sender.sendMessage("Unknown command");
			return;
		}
		if (!plugin.isEnabled()) {
			sender.sendMessage("Cannot execute command '" + label + "' in plugin " + plugin.getName() + " - plugin is disabled.");
			return;
		}
		try {
			// The permission plugin.yml gives the command is not checked, and a false result from
			// onCommand is ignored. Bukkit's PluginCommand refuses senders without that permission
			// and sends the usage text when onCommand returns false.
			plugin.onCommand(sender, command, label, args);
		} catch (Throwable e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			printError("Unhandled exception executing command '" + label + "' in plugin " + plugin.getName(), e);
		}
	}

	private void give(String name, String id, String amount, String label) {
		StandInPlayer player = online(name);
		ItemStack stack = stack(id, amount);
		if (player == null || stack == null) {
			return;
		}
		if (stack.getType() == Material.AIR) {
			print("Air cannot be given");
			return;
		}
		if (label != null) {
			ItemMeta meta = stack.hasItemMeta() ? stack.getItemMeta() : itemFactory.getItemMeta(stack.getType());
			meta.setDisplayName(label);
			stack.setItemMeta(meta);
		}
		print("Gave " + player.getName() + " " + describe(stack));
		for (ItemStack left : player.getInventory().addItem(stack).values()) {
			print("No room for " + describe(left));
		}
	}

	private void hold(String name, String id, String amount) {
		StandInPlayer player = online(name);
		ItemStack stack = stack(id, amount);
		if (player == null || stack == null) {
			return;
		}
		player.setItemInHand(stack);
		print(player.getName() + " holds " + describe(player.getItemInHand()));
	}

	private void money(String name, double amount) {
		economy.createPlayerAccount(name);
		if (amount >= 0) {
			economy.depositPlayer(name, amount);
		} else {
			economy.withdrawPlayer(name, -amount);
		}
		print(name + " has " + number(economy.getBalance(name)) + " " + economy.currencyNamePlural());
	}

	private void gamemode(String name, String mode) {
		StandInPlayer player = online(name);
		if (player == null) {
			return;
		}
		GameMode gameMode = null;
		for (GameMode m : GameMode.values()) {
			if (m.name().equalsIgnoreCase(mode) || String.valueOf(m.ordinal()).equals(mode)) {
				gameMode = m;
			}
		}
		if (gameMode == null) {
			print("Unknown game mode " + mode);
			return;
		}
		player.setGameMode(gameMode);
		print(player.getName() + " is now in " + gameMode + " mode");
	}

	private void block(String[] w) {
		Block block = world(w[1]).getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
		String[] idData = w[5].split(":", 2);
		Material material = material(idData[0]);
		if (material == null) {
			return;
		}
		block.setType(material);
		block.setData(idData.length > 1 ? Byte.parseByte(idData[1]) : 0);
		print("Block " + block);
	}

	private void click(String[] w) {
		String how = w[2].toLowerCase();
		if (how.equals("left")) {
			interact(w[1], Action.LEFT_CLICK_BLOCK, false, w, 3);
		} else if (how.equals("right")) {
			interact(w[1], Action.RIGHT_CLICK_BLOCK, false, w, 3);
		} else if (how.equals("sneak")) {
			interact(w[1], Action.RIGHT_CLICK_BLOCK, true, w, 3);
		} else {
			print("Usage: click NAME left|right|sneak WORLD X Y Z");
		}
	}

	/** Fires a PlayerInteractEvent on the block named by w[at..at+3] (WORLD X Y Z). */
	private void interact(String name, Action action, boolean sneaking, String[] w, int at) {
		StandInPlayer player = online(name);
		if (player == null) {
			return;
		}
		Block block = blockAt(w, at);
		player.setSneaking(sneaking);
		boolean cancelled;
		try {
			cancelled = call(new PlayerInteractEvent(player, action, block));
		} finally {
			player.setSneaking(false);
		}
		print(player.getName() + " " + action + (sneaking ? " (sneaking)" : "") + " on " + block + (cancelled ? ": cancelled" : ""));
	}

	private void breakBlock(String[] w) {
		StandInPlayer player = online(w[1]);
		if (player == null) {
			return;
		}
		Block block = blockAt(w, 2);
		if (call(new BlockBreakEvent(block, player))) {
			print(player.getName() + " could not break " + block + ": cancelled");
		} else {
			print(player.getName() + " broke " + block);
			// The block just becomes AIR with no drops. On Bukkit, a block broken in survival mode
			// drops its items unless the break is cancelled.
			block.setType(Material.AIR);
		}
	}

	private void move(String[] w) {
		StandInPlayer player = online(w[1]);
		if (player == null) {
			return;
		}
		Location to = new Location(world(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]));
		PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
		if (call(event)) {
			print(player.getName() + " could not move: cancelled");
		} else {
			player.teleport(event.getTo());
			print(player.getName() + " is at " + player.getLocation());
		}
	}

	private void pickup(String name) {
		StandInPlayer player = online(name);
		if (player == null) {
			return;
		}
		List<StandInItem> near = near(player.getLocation());
		if (near.isEmpty()) {
			print("No item entity near " + player.getName());
		}
		for (StandInItem item : near) {
			// The event fires even when the inventory has no room and whatever the item's pickup
			// delay. Bukkit fires it only for an item whose delay has run out and that fits at
			// least in part.
			if (call(new PlayerPickupItemEvent(player, item))) {
				print(player.getName() + " could not pick up " + describe(item) + ": cancelled");
				continue;
			}
			if (item.isDead()) {
				continue;
			}
			ItemStack stack = item.getItemStack();
			Map<Integer, ItemStack> left = player.getInventory().addItem(stack.clone());
			if (left.isEmpty()) {
				item.remove();
				print(player.getName() + " picked up " + describe(stack));
			} else {
				ItemStack rest = left.values().iterator().next();
				item.setItemStack(rest);
				print(player.getName() + " has no room for " + describe(rest));
			}
		}
	}

	private void invclick(String name, int slot) {
		StandInPlayer player = online(name);
		if (player == null || !slot(player.getInventory(), slot)) {
			return;
		}
		// The click moves nothing whether or not it is cancelled. On Bukkit, an uncancelled click
		// carries out its action, such as picking up the slot's stack onto the cursor.
		boolean cancelled = call(new InventoryClickEvent(player, player.getInventory(), slot));
		print(player.getName() + " clicked slot " + slot + (cancelled ? ": cancelled" : "") + "; slot " + slot + ": " + describe(player.getInventory().getItem(slot)));
	}

	/** A hopper takes one item out of the slot: the event's stack at the end is what moves. */
	private void invmove(String name, int slot) {
		StandInPlayer player = online(name);
		if (player == null || !slot(player.getInventory(), slot)) {
			return;
		}
		PlayerInventory inventory = player.getInventory();
		ItemStack inSlot = inventory.getItem(slot);
		if (empty(inSlot)) {
			print("Slot " + slot + " of " + player.getName() + " is empty");
			return;
		}
		ItemStack taken = inSlot.clone();
		taken.setAmount(1);
		InventoryMoveItemEvent event = new InventoryMoveItemEvent(taken);
		if (call(event)) {
			print("Nothing moves from slot " + slot + ": cancelled");
			return;
		}
		ItemStack moved = event.getItem();
		print("Moves " + describe(moved));
		if (!empty(moved)) {
			ItemStack now = inventory.getItem(slot);
			if (!empty(now)) {
				int left = now.getAmount() - moved.getAmount();
				if (left > 0) {
					now.setAmount(left);
					inventory.setItem(slot, now);
				} else {
					inventory.setItem(slot, null);
				}
			}
		}
	}

	private void hopper(String[] w) {
		Block block = blockAt(w, 1);
		Location centre = block.getLocation().add(0.5, 0.5, 0.5);
		List<StandInItem> near = near(centre);
		if (near.isEmpty()) {
			print("No item entity near the hopper at " + block);
		}
		for (StandInItem item : near) {
			if (call(new InventoryPickupItemEvent(item))) {
				print("The hopper could not take " + describe(item) + ": cancelled");
			} else if (!item.isDead()) {
				// The item is removed but stored nowhere, and there is no check for room. A Bukkit
				// hopper puts the item into its own inventory and takes only what fits.
				item.remove();
				print("The hopper took " + describe(item));
			}
		}
	}

	private void region(String[] w) {
		int[] c = new int[6];
		for (int i = 0; i < 6; i++) {
			c[i] = Integer.parseInt(w[3 + i]);
		}
		ProtectedRegion region = new ProtectedRegion(w[2], c[0], c[1], c[2], c[3], c[4], c[5]);
		worldGuard.getGlobalRegionManager().get(world(w[1])).addRegion(region);
		print("Region " + region + " in " + w[1]);
	}

	private void inv(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			print(name + " never joined");
			return;
		}
		PlayerInventory inventory = player.getInventory();
		boolean any = false;
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack stack = inventory.getItem(slot);
			if (!empty(stack)) {
				print("slot " + slot + ": " + describe(stack));
				any = true;
			}
		}
		if (!any) {
			print(player.getName() + "'s inventory is empty");
		}
	}

	private void entities(String worldName) {
		StandInWorld world = world(worldName);
		List<StandInItem> items = world.getItems();
		if (items.isEmpty()) {
			print("No item entities in " + world.getName());
		}
		for (StandInItem item : items) {
			print(describe(item) + " at " + item.getLocation());
		}
	}

	// ---- helpers ----

	/** Fires the event; true when it ends cancelled. */
	private boolean call(Event event) {
		pluginManager.callEvent(event);
		return event instanceof Cancellable && ((Cancellable) event).isCancelled();
	}

	private StandInPlayer online(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null || !player.isOnline()) {
			print(name + " is not online");
			return null;
		}
		return player;
	}

	/** The world with that name (ignoring case), made on first mention. */
	private StandInWorld world(String name) {
		StandInWorld world = worlds.get(name.toLowerCase());
		if (world == null) {
			world = new StandInWorld(this, name);
			worlds.put(name.toLowerCase(), world);
		}
		return world;
	}

	private Block blockAt(String[] w, int at) {
		return world(w[at]).getBlockAt(Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]), Integer.parseInt(w[at + 3]));
	}

	/** The live item entities within REACH blocks of the place, in its world. */
	private List<StandInItem> near(Location place) {
		List<StandInItem> near = new ArrayList<StandInItem>();
		for (StandInItem item : ((StandInWorld) place.getWorld()).getItems()) {
			if (item.getLocation().distance(place) <= REACH) {
				near.add(item);
			}
		}
		return near;
	}

	private Material material(String id) {
		Material material = id.matches("\\d+") ? Material.getMaterial(Integer.parseInt(id)) : Material.getMaterial(id.toUpperCase());
		if (material == null) {
			print("Unknown item id " + id);
		}
		return material;
	}

	/** A stack from "ID[:DATA]" (a number or a Material name; DATA is the damage value) and an amount. */
	private ItemStack stack(String idData, String amount) {
		String[] parts = idData.split(":", 2);
		Material material = material(parts[0]);
		if (material == null) {
			return null;
		}
		short data = parts.length > 1 ? Short.parseShort(parts[1]) : 0;
		return new ItemStack(material.getId(), Integer.parseInt(amount), data);
	}

	private boolean slot(PlayerInventory inventory, int slot) {
		if (slot < 0 || slot >= inventory.getSize()) {
			print("No slot " + slot + " (0 to " + (inventory.getSize() - 1) + ")");
			return false;
		}
		return true;
	}

	private static boolean empty(ItemStack stack) {
		return stack == null || stack.getType() == Material.AIR || stack.getAmount() <= 0;
	}

	private static String describe(ItemStack stack) {
		if (empty(stack)) {
			return "nothing";
		}
		String text = String.valueOf(stack);
		if (stack.hasItemMeta() && stack.getItemMeta().hasDisplayName() && !text.contains(stack.getItemMeta().getDisplayName())) {
			text += " named \"" + stack.getItemMeta().getDisplayName() + "\"";
		}
		return strip(text);
	}

	private static String describe(StandInItem item) {
		return "item #" + item.getEntityId() + " (" + describe(item.getItemStack()) + ")";
	}

	private static String number(double value) {
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	static String strip(String text) {
		return text == null ? "null" : ChatColor.stripColor(text);
	}

	int nextEntityId() {
		return nextEntityId++;
	}

	boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	boolean isDenied(String name, String node) {
		Set<String> nodes = denied.get(name.toLowerCase());
		return nodes != null && node != null && nodes.contains(node.toLowerCase());
	}

	// ---- output ----

	void print(String line) {
		synchronized (out) {
			out.println(line);
			out.flush();
		}
	}

	/** A message to a player: each line as "[to NAME] text", colour codes taken out. */
	void printTo(String name, String message) {
		for (String line : strip(message).split("\n", -1)) {
			print("[to " + name + "] " + line);
		}
	}

	void printError(String what, Throwable e) {
		synchronized (out) {
			out.println(what);
			e.printStackTrace(out);
			out.flush();
		}
	}

	// ---- what tests may ask besides console lines ----

	/** The plug-in created from plugin.yml's main (null before start). */
	public JavaPlugin getPlugin() {
		return plugin;
	}

	// ---- org.bukkit.Server ----

	public String getServerName() {
		return "Stand-in";
	}

	public Player[] getOnlinePlayers() {
		return online.toArray(new Player[0]);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player != null && player.isOnline()) {
			return player;
		}
		return new StandInOfflinePlayer(player != null ? player.getName() : name);
	}

	public World getWorld(String name) {
		return name == null ? null : worlds.get(name.toLowerCase());
	}

	public List<World> getWorlds() {
		return new ArrayList<World>(worlds.values());
	}

	public ItemFactory getItemFactory() {
		return itemFactory;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return services;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
