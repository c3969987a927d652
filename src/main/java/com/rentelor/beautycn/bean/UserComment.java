package com.rentelor.beautycn.bean;

/**
 * A comment as a list shows it: who wrote it and what.
 */
public interface UserComment {

	UserTO getUser();

	String getContent();
}
