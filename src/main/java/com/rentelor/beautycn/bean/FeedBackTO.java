package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * The user's feedback thread with its replies.
 */
public class FeedBackTO {

	private List<Reply> replys;

	public List<Reply> getReplys() {
		return replys;
	}

}
