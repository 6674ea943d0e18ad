package me.garrivik.GrandExchange;

/**
 * A situation tied to a stock chest, kept by world name and coordinates.
 */
class ChestOfferSituation extends OfferSituation {

	private String worldName;
	private int x;
	private int y;
	private int z;

	ChestOfferSituation(OfferSituationType type, String worldName, int x, int y, int z) {
		super(type);
		this.worldName = worldName;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	String getWorldName() {
		return worldName;
	}

	int getX() {
		return x;
	}

	int getY() {
		return y;
	}

	int getZ() {
		return z;
	}
}
