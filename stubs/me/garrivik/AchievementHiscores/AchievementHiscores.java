// Stand-in for the AchievementHiscores plug-in (me.garrivik.AchievementHiscores.AchievementHiscores): a plug-in named "AchievementHiscores" that notes shop creation on the console.
package me.garrivik.AchievementHiscores;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AchievementHiscores extends JavaPlugin {
	public void shopWasCreated(Player player) {
		getServer().getConsoleSender().sendMessage("AchievementHiscores | " + player.getName() + " created a shop");
	}
}
