// Stand-in for Bukkit's org.bukkit.command.CommandSender: who a command or message comes from or goes to.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String node);

	boolean isOp();
}
