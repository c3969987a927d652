/*
 * Serializable bean holding an account name, an amount, a card id and two further String fields,
 * with plain accessors.
 */
package com.rentelor.beautycn.bean;

import java.io.Serializable;

public class MemberCardAcc implements Serializable {

	/**
	 * Fixed at 1L, so a serialized form written before a field change is still accepted after it.
	 */
	private static final long serialVersionUID = 1L;
	private String accName;
	/**
	 * The amount is kept as a String, so this bean does no numeric parsing or rounding.
	 */
	private String amt;
	private String cardid;
	private String gcc10f;
	private String gsb02c;

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getCardid() {
		return cardid;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public String getGcc10f() {
		return gcc10f;
	}

	public void setGcc10f(String gcc10f) {
		this.gcc10f = gcc10f;
	}

	public String getGsb02c() {
		return gsb02c;
	}

	public void setGsb02c(String gsb02c) {
		this.gsb02c = gsb02c;
	}

}
