/*
 * Mutable public-field bean with an id, labels, an icon resource id, gender and city.
 */
package com.rentelor.beautycn.bean;

public class Common {

	public int id;

	public String name;

	public String title;

	public int iconResId;

	public String workGender;

	public String city;

}
