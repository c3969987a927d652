/*
 * Getter/setter bean for a hair show entry: its images, a designer name, an address and a yuyueshu
 * count.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

public class ShowHair {

	/**
	 * The image list is stored and returned by reference, with no copy.
	 */
	private List<ImageInfo> images;

	private String designername;

	private String address;

	/**
	 * A primitive long, so an unset yuyueshu reads as 0.
	 */
	private long yuyueshu;

	public List<ImageInfo> getImages() {
		return images;
	}

	public void setImages(List<ImageInfo> images) {
		this.images = images;
	}

	public String getDesignername() {
		return designername;
	}

	public void setDesignername(String designername) {
		this.designername = designername;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getYuyueshu() {
		return yuyueshu;
	}

	public void setYuyueshu(long yuyueshu) {
		this.yuyueshu = yuyueshu;
	}

}
