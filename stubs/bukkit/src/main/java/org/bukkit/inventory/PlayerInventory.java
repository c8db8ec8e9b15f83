// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];

    public int firstEmpty() { return Arrays.asList(slots).indexOf(null); }

    /**
     * No stacking; items without a free slot vanish, where Bukkit returns them.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            if (firstEmpty() != -1) {
                slots[firstEmpty()] = item;
            }
        }
    }

    @Override
    public String toString() { return Arrays.stream(slots).filter(Objects::nonNull).map(s -> " " + s).reduce(":", String::concat); }
}
