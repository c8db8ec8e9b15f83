/*
 * Fetches a resource's newest version string on an async task and passes the first
 * whitespace-separated token of the reply to the caller's consumer, logging a warning instead when
 * the request fails.
 */
package de.braritec.tieddrops;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;

public class UpdateChecker {

    private TiedDrops core;
    private int resourceId;

    public UpdateChecker(TiedDrops core, int resourceId) {
        this.core = core;
        this.resourceId = resourceId;
    }

    public void getVersion(Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(core, () -> {
            String address = System.getProperty("tieddrops.update-url", "https://api.spigotmc.org/legacy/update.php?resource=");
            try (InputStream in = new URL(address + resourceId).openStream(); Scanner scanner = new Scanner(in)) {
                if (scanner.hasNext()) {
                    // Runs on the async worker thread, not the main thread, and is skipped
                    // entirely when the reply is empty.
                    consumer.accept(scanner.next());
                }
            } catch (IOException e) {
                core.getLogger().warning("Can't look for updates: " + e);
            }
        });
    }
}
