/*
 * Opens SelecterDesignerActivity with the chosen designer serialized to JSON under the "replace"
 * extra, then closes the designer popup; the designers list itself is not changed here.
 */
package com.rentelor.beautycn.activity.mei;

import android.os.Bundle;
import android.view.View;

import app.util.GsonHelper;
import app.util.IntentUtil;
import com.rentelor.beautycn.activity.SelecterDesignerActivity;
import com.rentelor.beautycn.bean.UserTO;

class ReplaceDesignerClickListener implements View.OnClickListener {
	final MyShowActivity activity;
	final UserTO userTO;

	ReplaceDesignerClickListener(MyShowActivity activity, UserTO userTO) {
		this.activity = activity;
		this.userTO = userTO;
	}

	@Override
	public void onClick(View arg0) {
		Bundle data = new Bundle();
		String value = GsonHelper.getInstance().getGson().toJson(userTO);
		data.putString("replace", value);
		IntentUtil.startActivity(activity, SelecterDesignerActivity.class, data);
		activity.dismissDesignerPopup();
	}

}
