package com.rentelor.beautycn.bean;

/**
 * An age group offered when posting an advisory.
 */
public class Age {

	private String name;

	public String getName() {
		return name;
	}

}
