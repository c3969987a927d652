/*
 * A read-only honour with a title, a description and a list of WorkImage, each reached only
 * through its getter.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A designer's honour with its images.
 */
public class Honour {

	private String title;
	private String desc;
	private List<WorkImage> workImages;

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public List<WorkImage> getWorkImages() {
		return workImages;
	}

}
