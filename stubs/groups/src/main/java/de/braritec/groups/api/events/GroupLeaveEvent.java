// Stand-in for the Groups plugin.
package de.braritec.groups.api.events;

import de.braritec.groups.api.User;

import org.bukkit.event.Event;

public class GroupLeaveEvent extends Event {
	
	private final User user;
	
	public GroupLeaveEvent(User user) {
		this.user = user;
	}
	
	public User getUser() {
		return user;
	}
	
}
