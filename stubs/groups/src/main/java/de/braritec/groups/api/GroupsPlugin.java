// Stand-in for the Groups plugin.
package de.braritec.groups.api;

import de.braritec.groups.api.events.GroupLeaveEvent;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class GroupsPlugin extends JavaPlugin implements Listener {
	
	private final Map<String, Group> groups = new HashMap<>();
	
	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	public void onCommand(ServerCommandEvent e) {
		String[] args = e.getCommand().split(" ");
		if (args.length > 2 && args[0].equals("group")) {
			e.setCancelled(true);
			User user = User.get(Bukkit.getPlayer(args[2]).getUniqueId());
			if (args[1].equals("join") && args.length == 4 && !user.hasGroup()) {
				user.group = groups.computeIfAbsent(args[3], name -> new Group());
				user.group.getMembers().add(user);
			} else if (args[1].equals("leave") && user.hasGroup()) {
				user.group.getMembers().remove(user);
				user.group = null;
				Bukkit.getPluginManager().callEvent(new GroupLeaveEvent(user));
			}
			Bukkit.getConsoleSender().sendMessage(args[2] + (user.hasGroup() ? " is in a group" : " is in no group"));
		}
	}
	
}
