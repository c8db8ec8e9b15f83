/*
 * When a player leaves a group, removes them from the pickup list of every TiedDrop that currently
 * lists them, so they stop qualifying for those drops.
 */
package de.braritec.tieddrops.listener;

import de.braritec.groups.api.User;
import de.braritec.groups.api.events.GroupLeaveEvent;
import de.braritec.tieddrops.stuff.TiedDrop;
import de.braritec.tieddrops.stuff.TiedDropManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class GroupLeaveListener implements Listener {

    @EventHandler
    public void onLeave(GroupLeaveEvent e) {
        User user = e.getUser();
        Player player = user.getPlayer();
        TiedDrop[] tiedDrops = TiedDropManager.canPickUp(player);
        if (tiedDrops.length != 0) {
            for (int i = 0; i != tiedDrops.length; i ++) {
                TiedDrop tiedDrop = tiedDrops[i];
                // Edits the drop's own list in place, so canPickUp and PickUpListener see the
                // change at once.
                tiedDrop.getCanPickUpList().remove(player);
            }
        }
    }
}
