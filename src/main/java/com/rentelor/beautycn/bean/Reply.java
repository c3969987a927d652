/*
 * Holds a reply in a thread. content, createDate and comeMsg can be both read and set, while the
 * comment id and the target user can only be set and the sender can only be read.
 */
package com.rentelor.beautycn.bean;

/**
 * A reply in a comment or feedback thread.
 */
public class Reply {

	private String commentId;
	private String content;
	private UserTO toUser;
	private UserTO fromUser;
	private long createDate;
	/**
	 * comeMsg stays false until setComeMsg is called.
	 */
	private boolean comeMsg;

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setToUser(UserTO toUser) {
		this.toUser = toUser;
	}

	public UserTO getFromUser() {
		return fromUser;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public boolean isComeMsg() {
		return comeMsg;
	}

	public void setComeMsg(boolean comeMsg) {
		this.comeMsg = comeMsg;
	}

}
