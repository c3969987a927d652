/*
 * Switches the wallet screen between its two panes: checked shows the ticket layout and hides the
 * score layout, and unchecked does the reverse, so only one pane is visible after each change.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;
import android.widget.CompoundButton;

class WalletToggleListener implements CompoundButton.OnCheckedChangeListener {
	final MyWalletActivity activity;

	WalletToggleListener(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.ticketLayout.setVisibility(View.VISIBLE);
			activity.scoreLayout.setVisibility(View.GONE);
		} else {
			activity.ticketLayout.setVisibility(View.GONE);
			activity.scoreLayout.setVisibility(View.VISIBLE);
		}
	}
}
