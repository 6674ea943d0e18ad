// Stand-in for Bukkit's org.bukkit.inventory.meta.SkullMeta: only the members GrandExchange calls (head owner).
package org.bukkit.inventory.meta;

import java.util.Objects;

public class SkullMeta extends ItemMeta {
	/** The longest player name the game allows. */
	private static final int MAX_OWNER_LENGTH = 16;

	private String owner = null;

	public SkullMeta() {
	}

	public boolean hasOwner() {
		return owner != null;
	}

	/** The owner's player name, or null when none is set. */
	public String getOwner() {
		return owner;
	}

	/** Sets the owner's player name (null or "" removes it); a name over 16 characters is refused and false returned. */
	public boolean setOwner(String owner) {
		if (owner == null || owner.isEmpty()) {
			this.owner = null;
			return true;
		}
		if (owner.length() > MAX_OWNER_LENGTH) {
			return false;
		}
		this.owner = owner;
		return true;
	}

	@Override
	public SkullMeta clone() {
		return (SkullMeta) super.clone();
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && Objects.equals(owner, ((SkullMeta) o).owner);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), owner);
	}

	@Override
	String describe() {
		return join(super.describe(), hasOwner() ? "owner=" + owner : null);
	}
}
