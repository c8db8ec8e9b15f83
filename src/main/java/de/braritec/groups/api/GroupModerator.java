/*
 * Marker interface that adds nothing to GroupLeader, so a moderator is also a leader and also
 * provides asUser.
 */
package de.braritec.groups.api;

public interface GroupModerator extends GroupLeader{
	
}
