// Stand-in for ShareSDK's PlatformDb (2.x API; not served by any registry): the signed-in user of a
// platform, read by Platform.showUser from system properties sharesdk.<name>.userId, .userName, .userIcon,
// .userGender ("m" or "f") and .token; all null before sign-in and after removeAccount.
package cn.sharesdk.framework;

public class PlatformDb {

	private String userId, userName, userIcon, userGender, token;

	void load(String platformName) {
		String prefix = "sharesdk." + platformName + ".";
		userId = System.getProperty(prefix + "userId");
		userName = System.getProperty(prefix + "userName");
		userIcon = System.getProperty(prefix + "userIcon");
		userGender = System.getProperty(prefix + "userGender");
		token = System.getProperty(prefix + "token");
	}

	void clear() {
		userId = userName = userIcon = userGender = token = null;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public String getUserGender() {
		return userGender;
	}

	public String getToken() {
		return token;
	}
}
