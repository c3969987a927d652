/*
 * Records the job the user picks on the advisory form by setting activity.job when its button
 * becomes checked.
 */
package com.rentelor.beautycn.activity.mei;

import android.widget.CompoundButton;

import com.rentelor.beautycn.bean.Job;

class JobSelectListener implements CompoundButton.OnCheckedChangeListener {

	final AdvisoryNewActivity activity;
	final Job job;

	JobSelectListener(AdvisoryNewActivity advisoryNewActivity, Job job) {
		this.activity = advisoryNewActivity;
		this.job = job;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking leaves activity.job as it is. The newly checked button's listener replaces
		// the value instead.
		if (isChecked) {
			try {
				activity.job = job;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
