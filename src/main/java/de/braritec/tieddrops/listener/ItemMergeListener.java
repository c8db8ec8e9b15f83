package de.braritec.tieddrops.listener;

import de.braritec.tieddrops.stuff.TiedDropManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemMergeEvent;

public class ItemMergeListener implements Listener {
    @EventHandler
    public void onMerge(ItemMergeEvent e) {
        // A merge would move a tied stack into another item, so a tied item would lose its tie.
        // Merges involving any tied item are blocked.
        if (TiedDropManager.getTiedDropItem(e.getEntity()) != null || TiedDropManager.getTiedDropItem(e.getTarget()) != null || TiedDropManager.getTiedDropItem(e.getEntity()) != null && TiedDropManager.getTiedDropItem(e.getTarget()) != null) {
            e.setCancelled(true);
        }
    }
}
