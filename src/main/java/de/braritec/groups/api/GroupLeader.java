/*
 * Interface for group leaders, which can be returned as a User through asUser.
 */
package de.braritec.groups.api;

public interface GroupLeader {
	
	User asUser();
	
}
