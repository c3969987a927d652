/*
 * Getter/setter bean whose fields all use object types (Integer, String and a nested OrderInfo),
 * so every field reads null until it is set. No accessor applies a default or converts a value.
 * Each getter returns its field as stored and each setter overwrites it, so the bean holds data in
 * whatever shape it was filled with.
 */
package com.rentelor.beautycn.bean;

/**
 * 
 * Gicm14.java<br>
 *
 */
public class Gicm14 {
	/**
	 * Integer rather than int, so null and 0 stay distinct for callers that test this value.
	 */
	private java.lang.Integer gicn00i;
	private java.lang.String gicn01v;
	private java.lang.String gicn02v;
	private java.lang.String gicn03v;
	private java.lang.String gicn04v;
	private java.lang.String gicn05v;
	private java.lang.Integer gicn06i;
	private java.lang.Integer gicn07i;
	/**
	 * Kept as a raw String; no accessor here parses or checks it.
	 */
	private java.lang.String gicn08t;
	private java.lang.String gicn09t;
	private java.lang.String gicn10v;
	private java.lang.String gicn12v;
	private java.lang.String gicn13d;
	private java.lang.Integer gicn14i;
	private java.lang.String gicn15c;
	/**
	 * readflag and source are boxed as well, so unboxing either into an int while it is unset
	 * throws a NullPointerException.
	 */
	private java.lang.Integer readflag;
	private java.lang.Integer source;
	private java.lang.String llid;
	/**
	 * Held by reference, so getOrder returns the same OrderInfo instance and changes made through
	 * it show in this bean.
	 */
	private OrderInfo order;

	/**
	 * Returns the boxed value as is, null included, unlike WorkView's counters, which go through
	 * Utils.intOrZero.
	 */
	public java.lang.Integer getGicn00i() {
		return gicn00i;
	}
	public void setGicn00i(java.lang.Integer gicn00i) {
		this.gicn00i = gicn00i;
	}
	public java.lang.String getGicn01v() {
		return gicn01v;
	}
	public void setGicn01v(java.lang.String gicn01v) {
		this.gicn01v = gicn01v;
	}
	public java.lang.String getGicn02v() {
		return gicn02v;
	}
	public void setGicn02v(java.lang.String gicn02v) {
		this.gicn02v = gicn02v;
	}
	public java.lang.String getGicn03v() {
		return gicn03v;
	}
	public void setGicn03v(java.lang.String gicn03v) {
		this.gicn03v = gicn03v;
	}
	public java.lang.String getGicn04v() {
		return gicn04v;
	}
	public void setGicn04v(java.lang.String gicn04v) {
		this.gicn04v = gicn04v;
	}
	public java.lang.String getGicn05v() {
		return gicn05v;
	}
	public void setGicn05v(java.lang.String gicn05v) {
		this.gicn05v = gicn05v;
	}
	public java.lang.Integer getGicn06i() {
		return gicn06i;
	}
	public void setGicn06i(java.lang.Integer gicn06i) {
		this.gicn06i = gicn06i;
	}
	public java.lang.Integer getGicn07i() {
		return gicn07i;
	}
	public void setGicn07i(java.lang.Integer gicn07i) {
		this.gicn07i = gicn07i;
	}
	public java.lang.String getGicn08t() {
		return gicn08t;
	}
	public void setGicn08t(java.lang.String gicn08t) {
		this.gicn08t = gicn08t;
	}
	public java.lang.String getGicn09t() {
		return gicn09t;
	}
	public void setGicn09t(java.lang.String gicn09t) {
		this.gicn09t = gicn09t;
	}
	public java.lang.String getGicn10v() {
		return gicn10v;
	}
	public void setGicn10v(java.lang.String gicn10v) {
		this.gicn10v = gicn10v;
	}
	public java.lang.String getGicn12v() {
		return gicn12v;
	}
	public void setGicn12v(java.lang.String gicn12v) {
		this.gicn12v = gicn12v;
	}
	public java.lang.String getGicn13d() {
		return gicn13d;
	}
	public void setGicn13d(java.lang.String gicn13d) {
		this.gicn13d = gicn13d;
	}
	public java.lang.Integer getGicn14i() {
		return gicn14i;
	}
	public void setGicn14i(java.lang.Integer gicn14i) {
		this.gicn14i = gicn14i;
	}
	public java.lang.String getGicn15c() {
		return gicn15c;
	}
	public void setGicn15c(java.lang.String gicn15c) {
		this.gicn15c = gicn15c;
	}
	public java.lang.Integer getReadflag() {
		return readflag;
	}
	public void setReadflag(java.lang.Integer readflag) {
		this.readflag = readflag;
	}
	public java.lang.Integer getSource() {
		return source;
	}
	public void setSource(java.lang.Integer source) {
		this.source = source;
	}
	public java.lang.String getLlid() {
		return llid;
	}
	public void setLlid(java.lang.String llid) {
		this.llid = llid;
	}
	/**
	 * May be null until setOrder is called, so callers must check it before reaching into the
	 * order.
	 */
	public OrderInfo getOrder() {
		return order;
	}
	public void setOrder(OrderInfo order) {
		this.order = order;
	}
}
