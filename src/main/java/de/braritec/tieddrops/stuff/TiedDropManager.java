package de.braritec.tieddrops.stuff;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TiedDropManager {

    /**
     * Drops stay here until delete is called. Lookups below scan the whole list.
     */
    public static List<TiedDrop> currentDrops = new ArrayList<>();

    /**
     * Returns all drops which the player can pickup
     * @param player the player which you want the drops for
     * @return drop[i]
     */
    public static TiedDrop[] canPickUp(Player player) {
        List<TiedDrop> canPickUp = new ArrayList<>();
        for (TiedDrop tiedDrop : currentDrops) {
            // Uses equals on Player, matching the contains check in TiedDrop.canPickUp.
            if (tiedDrop.getCanPickUpList().contains(player)) {
                canPickUp.add(tiedDrop);
            }
        }
        TiedDrop[] tiedDrops = new TiedDrop[canPickUp.size()];
        tiedDrops = canPickUp.toArray(tiedDrops);
        return tiedDrops;
    }

    /**
     * @param item an itemstack which is the tieddrop
     * @return the TiedDrop class to the searching itemstack
     */
    public static TiedDrop getTiedDrop(ItemStack item) {
        for (TiedDrop tiedDrop : currentDrops) {
            // Matches by identity, so equal stacks of different drops stay apart.
            if (tiedDrop.getItem() == item) {
                return tiedDrop;
            }
        }
        return null;
    }


    /**
     * @param tiedDrop deletes an tieddrop object (only use by items which have been taken...)
     */
    public static void delete(TiedDrop tiedDrop) {
        currentDrops.remove(tiedDrop);
    }


    /**
     * @param item an dropped item which is tied on and TiedDrop
     * @return the TiedDrop class which is tied to the item
     */
    public static TiedDrop getTiedDropItem(Item item) {
        for (TiedDrop tiedDrop : currentDrops) {
            // Same identity rule as getTiedDrop, applied to the stack of the dropped entity.
            if (tiedDrop.getItem() == item.getItemStack()) {
                return tiedDrop;
            }
        }
        return null;
    }

    /**
     * @return a list of all, currently active, tieddrops
     */
    public static List<TiedDrop> getCurrentDrops() {
        return currentDrops;
    }

}
