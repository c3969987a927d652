/*
 * Getter/setter bean pairing a designer with a list of Work_designer works, a city, an id and an
 * index.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

public class DesignerRecommend {

	private java.lang.String id;
	private DesignerTO designer;

	/**
	 * The list is stored and returned by reference; no copy is made.
	 */
	private List<Work_designer> works;

	private java.lang.String city;

	/**
	 * A primitive int, so an unset index reads as 0 rather than null.
	 */
	private int index;

	public java.lang.String getId() {
		return id;
	}

	public void setId(java.lang.String id) {
		this.id = id;
	}

	public DesignerTO getDesigner() {
		return designer;
	}

	public void setDesigner(DesignerTO designer) {
		this.designer = designer;
	}

	public List<Work_designer> getWorks() {
		return works;
	}

	public void setWorks(List<Work_designer> works) {
		this.works = works;
	}

	public java.lang.String getCity() {
		return city;
	}

	public void setCity(java.lang.String city) {
		this.city = city;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

}
