/*
 * Runs after the logout reply is parsed: shows a toast, schedules a scroll to the top, drops QQ
 * and WeChat authorizations, clears the in-memory user and token and their saved preferences,
 * switches the screen to the logged-out layout, then opens LoginActivity and finishes the current
 * activity.
 */
package app.screen;

import android.content.SharedPreferences;

import app.callback.ValueCallback;
import app.util.AppPrefs;
import app.util.IntentUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.LoginActivity;

class LogoutCallback implements ValueCallback<String> {
	final LogoutResponseListener owner;

	LogoutCallback(LogoutResponseListener owner) {
		this.owner = owner;
	}

	@Override
	public void onValue(String value) {
		owner.owner.activity.showLongToast("退出成功");

		// Runs 500 ms later on the UI thread, which alone may touch the views.
		owner.owner.scrollView.postDelayed(new ScrollToTopTask(this), 500);

		// 清除ShareSDK中的授权
		try {
			// Both removals share one try, so an exception from the QQ platform also skips the
			// WeChat removal; the logout still continues below.
			Platform p = ShareSDK.getPlatform(QQ.NAME);
			p.removeAccount();

			p = ShareSDK.getPlatform(Wechat.NAME);
			p.removeAccount();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// 清除个人信息
		MainApp.user = null;
		MainApp.accessToken = null;
		// 清除本地SharedPreference
		SharedPreferences.Editor sp = AppPrefs.getPrefs(owner.owner.activity.getApplicationContext()).edit();
		sp.remove("access_token");
		sp.remove("userinfo");
		sp.apply();

		// -1 reaches applyLoginState's default branch, which does not read MainApp.user, cleared
		// just above.
		owner.owner.applyLoginState(-1);
		// 跳转至登录页面
		IntentUtil.startActivity(owner.owner.activity, LoginActivity.class);
		// 销毁此页
		owner.owner.activity.finish();
	}

	@Override
	public void onDone() {
	}
}
