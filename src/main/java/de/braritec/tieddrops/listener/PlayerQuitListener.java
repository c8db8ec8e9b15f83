/*
 * On quit, replaces the pickup list of every TiedDrop that lists the leaving player with a copy
 * that leaves that player out, so the drop no longer names them.
 */
package de.braritec.tieddrops.listener;

import de.braritec.tieddrops.stuff.TiedDrop;
import de.braritec.tieddrops.stuff.TiedDropManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        TiedDrop[] tiedDrops = TiedDropManager.canPickUp(player);
        if (tiedDrops.length != 0) {
            for (int i = 0; i != tiedDrops.length; i ++) {
                TiedDrop tiedDrop = tiedDrops[i];
                List<Player> canPickUp = new ArrayList<>();
                for (Player pickUp : tiedDrop.getCanPickUpList()) {
                    // Compares references and keeps every other player in their original order.
                    if (pickUp != player) {
                        canPickUp.add(pickUp);
                    }
                }
                Player[] canPickUpArray = new Player[canPickUp.size()];
                canPickUp.toArray(canPickUpArray);
                // setCanPickUp stores a new list instead of editing the old one. A drop left with
                // no players becomes free for anyone in PickUpListener.
                tiedDrop.setCanPickUp(canPickUpArray);
            }
        }
    }
}
