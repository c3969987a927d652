/*
 * Holds a comment on an advisory and gives lists its author and text through the UserComment
 * getters getUser and getContent.
 */
package com.rentelor.beautycn.bean;

/**
 * A comment on an advisory post.
 */
public class CommentAdvisory implements UserComment {

	private String id;
	/**
	 * advisoryId and loc have setters but no getters, so they can be written but not read here.
	 */
	private String advisoryId;
	private String content;
	private Location loc;
	private UserTO user;

	public String getId() {
		return id;
	}

	public void setAdvisoryId(String advisoryId) {
		this.advisoryId = advisoryId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLoc(Location loc) {
		this.loc = loc;
	}

	public UserTO getUser() {
		return user;
	}

}
