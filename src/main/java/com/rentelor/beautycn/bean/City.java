package com.rentelor.beautycn.bean;

/**
 * A city in the city list, with its pinyin group and adcode.
 */
public class City {

	private String adcode;
	private String city;
	private String pym;
	private String pyGroup;

	public String getAdcode() {
		return adcode;
	}

	public String getCity() {
		return city;
	}

	public String getPym() {
		return pym;
	}

	public String getPyGroup() {
		return pyGroup;
	}

}
