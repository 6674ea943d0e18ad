// Stand-in for Bukkit's org.bukkit.event.player.AsyncPlayerChatEvent: a player typed chat (the stand-in fires it on the console's thread).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private String message;
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
