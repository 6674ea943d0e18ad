// Stand-in for Bukkit's org.bukkit.inventory.meta.MapMeta: only the members GrandExchange calls (map scaling).
package org.bukkit.inventory.meta;

public class MapMeta extends ItemMeta {
	private boolean scaling = false;

	public MapMeta() {
	}

	public boolean isScaling() {
		return scaling;
	}

	public void setScaling(boolean scaling) {
		this.scaling = scaling;
	}

	@Override
	public MapMeta clone() {
		return (MapMeta) super.clone();
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && scaling == ((MapMeta) o).scaling;
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + (scaling ? 1 : 0);
	}

	@Override
	String describe() {
		return join(super.describe(), scaling ? "scaling=true" : null);
	}
}
