// Stand-in server: the console as a command sender; what it is sent is printed as it comes, colour codes taken out.
package standin;

import org.bukkit.command.ConsoleCommandSender;

class StandInConsole implements ConsoleCommandSender {
	private final StandInServer server;

	StandInConsole(StandInServer server) {
		this.server = server;
	}

	public String getName() {
		return "CONSOLE";
	}

	public void sendMessage(String message) {
		server.print(StandInServer.strip(message));
	}

	public boolean hasPermission(String node) {
		return true;
	}

	public boolean isOp() {
		return true;
	}
}
