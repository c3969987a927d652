/*
 * Key handler that closes the reply popup on the back key. It fires on both the down and the up
 * event, and it returns false, so the event is not consumed.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.KeyEvent;
import android.view.View;

class AdvisoryDetailKeyListener implements View.OnKeyListener {
	
	final AdvisoryDetailActivity activity;
	
	AdvisoryDetailKeyListener(AdvisoryDetailActivity act) {
		activity = act;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.dismissReplyPopup();
		}
		return false;
	}

}
