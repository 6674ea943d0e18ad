// Stand-in server: the Economy service behind the stand-in Vault - balances in memory per player name (ignoring case), starting at 0.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

class MemoryEconomy implements Economy {
	private final Map<String, Double> balances = new HashMap<String, Double>();

	public String currencyNamePlural() {
		return "coins";
	}

	public boolean hasAccount(String playerName) {
		return balances.containsKey(playerName.toLowerCase());
	}

	public boolean createPlayerAccount(String playerName) {
		if (hasAccount(playerName)) {
			return false;
		}
		balances.put(playerName.toLowerCase(), 0.0);
		return true;
	}

	public double getBalance(String playerName) {
		Double balance = balances.get(playerName.toLowerCase());
		return balance == null ? 0 : balance;
	}

	public boolean depositPlayer(String playerName, double amount) {
		if (amount < 0) {
			return false;
		}
		balances.put(playerName.toLowerCase(), getBalance(playerName) + amount);
		return true;
	}

	public boolean withdrawPlayer(String playerName, double amount) {
		if (amount < 0) {
			return false;
		}
		balances.put(playerName.toLowerCase(), getBalance(playerName) - amount);
		return true;
	}
}
