// Stand-in server: what every entity (item or player) has - an id, a place, and plug-in metadata.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

abstract class StandInEntity implements Entity {
	private final int entityId;
	private final UUID uniqueId = UUID.randomUUID();
	private final Map<String, List<MetadataValue>> metadata = new HashMap<String, List<MetadataValue>>();
	protected Location location;
	private Vector velocity = new Vector(0, 0, 0);

	StandInEntity(int entityId, Location location) {
		this.entityId = entityId;
		this.location = location.clone();
	}

	public int getEntityId() {
		return entityId;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		// This always succeeds and fires no event, for players too. In Bukkit,
		// CraftPlayer.teleport fires a PlayerTeleportEvent, and a handler can cancel it so that
		// the call returns false.
		location = to.clone();
		return true;
	}

	/** Kept, but nothing moves by it: the stand-in has no physics. */
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setMetadata(String key, MetadataValue value) {
		List<MetadataValue> values = metadata.get(key);
		if (values == null) {
			values = new ArrayList<MetadataValue>();
			metadata.put(key, values);
		}
		for (int i = values.size() - 1; i >= 0; i--) {
			if (values.get(i).getOwningPlugin() == value.getOwningPlugin()) {
				values.remove(i);
			}
		}
		values.add(value);
	}

	public List<MetadataValue> getMetadata(String key) {
		List<MetadataValue> values = metadata.get(key);
		return values == null ? new ArrayList<MetadataValue>() : new ArrayList<MetadataValue>(values);
	}

	public boolean hasMetadata(String key) {
		List<MetadataValue> values = metadata.get(key);
		return values != null && !values.isEmpty();
	}
}
