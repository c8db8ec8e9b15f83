// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

    private URLClassLoader resources;
    private PluginDescriptionFile description;
    private FileConfiguration config;
    private boolean enabled;

    public void init(URLClassLoader resources, PluginDescriptionFile description) { this.resources = resources; this.description = description; }

    public void onEnable() {}
    public void onDisable() {}

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            Bukkit.getConsoleSender().sendMessage("[" + getName() + "] " + (enabled ? "Enabling " : "Disabling ") + getName() + " v" + description.getVersion());
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public String getName() { return description.getName(); }
    public PluginDescriptionFile getDescription() { return description; }
    /**
     * Plain named logger; Bukkit's plugin logger also prefixes each message with the plugin name.
     */
    public Logger getLogger() { return Logger.getLogger(getName()); }
    private File configFile() { return new File(Bukkit.getServer().getWorldContainer(), "plugins/" + getName() + "/config.yml"); }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(configFile(), resources.findResource("config.yml"));
        }
        return config;
    }

    public void saveDefaultConfig() {
        if (!configFile().exists()) {
            configFile().getParentFile().mkdirs();
            try (InputStream in = resources.findResource("config.yml").openStream()) {
                Files.copy(in, configFile().toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
