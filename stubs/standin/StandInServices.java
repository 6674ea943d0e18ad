// Stand-in server: the services plug-ins provide to each other.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;

class StandInServices implements ServicesManager {
	private final Map<Class<?>, RegisteredServiceProvider<?>> registrations = new HashMap<Class<?>, RegisteredServiceProvider<?>>();

	public <T> void register(Class<T> service, T provider, Plugin plugin) {
		// Re-registering replaces the earlier provider; Bukkit keeps all, picking highest
		// priority.
		registrations.put(service, new RegisteredServiceProvider<T>(service, provider, plugin));
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) registrations.get(service);
	}
}
