// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<JavaPlugin, List<Consumer<Event>>> handlers = new LinkedHashMap<>();

    public void loadPlugins(File... files) throws ReflectiveOperationException, IOException {
        URL[] urls = new URL[files.length];
        for (int i = 0; i < files.length; i++) {
            urls[i] = files[i].toURI().toURL();
        }
        // One class loader for all plugins, so that a plugin can use another's classes.
        ClassLoader loader = new URLClassLoader(urls, getClass().getClassLoader());
        for (URL url : urls) {
            URLClassLoader own = new URLClassLoader(new URL[] {url}, null);
            PluginDescriptionFile description = new PluginDescriptionFile(own.findResource("plugin.yml"));
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(own, description);
            plugins.add(plugin);
        }
        // Orders only by whether a plugin declares any depend or softdepend; Bukkit resolves the
        // named plugins and loads each before those needing it.
        plugins.sort(Comparator.comparing(p -> p.getDescription().hasDepends()));
        plugins.forEach(plugin -> plugin.setEnabled(true));
    }

    public JavaPlugin getPlugin(String name) { return plugins.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null); }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
        handlers.remove(plugin);
        Bukkit.getScheduler().cancelTasks(plugin);
    }

    public void disablePlugins() { plugins.forEach(this::disablePlugin); }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.computeIfAbsent(plugin, p -> new ArrayList<>()).add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Handlers run in plugin registration order, ignoring priority and ignoreCancelled, unlike
     * Bukkit.
     */
    public void callEvent(Event event) { handlers.values().forEach(list -> list.forEach(handler -> handler.accept(event))); }
}
