/*
 * Getter/setter bean for one work as a list entry: its images, designer and salon, hair and face
 * attributes, paging values, location and distance, likes, collect flag and comments. Most
 * accessors store or return the field unchanged, with two exceptions. The counters rowNum, status,
 * zanCount, hasCollect, commentCount and workScoreCount are read through Utils.intOrZero. The
 * fzoneStatus setter and getter also tie the value "1" to the display text "发", overriding
 * fzoneStatusText.
 */
package com.rentelor.beautycn.bean;

import app.util.Utils;

import java.util.List;

/**
 * 
 * WorkView.java<br>
 * 
 */
public class WorkView {
	/**
	 * Stored and returned by reference; no defensive copy is made here.
	 */
	private List<WorkViewImage> imageList;
	private String workId;
	private String workTitle;
	private String empId;
	private String realname;
	private String userId;
	private String empImgUrl;
	private String workCount;
	/**
	 * workScore comes back as stored, null included, while workScoreCount is read through
	 * Utils.intOrZero.
	 */
	private Integer workScore;
	private Integer workScoreCount;
	private String userLevelId;
	private String salonName;
	private String hairAmount;
	private String hairStyle;
	private String hairType;
	private String hairColor;
	private String faceStyle;
	private String empGender;
	private String priceGroup;
	private String ageGroup;
	private String compId;
	private String custId;
	private String apptStatus;
	private String shopSerial;
	private String fzoneStatus;
	/**
	 * Display text paired with fzoneStatus; setFzoneStatus can overwrite it and getFzoneStatusText
	 * can bypass it.
	 */
	private String fzoneStatusText;
	private Integer status;
	/**
	 * page and size come back exactly as stored, null included.
	 */
	private Integer page;
	private Integer size;
	private Integer rowNum;
	/**
	 * Boxed Doubles, so an entry without coordinates or distance returns null, and unboxing it
	 * into a double throws.
	 */
	private Double longitude;
	private Double latitude;
	private Double distance;
	/**
	 * The accessors keep the underscores, getF_Thumbnail_Url and getF_Img_Url, so any lookup by
	 * bean property name must match that spelling.
	 */
	private String f_Thumbnail_Url;
	private String f_Img_Url;
	private String cityName;
	private String zanId;
	private Integer zanCount;
	private String manHair;
	private Integer hasCollect;
	private Integer commentCount;
	/**
	 * Returned as stored and may be null.
	 */
	private List<WorkDiscuss> discussList;

	/**
	 * Passes the field to Utils.intOrZero instead of returning it directly. status, zanCount,
	 * hasCollect, commentCount and workScoreCount do the same, while page, size and workScore
	 * return the raw field.
	 */
	public Integer getRowNum() {
		return Utils.intOrZero(rowNum);
	}

	public void setRowNum(Integer rowNum) {
		this.rowNum = rowNum;
	}

	public String getWorkId() {
		return workId;
	}

	public String getWorkCount() {
		return workCount;
	}

