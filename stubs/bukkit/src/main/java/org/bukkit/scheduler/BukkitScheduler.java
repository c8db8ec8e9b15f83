// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    // The main thread: console lines and timers, whose ticks are 50 ms.
    private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor();
    private final ExecutorService async = Executors.newCachedThreadPool();
    private final Map<JavaPlugin, List<Future<?>>> timers = new HashMap<>();

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        timers.computeIfAbsent(plugin, p -> new ArrayList<>()).add(main.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
    }

    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) { async.execute(task); }
    public void cancelTasks(JavaPlugin plugin) { timers.getOrDefault(plugin, new ArrayList<>()).forEach(timer -> timer.cancel(false)); }
    public void runOnMain(Runnable task) throws Exception { main.submit(task).get(); }

    public void shutdown() throws InterruptedException {
        async.shutdown();
        async.awaitTermination(1, TimeUnit.MINUTES);
        main.shutdown();
    }
}
