/*
 * Keeps AdvisoryNewActivity's word-count label in step with the text by writing the current length
 * over 60. For example, 12 characters show "12/60". The before and after hooks do nothing.
 */
package com.rentelor.beautycn.activity.mei;

import android.text.Editable;
import android.text.TextWatcher;

class AdvisoryNewTextWatcher implements TextWatcher {

	final AdvisoryNewActivity activity;

	AdvisoryNewTextWatcher(AdvisoryNewActivity act) {
		activity = act;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.wordCountView.setText(s.length() + "/60");
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
