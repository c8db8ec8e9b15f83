// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class ItemStack {

    private final String type;
    private int amount;

    /**
     * Takes any name, not a Material.
     */
    public ItemStack(String type, int amount) { this.type = type; this.amount = amount; }

    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }

    @Override
    public String toString() { return type + ":" + amount; }
}
