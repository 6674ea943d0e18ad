// Stand-in server: a player; the object stays the same across quit and join, keeping the inventory.
package standin;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer extends StandInEntity implements Player {
	private final StandInServer server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean sneaking;
	private boolean online;

	StandInPlayer(StandInServer server, String name, int entityId, Location location) {
		super(entityId, location);
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOnline() {
		return online;
	}

	void setOnline(boolean online) {
		this.online = online;
	}

	public Player getPlayer() {
		return online ? this : null;
	}

	public void sendMessage(String message) {
		server.printTo(name, message);
	}

	public boolean hasPermission(String node) {
		// Every node is granted unless the console denied it by name, op or not. Bukkit instead
		// falls back on the node's default, which is op only for a node no plug-in registered.
		return !server.isDenied(name, node);
	}

	public boolean isOp() {
		return server.isOp(name);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack stack) {
		inventory.setItemInHand(stack);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	/** A player entity is not removed by plug-ins; nothing happens. */
	public void remove() {
	}

	public boolean isDead() {
		return false;
	}

	@Override
	public String toString() {
		return name;
	}
}
