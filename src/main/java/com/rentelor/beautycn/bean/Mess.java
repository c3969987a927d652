/*
 * A read-only message with six fields reached only through getters; createDate is a long and reads
 * 0 if never set.
 */
package com.rentelor.beautycn.bean;

/**
 * A message in the user's message list.
 */
public class Mess {

	private String id;
	private String title;
	private String cover;
	private String content;
	private String url;
	private long createDate;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getCover() {
		return cover;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}

	public long getCreateDate() {
		return createDate;
	}

}
