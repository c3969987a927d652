/*
 * A read-only home-screen category: id, name, image, a web link with its h5Status int, a readme
 * link and a modelType int.
 */
package com.rentelor.beautycn.bean;

/**
 * A home-screen category with its banner and links.
 */
public class Type {

	private String typeId;
	private String typeName;
	private String typeImage;
	private String h5Url;
	/**
	 * h5Status and modelType are ints and read 0 when unset.
	 */
	private int h5Status;
	private String readmeUrl;
	private int modelType;

	public String getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getTypeImage() {
		return typeImage;
	}

	public String getH5Url() {
		return h5Url;
	}

	public int getH5Status() {
		return h5Status;
	}

	public String getReadmeUrl() {
		return readmeUrl;
	}

	public int getModelType() {
		return modelType;
	}

}
