// Stand-in for Bukkit's org.bukkit.metadata.MetadataValue: a value a plug-in stored on an entity.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
	Object value();

	boolean asBoolean();

	Plugin getOwningPlugin();
}
