// Stand-in for ShareSDK's OnekeyShare content callback (not served by any registry): fills what is shared
// to the chosen platform.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
