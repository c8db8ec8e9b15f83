package de.braritec.tieddrops.stuff;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TiedDrop {

    ItemStack itemStack;
    List<Player> canPickUp;
    UUID uuid;

    /**
     * This creates TiedDrop, an TiedDrop can be picked up by specific players, with this tool
     * you can make it, that the player can just pick there tied item up!
     * @param item the autodrops of an killed entity
     * @param canPickUp the players which can pickup this item
     */
    public TiedDrop(ItemStack item, Player... canPickUp) {
        itemStack = item;
        // The varargs array is copied, so later changes to the caller's array do not reach the
        // drop.
        this.canPickUp = new ArrayList<>(Arrays.asList(canPickUp.clone()));
        uuid = UUID.randomUUID();
        // Construction alone registers the drop. Callers need not keep the reference.
        TiedDropManager.currentDrops.add(this);
    }

    /**
     * This creates TiedDrop, an TiedDrop can be picked up by specific players, with this tool
     * you can make it, that the player can just pick there tied item up!
     * @param item the autodrops of an killed entity
     * @param canPickUp the players which can pickup this item
     */
    public TiedDrop(ItemStack item, List<Player> canPickUp) {
        itemStack = item;
        // The list is stored as given, so later changes to it by the caller show up here.
        this.canPickUp = canPickUp;
        uuid = UUID.randomUUID();
        TiedDropManager.currentDrops.add(this);
    }

    /**
     * Not used.
     */
    private void setDisplay() {}

    /**
     * @return the uuid of an tieddrop
     */
    public UUID getUniqueId() {
        return uuid;
    }

    /**
     * @return the "item" item
     */
    public ItemStack getItem() {
        return itemStack;
    }

    /**
     * @return an array of the players which can pickup the tied item
     */
    public Player[] getCanPickUpArray() {
        // Returns a fresh array, so changing it does not change who may pick up.
        Player[] canPickUp = new Player[this.canPickUp.size()];
        canPickUp = this.canPickUp.toArray(canPickUp);
        return canPickUp;
    }

    /**
     * @return a list of the players which can pickup the tied item (players as List-Format)
     */
    public List<Player> getCanPickUpList() {
        // Returns the live list. Changes made to it, as in GroupLeaveListener, apply to the drop
        // directly.
        return this.canPickUp;
    }

    /**
     * @param canPickUp sets a list of the players which can pickup the tied item
     */
    public void setCanPickUp(Player... canPickUp) {
        this.canPickUp = new ArrayList<>(Arrays.asList(canPickUp.clone()));
    }

    /**
     * @param player an player who shall try picking up the item
     * @return true if the player has the permission to pick up the item
     */
    public boolean canPickUp(Player player) {
        // An empty list means nobody is allowed, not everybody.
        if (this.getCanPickUpList().isEmpty()) {
            return false;
        } else return this.getCanPickUpList().contains(player);
    }

}
