/*
 * Turns each drop of an entity killed by a player into a TiedDrop, choosing from config who may
 * pick it up: only the killer, the killer plus their group members, or whatever
 * EntityDamageListener.hitted recorded for that entity.
 */
package de.braritec.tieddrops.listener;

import de.braritec.groups.api.User;
import de.braritec.tieddrops.TiedDrops;
import de.braritec.tieddrops.stuff.TiedDrop;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class EntityDeathListener implements Listener {

    @EventHandler
    public void onDeath(EntityDeathEvent e) {
        List<ItemStack> drops = e.getDrops();
        // Drops of entities that died without a killing player stay untied.
        if (e.getEntity().getKiller() != null) {
            for (ItemStack item : drops) {
                 // Just-Killer wins over Groups-Support when both are set.
                 if (TiedDrops.instance.getConfig().getBoolean("TiedDrop.Just-Killer")) {
                     new TiedDrop(item, e.getEntity().getKiller());
                 } else if (TiedDrops.instance.getConfig().getBoolean("TiedDrop.Groups-Support")) {
                     // A new list is built for each item, so each TiedDrop owns its own mutable
                     // list and later removals affect only that drop.
                     List<Player> list = new ArrayList<>();
                     list.add(e.getEntity().getKiller());
                     if (User.get(e.getEntity().getKiller().getUniqueId()).hasGroup()) {
                         for (User user : User.get(e.getEntity().getKiller().getUniqueId()).getGroup().getMembers()) {
                             // The killer was already added first, so they are skipped here by
                             // comparing references with the User.get result.
                             if (user != User.get(e.getEntity().getKiller().getUniqueId())) {
                                 list.add(user.getPlayer());
                             }
                         }
                     }
                     new TiedDrop(item, list);
                 } else {
                     new TiedDrop(item, EntityDamageListener.hitted.get(e.getEntity()));
                 }
            }
        }
        // Runs for every death, with or without a killer, so the hit record of a dead entity is
        // dropped in all cases.
        EntityDamageListener.hitted.remove(e.getEntity());
    }
}
