// Stand-in for the error carried by an AMap location fix (old 1.x location SDK; not served by any
// registry): error code 0 means a fix, anything else means none.
package com.amap.api.location;

public class AMapLocException extends Exception {

	private final int errorCode;

	AMapLocException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
