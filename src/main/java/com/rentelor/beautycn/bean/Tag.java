package com.rentelor.beautycn.bean;

/**
 * A service tag offered when booking.
 */
public class Tag {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
