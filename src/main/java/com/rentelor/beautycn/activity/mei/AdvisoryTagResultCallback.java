/*
 * Fills the advisory form's age and job choices from a parsed AdvisoryTag result. Each list is
 * added only if it is non-null and non-empty; nothing happens on onDone.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;

import com.rentelor.beautycn.bean.AdvisoryTag;
import com.rentelor.beautycn.bean.Age;
import com.rentelor.beautycn.bean.Job;

import java.util.List;

class AdvisoryTagResultCallback implements ValueCallback<AdvisoryTag> {

	final AdvisoryTagLoadCallback owner;

	AdvisoryTagResultCallback(AdvisoryTagLoadCallback advisoryTagLoadCallback) {
		this.owner = advisoryTagLoadCallback;
	}

	@Override
	public void onValue(AdvisoryTag result) {
		List<Age> ages = result.getAges();

		// A null or empty age list adds nothing, so the form keeps whatever age options it already
		// shows.
		if (ages != null && ages.size() > 0) {
			owner.activity.addAgeOptions(ages);
		}

		List<Job> jobs = result.getJobs();
		if (jobs != null && jobs.size() > 0) {
			owner.activity.addJobOptions(jobs);
		}
	}

	@Override
	public void onDone() {

	}
}
