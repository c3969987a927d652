/*
 * Implements UserComment for a comment on a work. Unlike CommentAdvisory, the user can be set here
 * as well as read, while workId can only be written.
 */
package com.rentelor.beautycn.bean;

/**
 * A comment on a designer's work.
 */
public class CommentWork implements UserComment {

	private String id;
	private String workId;
	private String content;
	/**
	 * Because user has a setter, code that builds a comment itself can attach its author.
	 */
	private UserTO user;

	public String getId() {
		return id;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public UserTO getUser() {
		return user;
	}

	public void setUser(UserTO user) {
		this.user = user;
	}

}
