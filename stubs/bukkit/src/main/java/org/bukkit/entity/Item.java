// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {

    private final Map<Integer, Item> ground;
    private final ItemStack stack;
    private String customName;
    private boolean customNameVisible;

    /**
     * Bukkit's Item is an interface; here construction registers the item in the given map.
     */
    public Item(int number, ItemStack stack, Map<Integer, Item> ground) {
        super(String.valueOf(number));
        this.stack = stack;
        this.ground = ground;
        ground.put(number, this);
    }

    public ItemStack getItemStack() { return stack; }
    public void setCustomName(String name) { customName = name; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
    public void remove() { ground.values().remove(this); }

    @Override
    public String toString() { return getName() + " " + stack + (customNameVisible ? " " + customName : ""); }
}
