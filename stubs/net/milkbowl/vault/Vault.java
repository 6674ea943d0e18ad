// Stand-in for the Vault plug-in itself: a plug-in named "Vault" under which the stand-in server registers the Economy service.
package net.milkbowl.vault;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
}
