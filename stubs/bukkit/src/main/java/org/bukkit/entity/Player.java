// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {

    private final UUID uuid;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name) {
        super(name);
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID getUniqueId() { return uuid; }
    public PlayerInventory getInventory() { return inventory; }
}
