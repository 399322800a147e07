/* Stand-in (stubs/) for the host server's API, not the real server: only what the plug-in calls. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	final List<Listener> listeners = new CopyOnWriteArrayList<>();
	final List<Method> handlers = new CopyOnWriteArrayList<>();

	/** Each public @EventHandler method handles the events of its one parameter's type. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/** A handler that throws is reported, and the others still run. */
	public <T extends Event> T callEvent(T event) {
		// Handlers run in registration order, even on cancelled events; Bukkit orders them by
		// priority and can skip cancelled events.
		for (int i = 0; i < handlers.size(); i++) {
			Method method = handlers.get(i);
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listeners.get(i), event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return event;
	}
}
