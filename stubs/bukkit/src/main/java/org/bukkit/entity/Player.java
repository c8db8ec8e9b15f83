// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {

    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name) { super(name); }

    /**
     * Offline-mode UUID only; online servers use the account's UUID.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8)); }
    public PlayerInventory getInventory() { return inventory; }
}
