/*
 * Routes a tap on the profile header by phone binding: with no mobile it opens RegisterActivity
 * with setphone 1, otherwise UserCenterMeActivity.
 */
package app.screen;

import android.os.Bundle;
import android.view.View;

import app.util.IntentUtil;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.RegisterActivity;
import com.rentelor.beautycn.activity.user.UserCenterMeActivity;

class MeClickListener implements View.OnClickListener {
	final UserCenterFragment owner;

	MeClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	/**
	 * Dereferences MainApp.user directly; onResume and applyLoginState's default branch hide this
	 * row when nobody is logged in.
	 */
	@Override
	public void onClick(View v) {
		// 根据是否设置过手机号，给出不同跳转。如果没绑定手机，转向设置手机提示；
		// 否则，转向原个人中心页面
		if (Utils.isEmpty(MainApp.user.getMobile())) {
			Bundle bundle = new Bundle();
			bundle.putInt("setphone", 1);
			IntentUtil.startActivity(owner.activity, RegisterActivity.class, bundle);
		} else {
			IntentUtil.startActivity(owner.activity, UserCenterMeActivity.class);
		}
	}
}
