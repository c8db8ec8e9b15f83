// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class LivingEntity extends Entity {

    private Player killer;

    public LivingEntity(String name) { super(name); }
    public Player getKiller() { return killer; }
    public void setKiller(Player killer) { this.killer = killer; }
}
