// Stand-in for the WeChat message that ShareSDK's WeChat callback carries (not served by any registry).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

	/** The message's media, e.g. a WXAppExtendObject; may be null. */
	public Object mediaObject;
}
