// Stand-in server: the plug-ins and their event handlers; events go to handlers of their type from LOWEST to MONITOR.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

class StandInPluginManager implements PluginManager {
	private static class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final EventPriority priority;
		final boolean ignoreCancelled;

		Handler(Plugin plugin, Listener listener, Method method, EventHandler annotation) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.priority = annotation.priority();
			this.ignoreCancelled = annotation.ignoreCancelled();
		}
	}

	private final StandInServer server;
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	StandInPluginManager(StandInServer server) {
		this.server = server;
	}

	void addPlugin(Plugin plugin) {
		plugins.add(plugin);
	}

	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getName().equalsIgnoreCase(name)) {
				return plugin;
			}
		}
		return null;
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				EventHandler annotation = method.getAnnotation(EventHandler.class);
				if (annotation == null || method.isBridge() || method.isSynthetic()) {
					continue;
				}
				if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
					server.print(plugin.getName() + " tried to register an invalid event handler: " + method);
					continue;
				}
				method.setAccessible(true);
				handlers.add(new Handler(plugin, listener, method, annotation));
			}
		}
	}

	public void callEvent(Event event) {
		List<Handler> matching = new ArrayList<Handler>();
		for (Handler handler : handlers) {
			// Handlers are matched by parameter type, so one that takes a supertype also gets
			// subclass events. Bukkit fires only the handlers on the event's own HandlerList.
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				matching.add(handler);
			}
		}
		matching.sort(Comparator.comparing((Handler h) -> h.priority));
		for (Handler handler : matching) {
			if (!handler.plugin.isEnabled()) {
				continue;
			}
			if (handler.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				server.printError("Could not pass event " + event.getEventName() + " to " + handler.plugin.getName(), e.getCause());
			} catch (IllegalAccessException e) {
				server.printError("Could not pass event " + event.getEventName() + " to " + handler.plugin.getName(), e);
			}
		}
	}

	/** Enables the plug-in; if onEnable throws, the plug-in is left disabled (without onDisable). */
	void enablePlugin(JavaPlugin plugin) {
		try {
			plugin.setEnabled(true);
		} catch (Throwable e) {
			server.printError("Error occurred while enabling " + plugin.getName(), e);
			disablePlugin(plugin);
		}
	}

	public void disablePlugin(Plugin plugin) {
		if (plugin instanceof JavaPlugin && plugin.isEnabled()) {
			try {
				((JavaPlugin) plugin).setEnabled(false);
			} catch (Throwable e) {
				server.printError("Error occurred while disabling " + plugin.getName(), e);
			}
		}
		// Services the plug-in registered stay registered here. Bukkit's SimplePluginManager also
		// unregisters them when it disables a plug-in.
		server.getScheduler().cancelTasks(plugin);
		handlers.removeIf(h -> h.plugin == plugin);
	}
}
