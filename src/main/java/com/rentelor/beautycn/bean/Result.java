/*
 * Generic response wrapper whose code starts at 200 and success at true until overwritten.
 */
package com.rentelor.beautycn.bean;

public class Result<T> {

	public int code = 200;

	public boolean success = true;

	public String msg;

	public T result;
}
