// Stand-in for a Bukkit server: see the README for its console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ItemMergeEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server is an interface; this class instead reads console lines such as "kill B cow
 * BEEF:2" and raises the matching events itself.
 */
public class Server {

    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final ConsoleCommandSender console;
    final Map<String, Player> players = new HashMap<>();
    private final Map<String, LivingEntity> mobs = new HashMap<>();
    private final Map<Integer, Item> ground = new TreeMap<>();
    private int items;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        console = new ConsoleCommandSender(out);
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
        Server server = new Server(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        server.pluginManager.loadPlugins(jars);
        server.run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public File getWorldContainer() { return folder; }

    public void run(BufferedReader in) throws Exception {
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] a = line.trim().split("\\s+");
            if (!a[0].isEmpty()) {
                scheduler.runOnMain(() -> command(a));
            }
        }
        scheduler.runOnMain(pluginManager::disablePlugins);
        scheduler.shutdown();
    }

    private <T extends Event> T call(T event) {
        pluginManager.callEvent(event);
        return event;
    }

    private ItemStack[] stacks(String[] a) {
        return Arrays.stream(a, 2, a.length).map(text -> text.split(":")).map(s -> new ItemStack(s[0], s.length > 1 ? Integer.parseInt(s[1]) : 1)).toArray(ItemStack[]::new);
    }

    private void command(String[] a) {
        Player player = a.length > 1 ? players.get(a[1]) : null;
        switch (a[0]) {
            case "join":
                players.put(a[1], new Player(a[1]));
                break;
            case "quit":
                call(new PlayerQuitEvent(player));
                players.remove(a[1]);
                break;
            case "hit":
                call(new EntityDamageByEntityEvent(player, mobs.computeIfAbsent(a[2], LivingEntity::new)));
                break;
            case "kill":
                command(new String[] {"hit", a[1], a[2]});
                // Only the kill command sets a killer; a plain die leaves it null even after
                // player hits, where Bukkit would report the recent attacker.
                mobs.get(a[2]).setKiller(player);
                a = Arrays.copyOfRange(a, 1, a.length);
                // Falls through: what is left reads as "die <mob> <type>...".
            case "die":
                LivingEntity mob = mobs.computeIfAbsent(a[1], LivingEntity::new);
                mobs.remove(a[1]);
                List<ItemStack> drops = Arrays.asList(stacks(a));
                call(new EntityDeathEvent(mob, drops));
                drops.forEach(drop -> new Item(++items, drop, ground));
                break;
            case "pickup":
                Item item = ground.get(Integer.valueOf(a[2]));
                if (!call(new PlayerPickupItemEvent(player, item)).isCancelled()) {
                    // The stack leaves the ground even when addItem found no free slot; Bukkit
                    // leaves an item lying when the inventory has no room.
                    player.getInventory().addItem(item.getItemStack());
                    item.remove();
                }
                break;
            case "merge":
                Item from = ground.get(Integer.valueOf(a[1]));
                Item into = ground.get(Integer.valueOf(a[2]));
                if (!call(new ItemMergeEvent(from, into)).isCancelled()) {
                    into.getItemStack().setAmount(into.getItemStack().getAmount() + from.getItemStack().getAmount());
                    from.remove();
                }
                break;
            case "give":
                player.getInventory().addItem(stacks(a));
                break;
            case "items":
                ground.values().forEach(i -> console.sendMessage(i.toString()));
                break;
            case "inv":
                console.sendMessage(a[1] + player.getInventory());
                break;
            default:
                if (!call(new ServerCommandEvent(String.join(" ", a))).isCancelled()) {
                    console.sendMessage("Unknown command");
                }
        }
    }
}
