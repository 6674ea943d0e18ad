// Stand-in for Bukkit's org.bukkit.entity.Entity (with the metadata members Bukkit puts on every entity): only what GrandExchange calls.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

public interface Entity {
	int getEntityId();

	UUID getUniqueId();

	/** A copy of where the entity is. */
	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	void setVelocity(Vector velocity);

	void remove();

	boolean isDead();

	/** Stores a value under the key, replacing the one the same plug-in stored before. */
	void setMetadata(String key, MetadataValue value);

	List<MetadataValue> getMetadata(String key);

	boolean hasMetadata(String key);
}