	public void setWorkCount(String workCount) {
		this.workCount = workCount;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmpImgUrl() {
		return empImgUrl;
	}

	public void setEmpImgUrl(String empImgUrl) {
		this.empImgUrl = empImgUrl;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public String getWorkTitle() {
		return workTitle;
	}

	public void setWorkTitle(String workTitle) {
		this.workTitle = workTitle;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getUserLevelId() {
		return userLevelId;
	}

	public void setUserLevelId(String userLevelId) {
		this.userLevelId = userLevelId;
	}

	public Integer getWorkScore() {
		return workScore;
	}

	public void setWorkScore(Integer workScore) {
		this.workScore = workScore;
	}

	public String getSalonName() {
		return salonName;
	}

	public void setSalonName(String salonName) {
		this.salonName = salonName;
	}

	public List<WorkViewImage> getImageList() {
		return imageList;
	}

	public void setImageList(List<WorkViewImage> imageList) {
		this.imageList = imageList;
	}

	public String getHairAmount() {
		return hairAmount;
	}

	public void setHairAmount(String hairAmount) {
		this.hairAmount = hairAmount;
	}

	public String getHairStyle() {
		return hairStyle;
	}

	public void setHairStyle(String hairStyle) {
		this.hairStyle = hairStyle;
	}

	public String getHairType() {
		return hairType;
	}

	public void setHairType(String hairType) {
		this.hairType = hairType;
	}

	public String getHairColor() {
		return hairColor;
	}

	public void setHairColor(String hairColor) {
		this.hairColor = hairColor;
	}

	public String getFaceStyle() {
		return faceStyle;
	}

	public void setFaceStyle(String faceStyle) {
		this.faceStyle = faceStyle;
	}

	public String getEmpGender() {
		return empGender;
	}

	public void setEmpGender(String empGender) {
		this.empGender = empGender;
	}

	public String getPriceGroup() {
		return priceGroup;
	}

	public void setPriceGroup(String priceGroup) {
		this.priceGroup = priceGroup;
	}

	public String getAgeGroup() {
		return ageGroup;
	}

	public void setAgeGroup(String ageGroup) {
		this.ageGroup = ageGroup;
	}

	public String getCompId() {
		return compId;
	}

	public void setCompId(String compId) {
		this.compId = compId;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getFzoneStatus() {
		return fzoneStatus;
	}

	/**
	 * Only "1" writes the text. Any other value, null included, leaves fzoneStatusText as it was,
	 * so a status that moves from "1" to "0" keeps "发" as its text. Calling equals on the literal
	 * avoids a NullPointerException when the value is null.
	 */
	public void setFzoneStatus(String fzoneStatus) {
		if ("1".equals(fzoneStatus))
			fzoneStatusText = "发";
		this.fzoneStatus = fzoneStatus;
	}

	/**
	 * Status "1" wins over the stored text. For example, setFzoneStatusText("x") then
	 * setFzoneStatus("2") returns "x", and a later setFzoneStatus("1") makes it "发" and stores
	 * "发".
	 */
	public String getFzoneStatusText() {
		if ("1".equals(fzoneStatus))
			return "发";
		else
			return this.fzoneStatusText;
	}

	/**
	 * Uses the same intOrZero routing as getRowNum, so callers get the helper's result rather than
	 * the raw field.
	 */
	public Integer getStatus() {
		return Utils.intOrZero(status);
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Text set while fzoneStatus is "1" is stored, but getFzoneStatusText keeps returning "发"
	 * until the status changes.
	 */
	public void setFzoneStatusText(String fzoneStatusText) {
		this.fzoneStatusText = fzoneStatusText;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public String getF_Thumbnail_Url() {
		return f_Thumbnail_Url;
	}

	public void setF_Thumbnail_Url(String f_Thumbnail_Url) {
		this.f_Thumbnail_Url = f_Thumbnail_Url;
	}

	public String getF_Img_Url() {
		return f_Img_Url;
	}

	public void setF_Img_Url(String f_Img_Url) {
		this.f_Img_Url = f_Img_Url;
	}

	public String getShopSerial() {
		return shopSerial;
	}

	public void setShopSerial(String shopSerial) {
		this.shopSerial = shopSerial;
	}

	public String getApptStatus() {
		return apptStatus;
	}

	public void setApptStatus(String apptStatus) {
		this.apptStatus = apptStatus;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getZanId() {
		return zanId;
	}

	public void setZanId(String zanId) {
		this.zanId = zanId;
	}

	/**
	 * Like commentCount, hasCollect and workScoreCount, this counter is read through
	 * Utils.intOrZero rather than returned raw.
	 */
	public Integer getZanCount() {
		return Utils.intOrZero(zanCount);
	}

	public void setZanCount(Integer zanCount) {
		this.zanCount = zanCount;
	}

	public String getManHair() {
		return manHair;
	}

	public void setManHair(String manHair) {
		this.manHair = manHair;
	}

	public Integer getHasCollect() {
		return Utils.intOrZero(hasCollect);
	}

	public void setHasCollect(Integer hasCollect) {
		this.hasCollect = hasCollect;
	}

	public Integer getCommentCount() {
		return Utils.intOrZero(commentCount);
	}

	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}

	public Integer getWorkScoreCount() {
		return Utils.intOrZero(workScoreCount);
	}

	public void setWorkScoreCount(Integer workScoreCount) {
		this.workScoreCount = workScoreCount;
	}

	public List<WorkDiscuss> getDiscussList() {
		return discussList;
	}

	public void setDiscussList(List<WorkDiscuss> discussList) {
		this.discussList = discussList;
	}

}
