/*
 * Write-only log entry: each of its nine string fields has a setter and none has a getter, so code
 * fills it field by field and this class offers no way to read the values back.
 */
package com.rentelor.beautycn.bean;

/**
 * A client log entry sent to the server.
 */
public class Log {

	/**
	 * Every field is a String, including appVersion and phoneVersion, so even numeric-looking
	 * values are kept as text.
	 */
	private String code;
	private String param;
	private String city;
	private String deviceId;
	private String appVersion;
	private String network;
	private String phoneType;
	private String phoneVersion;
	private String product;

	public void setCode(String code) {
		this.code = code;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public void setPhoneVersion(String phoneVersion) {
		this.phoneVersion = phoneVersion;
	}

	public void setProduct(String product) {
		this.product = product;
	}

}
