// Stand-in server: a 16x16 column of a world, seen through the entities standing in it.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.Entity;

class StandInChunk implements Chunk {
	private final StandInWorld world;
	private final int x;
	private final int z;

	StandInChunk(StandInWorld world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public World getWorld() {
		return world;
	}

	public Entity[] getEntities() {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity entity : world.getEntitiesByClass(Entity.class)) {
			if (entity.getLocation().getBlockX() >> 4 == x && entity.getLocation().getBlockZ() >> 4 == z) {
				found.add(entity);
			}
		}
		return found.toArray(new Entity[0]);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StandInChunk && ((StandInChunk) o).world == world && ((StandInChunk) o).x == x && ((StandInChunk) o).z == z;
	}

	@Override
	public int hashCode() {
		return world.getName().hashCode() * 31 * 31 + x * 31 + z;
	}
}
