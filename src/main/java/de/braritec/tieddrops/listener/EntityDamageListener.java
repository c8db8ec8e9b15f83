/*
 * Records, for each damaged entity, every distinct player who has hit it, in first-hit order, in a
 * static map shared with other code; nothing here removes an entry.
 */
package de.braritec.tieddrops.listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageListener implements Listener {

    public static HashMap<Entity, List<Player>> hitted = new HashMap<>();

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent e) {
        if (e.getDamager() instanceof Player) {
            List<Player> list = hitted.computeIfAbsent(e.getEntity(), entity -> new ArrayList<>());
            // Repeated hits by the same player add nothing.
            if (!list.contains(e.getDamager())) {
                list.add((Player) e.getDamager());
            }
        }
    }
}
