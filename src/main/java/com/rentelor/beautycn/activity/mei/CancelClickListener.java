/*
 * Click listener that only dismisses the MyShowActivity designer popup, the same action as
 * DismissClickListener2.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final MyShowActivity activity;

	CancelClickListener(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.dismissDesignerPopup();
	}

}
