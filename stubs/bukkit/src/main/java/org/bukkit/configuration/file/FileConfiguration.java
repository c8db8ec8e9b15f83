// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Object values;
    private final Object defaults;

    public FileConfiguration(File file, URL defaults) {
        try {
            values = file.exists() ? read(file.toURI().toURL()) : null;
            this.defaults = read(defaults);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Object read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new Yaml().load(in);
        }
    }

    public FileConfiguration options() { return this; }
    /**
     * Fixed false here; Bukkit reports the value last set on the options.
     */
    public boolean copyDefaults() { return false; }

    public boolean getBoolean(String path) {
        Object value = get(values, path);
        return Boolean.TRUE.equals(value == null ? get(defaults, path) : value);
    }

    private static Object get(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }
}
