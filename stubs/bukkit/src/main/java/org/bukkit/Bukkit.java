// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    public static Server getServer() { return server; }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static ConsoleCommandSender getConsoleSender() { return server.console; }
    public static BukkitScheduler getScheduler() { return server.scheduler; }
    public static void broadcastMessage(String message) { server.console.sendMessage(message); }
    /**
     * Exact name lookup here; Bukkit's getPlayer(String) also matches a name prefix, ignoring
     * case.
     */
    public static Player getPlayer(String name) { return server.players.get(name); }
    public static Player getPlayer(UUID uuid) { return server.players.values().stream().filter(p -> p.getUniqueId().equals(uuid)).findFirst().orElse(null); }
}
