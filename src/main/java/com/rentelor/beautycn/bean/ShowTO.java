/*
 * Write-only show post: its description, images, location, address and designer can be set but not
 * read here, so the object only carries what the caller puts in.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A designer's show post.
 */
public class ShowTO {

	private String desc;
	private List<ShowImage> images;
	private Location loc;
	private String address;
	private DesignerTO designer;

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImages(List<ShowImage> images) {
		this.images = images;
	}

	public void setLoc(Location loc) {
		this.loc = loc;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDesigner(DesignerTO designer) {
		this.designer = designer;
	}

}
