/*
 * Plugin entry point. When enabled, it stores itself and the chat prefix in static fields that
 * other classes read, writes the default config, and registers the damage, death, pickup, quit and
 * merge listeners. When Groups-Support is on, the Groups plugin must be present: without it the
 * plugin disables itself and stops, and with it the group-leave listener is registered as well.
 * When UpdateChecker is on, a repeating update check is scheduled.
 */
package de.braritec.tieddrops;

import de.braritec.tieddrops.listener.EntityDamageListener;
import de.braritec.tieddrops.listener.EntityDeathListener;
import de.braritec.tieddrops.listener.GroupLeaveListener;
import de.braritec.tieddrops.listener.ItemMergeListener;
import de.braritec.tieddrops.listener.PickUpListener;
import de.braritec.tieddrops.listener.PlayerQuitListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class TiedDrops extends JavaPlugin {

    public static String prefix;
    public static TiedDrops instance;

    @Override
    public void onEnable() {
        // Assigned first so that listeners reading TiedDrops.instance, such as for config lookups,
        // find the running plugin.
        instance = this;
        prefix = "§8[§b§lTiedDrops§8] ";
        // Runs before the getBoolean checks below so that a missing config file is first written
        // from the defaults.
        loadConfig();
        Bukkit.getPluginManager().registerEvents(new EntityDamageListener(), this);
        Bukkit.getPluginManager().registerEvents(new EntityDeathListener(), this);
        Bukkit.getPluginManager().registerEvents(new PickUpListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerQuitListener(), this);
        Bukkit.getPluginManager().registerEvents(new ItemMergeListener(), this);
        if (getConfig().getBoolean("TiedDrop.Groups-Support")) {
            if (Bukkit.getServer().getPluginManager().getPlugin("Groups") == null) {
                Bukkit.getConsoleSender().sendMessage(prefix + "§b§lTiedDrops §chas been disabled!");
                Bukkit.getConsoleSender().sendMessage(prefix + "§cCan't find the plugin §4'Groups'");
                Bukkit.getConsoleSender().sendMessage(prefix + "§cDownload the plugin & try it again or disable Groups-Support");
                Bukkit.getConsoleSender().sendMessage(prefix + "§6https://www.spigotmc.org/resources/groups-groupchat-1-8-x-1-16-2.83668/");
                // Disabling does not end this method, so the return is what keeps the update timer
                // from being scheduled for a disabled plugin.
                Bukkit.getPluginManager().disablePlugin(this);
                return;
            } else {
                // Registered only when the Groups plugin is present, since this listener handles
                // an event type that the Groups plugin defines.
                Bukkit.getPluginManager().registerEvents(new GroupLeaveListener(), this);
            }
        }
        if (getConfig().getBoolean("TiedDrop.UpdateChecker")) {
            // The first run happens at once (delay 0), then every 144000 ticks, which is two hours
            // at 20 ticks per second.
            Bukkit.getScheduler().runTaskTimer(this, new UpdateCheckerTimer(this), 0, 144000);
        }
    }

    @Override
    public void onDisable() {

    }

    public void loadConfig() {
        getConfig().options().copyDefaults();
        saveDefaultConfig();
    }

}
