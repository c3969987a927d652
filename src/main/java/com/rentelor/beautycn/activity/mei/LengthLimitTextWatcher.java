/*
 * Keeps the activity's wordCount label in step with the text as "length/60", so 12 characters show
 * "12/60". It only updates the label; it doesn't cut or block longer text.
 */
package com.rentelor.beautycn.activity.mei;

import android.text.Editable;
import android.text.TextWatcher;

class LengthLimitTextWatcher implements TextWatcher {
	final MyShowActivity activity;

	LengthLimitTextWatcher(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.wordCount.setText(s.length() + "/60");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// do nothing
	}

	@Override
	public void afterTextChanged(Editable s) {
		// do nothing
	}
}
