// Stand-in for LWC's com.griefcraft.lwc.LWC: a plug-in named "LWC" with no protections, so every player may access every block.
package com.griefcraft.lwc;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LWC extends JavaPlugin {
	public boolean canAccessProtection(Player player, Block block) {
		return true;
	}
}
