// Stand-in for the Groups plugin.
package de.braritec.groups.api;

import java.util.ArrayList;
import java.util.List;

public class Group {
	
	private final List<User> members = new ArrayList<>();
	
	public List<User> getMembers() {
		return members;
	}
	
}
