// Stand-in for Bukkit's org.bukkit.metadata.FixedMetadataValue: a value that never changes once stored.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
	private final Plugin owningPlugin;
	private final Object value;

	/**
	 * Keeps the plug-in strongly and accepts null, unlike Bukkit, which holds a weak reference and
	 * rejects a null plug-in.
	 */
	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		this.owningPlugin = owningPlugin;
		this.value = value;
	}

	public Object value() {
		return value;
	}

	public boolean asBoolean() {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof Number) {
			return ((Number) value).intValue() != 0;
		}
		if (value instanceof String) {
			return Boolean.parseBoolean((String) value);
		}
		return value != null;
	}

	public Plugin getOwningPlugin() {
		return owningPlugin;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
