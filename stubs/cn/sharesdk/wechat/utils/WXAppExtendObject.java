// Stand-in for WeChat's app-extend media (ShareSDK's WeChat utils; not served by any registry): the app's
// own information carried in a message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {

	public String extInfo;
}
