/*
 * Generic result wrapper: a message, a success flag, a list of rows or one obj.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

public class CommonResult<T> {

	public String msg;

	public boolean success;

	public List<T> rows;

	public T obj;
}
