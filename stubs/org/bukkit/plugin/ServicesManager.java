// Stand-in for Bukkit's org.bukkit.plugin.ServicesManager: services (like Vault's Economy) that plug-ins provide to each other.
package org.bukkit.plugin;

public interface ServicesManager {
	<T> void register(Class<T> service, T provider, Plugin plugin);

	/** The registration for the service, or null if none. */
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
