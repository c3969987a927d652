/*
 * Holds a reservation both as built for booking and as read back. Setters cover the shop,
 * designer, employee, user details, source, date, tags and work id, so booking code can fill them
 * one at a time, while id, orderId, status, commentStatus, tagsName and work can only be read. The
 * user fields, source and workId can be set but not read through this class.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A reservation with its shop, designer, user, date, tags and work.
 */
public class Reserve {

	private String id;
	private String orderId;
	private String workId;
	private String shopId;
	private String shopName;
	private String designerId;
	private String designerName;
	private String empId;
	private String userId;
	private String userRealName;
	private String userMobile;
	private int userSex;
	private String source;
	/**
	 * reserveDate is a long and reads 0 if never set.
	 */
	private long reserveDate;
	private int status;
	private int commentStatus;
	/**
	 * tags and tagsName are separate fields, so setting tags does not change tagsName.
	 */
	private List<ReserveTag> tags;
	private String tagsName;
	/**
	 * work is a full DesignerWork while workId is set separately, and nothing here keeps the two
	 * in step.
	 */
	private DesignerWork work;

	public String getId() {
		return id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getDesignerId() {
		return designerId;
	}

	public void setDesignerId(String designerId) {
		this.designerId = designerId;
	}

	public String getDesignerName() {
		return designerName;
	}

	public void setDesignerName(String designerName) {
		this.designerName = designerName;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserRealName(String userRealName) {
		this.userRealName = userRealName;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setUserSex(int userSex) {
		this.userSex = userSex;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public long getReserveDate() {
		return reserveDate;
	}

	public void setReserveDate(long reserveDate) {
		this.reserveDate = reserveDate;
	}

	public int getStatus() {
		return status;
	}

	public int getCommentStatus() {
		return commentStatus;
	}

	public List<ReserveTag> getTags() {
		return tags;
	}

	public void setTags(List<ReserveTag> tags) {
		this.tags = tags;
	}

	public String getTagsName() {
		return tagsName;
	}

	public DesignerWork getWork() {
		return work;
	}

}
