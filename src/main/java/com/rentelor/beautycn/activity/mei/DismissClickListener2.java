/*
 * Dismisses the MyShowActivity designer popup on click, as CancelClickListener and the back key in
 * BackKeyListener2 do.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
	final MyShowActivity activity;

	DismissClickListener2(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.dismissDesignerPopup();
	}

}
