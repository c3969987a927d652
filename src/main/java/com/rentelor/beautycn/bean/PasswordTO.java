/*
 * Write-only request: mobile, the old and new passwords and authcode have setters only, so a
 * caller fills the fields a request needs and leaves the others null.
 */
package com.rentelor.beautycn.bean;

/**
 * A password change or reset request.
 */
public class PasswordTO {

	private String mobile;
	private String oldPassword;
	private String newPassword;
	private String authcode;

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}

}
