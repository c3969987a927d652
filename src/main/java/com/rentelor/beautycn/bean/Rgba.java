package com.rentelor.beautycn.bean;

/**
 * A colour given by its red, green and blue parts.
 */
public class Rgba {

	private int red;
	private int green;
	private int blue;

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}

}
