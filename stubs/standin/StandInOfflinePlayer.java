// Stand-in server: a player known only by name, not online.
package standin;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

class StandInOfflinePlayer implements OfflinePlayer {
	private final String name;

	StandInOfflinePlayer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOnline() {
		return false;
	}

	public Player getPlayer() {
		return null;
	}

	@Override
	public String toString() {
		return name;
	}
}
