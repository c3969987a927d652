/*
 * Starts SelecterDesignerActivity with no extras, so unlike ReplaceDesignerClickListener it passes
 * no "replace" user, and the designer popup is not dismissed here.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

import app.util.IntentUtil;
import com.rentelor.beautycn.activity.SelecterDesignerActivity;

class OpenDesignerSelectClickListener implements View.OnClickListener {
	final MyShowActivity activity;

	OpenDesignerSelectClickListener(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		IntentUtil
				.startActivity(activity, SelecterDesignerActivity.class);
	}

}
