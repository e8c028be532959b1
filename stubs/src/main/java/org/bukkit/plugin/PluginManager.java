// Stand-in for Bukkit's PluginManager: calls the @EventHandler methods of the registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<Listener>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /** Calls each handler whose parameter takes the event; a handler's exception is thrown on. */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            // Only public methods are found; Bukkit also calls the listener's non-public handlers.
            for (Method handler : listener.getClass().getMethods()) {
                if (!handler.isAnnotationPresent(EventHandler.class) || handler.getParameterTypes().length != 1
                        || !handler.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                try {
                    handler.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    // Bukkit logs a handler's exception and goes on.
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
