package com.rentelor.beautycn.bean;

/**
 * An unread-count alert for one part of the app.
 */
public class Alert {

	private String id;
	private int num;
	private String wechat;

	public String getId() {
		return id;
	}

	public int getNum() {
		return num;
	}

	public String getWechat() {
		return wechat;
	}

}
