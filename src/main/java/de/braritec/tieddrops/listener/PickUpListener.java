/*
 * Enforces ties when an item is picked up. A listed player takes the item normally, and its
 * TiedDrop is deleted. Anyone else is blocked while the list is non-empty: the item gets a visible
 * name showing who owns it, and with Give-Item on it may be handed straight to one randomly chosen
 * owner.
 */
package de.braritec.tieddrops.listener;

import de.braritec.tieddrops.TiedDrops;
import de.braritec.tieddrops.stuff.TiedDrop;
import de.braritec.tieddrops.stuff.TiedDropManager;

import java.util.Random;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class PickUpListener implements Listener {

    /**
     * This script checks if the player can pickup the tied item
     */
    @EventHandler
    public void pickUp(PlayerPickupItemEvent e) {
        Player player = e.getPlayer();
        Item item = e.getItem();
        // Items that have no TiedDrop are left alone.
        if (TiedDropManager.getTiedDropItem(item) != null) {
            if (TiedDropManager.getTiedDropItem(item).canPickUp(player)) {
                TiedDropManager.delete(TiedDropManager.getTiedDropItem(item));
            } else if (!TiedDropManager.getTiedDropItem(item).getCanPickUpList().isEmpty()) {
                e.setCancelled(true);

                /* Sets a custom name to the drop showing who it is tied to */
                TiedDrop tiedDrop = TiedDropManager.getTiedDropItem(item);
                // The name shows the first listed player, or with three owners, the first name
                // followed by "2 other(s)".
                if (tiedDrop.getCanPickUpArray().length == 1) {
                    item.setCustomName("§7Item by: §c" + tiedDrop.getCanPickUpArray()[0].getName());
                } else {
                    item.setCustomName("§7Item by: §c" + tiedDrop.getCanPickUpArray()[0].getName() + "§7, §c" + (tiedDrop.getCanPickUpArray().length - 1) + " other(s)");
                }
                item.setCustomNameVisible(true);

                /* Gives the item to a random allowed player if their inventory has a free slot */
                if (TiedDrops.instance.getConfig().getBoolean("TiedDrop.Give-Item")) {
                    Random random = new Random();
                    // nextInt(size) yields an index from 0 to size-1, and size is at least 1
                    // because of the isEmpty check above.
                    int member = random.nextInt(TiedDropManager.getTiedDropItem(item).getCanPickUpList().size());
                    Player getDrop = TiedDropManager.getTiedDropItem(item).getCanPickUpList().get(member);
                    // firstEmpty gives -1 when no slot is free; the item then stays on the ground
                    // and remains tied.
                    if (getDrop.getInventory().firstEmpty() != -1) {
                        getDrop.getInventory().addItem(item.getItemStack());
                        item.remove();
                        // Removes the tie once the stack has been handed over and the ground
                        // entity is gone.
                        TiedDropManager.delete(TiedDropManager.getTiedDropItem(item));
                    }
                }
            }
        }
    }
}
