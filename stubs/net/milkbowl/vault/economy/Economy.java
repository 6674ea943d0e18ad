// Stand-in for Vault's net.milkbowl.vault.economy.Economy: the economy service, only the members GrandExchange calls.
package net.milkbowl.vault.economy;

public interface Economy {
	/** The currency's name in the plural, e.g. "coins". */
	String currencyNamePlural();

	boolean hasAccount(String playerName);

	/** Creates an account with a balance of 0; false if it already existed. */
	boolean createPlayerAccount(String playerName);

	double getBalance(String playerName);

	/** Adds the amount; false (and nothing changes) for a negative amount. */
	boolean depositPlayer(String playerName, double amount);

	/** Subtracts the amount; false (and nothing changes) for a negative amount. */
	boolean withdrawPlayer(String playerName, double amount);
}
