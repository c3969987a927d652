package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A work shown on a shop's page with its designer and images.
 */
public class Work_designer {

	private String id;
	private int collected;
	private int liked;
	private DesignerTO designer;
	private List<WorkImage> images;

	public String getId() {
		return id;
	}

	public int getCollected() {
		return collected;
	}

	public int getLiked() {
		return liked;
	}

	public DesignerTO getDesigner() {
		return designer;
	}

	public List<WorkImage> getImages() {
		return images;
	}

}
