/*
 * Handles a tap on a hair-style tag. What happens depends on the activity's from value.
 */
package com.rentelor.beautycn.activity.mei;

import android.os.Bundle;
import android.view.View;

import app.util.AppPrefs;
import app.util.IntentUtil;

class HairStyleTagClickListener implements View.OnClickListener {

	final HairStyleActivity activity;
	final String title;
	final String tag;

	HairStyleTagClickListener(HairStyleActivity activity, String title, String tag) {
		this.activity = activity;
		this.title = title;
		this.tag = tag;
	}

	@Override
	public void onClick(View v) {
		// When from is 0, it opens HairStyleLsActivity with the title and tag as extras. For any
		// other from value, it stores the tag under "fashionTag" in preferences and finishes, so
		// the screen that opened this one can read the chosen tag from there.
		if (activity.from == 0) {
			Bundle extras = new Bundle();
			extras.putString("titlename", title);
			extras.putString("tag", tag);
			IntentUtil.startActivity(activity, HairStyleLsActivity.class, extras);
		} else {
			AppPrefs.saveString("fashionTag", tag,
					activity.getApplicationContext());
			activity.finishWithAnimation();
		}
	}
}
