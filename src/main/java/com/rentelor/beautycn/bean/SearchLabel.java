package com.rentelor.beautycn.bean;

/**
 * A suggested search term with its type.
 */
public class SearchLabel {

	private String id;
	private String keyword;
	private String type;

	public String getId() {
		return id;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getType() {
		return type;
	}

}
