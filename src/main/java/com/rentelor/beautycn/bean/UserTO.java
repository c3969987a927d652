/*
 * Models an account as a mix of fields set for requests and fields read from responses. password,
 * authcode, qqId, wechatId and loc have setters only, while access_token, activatedStatus, shop
 * and the designer figures have getters only. id, name, avatar, mobile, sex and showTitle can be
 * both read and set.
 */
package com.rentelor.beautycn.bean;

/**
 * A user or designer account.
 */
public class UserTO {

	private String id;
	private String name;
	private String avatar;
	private String mobile;
	private int sex;
	/**
	 * password has no getter, so once set it cannot be read back through this class.
	 */
	private String password;
	private String authcode;
	private String qqId;
	private String wechatId;
	private Location loc;
	private String access_token;
	private int activatedStatus;
	private int showTitle;
	private ShopTO shop;
	// A designer's standing, as the near-designer list sends it.
	private float level;
	/**
	 * rank and distance are boxed, so they may be null and must be checked before unboxing, while
	 * level and reserveCnt are primitives and read 0 when unset.
	 */
	private Integer rank;
	private int reserveCnt;
	private Double distance;

	public float getLevel() {
		return level;
	}

	public Integer getRank() {
		return rank;
	}

	public int getReserveCnt() {
		return reserveCnt;
	}

	public Double getDistance() {
		return distance;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}

	public void setQqId(String qqId) {
		this.qqId = qqId;
	}

	public void setWechatId(String wechatId) {
		this.wechatId = wechatId;
	}

	public void setLoc(Location loc) {
		this.loc = loc;
	}

	public String getAccess_token() {
		return access_token;
	}

	public int getActivatedStatus() {
		return activatedStatus;
	}

	public int getShowTitle() {
		return showTitle;
	}

	public void setShowTitle(int showTitle) {
		this.showTitle = showTitle;
	}

	public ShopTO getShop() {
		return shop;
	}

}
