/*
 * Write-only: each of the four fields has a setter and none has a getter, so it only carries what
 * the caller fills in.
 */
package com.rentelor.beautycn.bean;

/**
 * A customer's review of a finished reservation.
 */
public class CommentReserve {

	private String reserveId;
	private String content;
	private int level;
	/**
	 * price is a double, so fractional amounts keep their decimals.
	 */
	private double price;

	public void setReserveId(String reserveId) {
		this.reserveId = reserveId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setPrice(double price) {
		this.price = price;
	}

}
