// Stand-in for Bukkit's org.bukkit.material.MaterialData: only the members GrandExchange calls (an item id with its data byte).
package org.bukkit.material;

public class MaterialData {
	private final int typeId;
	private final byte data;

	public MaterialData(int typeId, byte data) {
		this.typeId = typeId;
		this.data = data;
	}

	/** The data (variant) byte, e.g. the colour of wool. */
	public byte getData() {
		return data;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MaterialData)) {
			return false;
		}
		MaterialData other = (MaterialData) o;
		return typeId == other.typeId && data == other.data;
	}

	@Override
	public int hashCode() {
		return typeId * 256 + (data & 0xFF);
	}

	@Override
	public String toString() {
		return "MaterialData{" + typeId + ":" + data + "}";
	}
}
