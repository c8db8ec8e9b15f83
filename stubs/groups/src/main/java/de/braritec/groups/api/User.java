// Stand-in for the Groups plugin.
package de.braritec.groups.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class User {
	
	private static final Map<UUID, User> users = new HashMap<>();
	
	private final UUID uuid;
	Group group;
	
	private User(UUID uuid) {
		this.uuid = uuid;
	}
	
	public static User get(UUID uuid) {
		return users.computeIfAbsent(uuid, User::new);
	}
	
	public boolean hasGroup() {
		return group != null;
	}
	
	public Group getGroup() {
		return group;
	}
	
	public Player getPlayer() {
		return Bukkit.getPlayer(uuid);
	}
	
}
