// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginDescriptionFile {

    private final Map<?, ?> yaml;

    public PluginDescriptionFile(URL url) throws IOException { yaml = (Map<?, ?>) FileConfiguration.read(url); }
    public String getName() { return String.valueOf(yaml.get("name")); }
    public String getVersion() { return String.valueOf(yaml.get("version")); }
    public String getMain() { return String.valueOf(yaml.get("main")); }
    /**
     * Not in Bukkit, which exposes depend and softdepend as lists.
     */
    public boolean hasDepends() { return yaml.containsKey("depend") || yaml.containsKey("softdepend"); }
}
