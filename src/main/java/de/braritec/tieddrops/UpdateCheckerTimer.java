/*
 * Runnable that asks UpdateChecker, created with 84657, for a version string and compares it with
 * the plugin's own version. If the two differ, it broadcasts an update notice to every online
 * player.
 */
package de.braritec.tieddrops;

import org.bukkit.Bukkit;

public class UpdateCheckerTimer implements Runnable {

    private TiedDrops core;

    public UpdateCheckerTimer(TiedDrops core) {
        this.core = core;
    }

    @Override
    public void run() {
        new UpdateChecker(core, 84657).getVersion(version -> {
            // Any mismatch counts, so a local version newer than the fetched one also triggers the
            // notice.
            if (!core.getDescription().getVersion().equals(version)) {
                Bukkit.broadcastMessage(" ");
                Bukkit.broadcastMessage(TiedDrops.prefix + "§6An update is available -> ");
                Bukkit.broadcastMessage("§ehttps://www.spigotmc.org/resources/tieddrops-1-8-x-1-16-3.84657/");
                Bukkit.broadcastMessage("§6§lYour current version : §e" + core.getDescription().getVersion());
                Bukkit.broadcastMessage("§6§lNewest version : §e" + version);
                Bukkit.broadcastMessage(" ");
            }
        });
    }
}
