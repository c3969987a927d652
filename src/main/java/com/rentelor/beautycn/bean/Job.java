package com.rentelor.beautycn.bean;

/**
 * A job offered when posting an advisory.
 */
public class Job {

	private String name;

	public String getName() {
		return name;
	}

}
