// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.HashMap;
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
    private final Map<Future<?>, JavaPlugin> timers = new HashMap<>();

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        timers.put(main.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS), plugin);
    }

    /**
     * The plugin is ignored, so cancelTasks cannot stop these tasks, which Bukkit can before they
     * start.
     */
    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) { async.execute(task); }
    public void runOnMain(Runnable task) throws Exception { main.submit(task).get(); }

    public void cancelTasks(JavaPlugin plugin) {
        timers.forEach((timer, owner) -> {
            if (owner == plugin) {
                timer.cancel(false);
            }
        });
    }

    public void shutdown() throws InterruptedException {
        async.shutdown();
        async.awaitTermination(1, TimeUnit.MINUTES);
        main.shutdown();
    }
}
