/*
 * Updates one work after a successful collect or like toggle. It flips the flag recorded before
 * the request, then refreshes the adapter.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;

class WorkToggleResultCallback implements ValueCallback<Object> {

	final WorkToggleResponseCallback owner;

	WorkToggleResultCallback(WorkToggleResponseCallback workToggleResponseCallback) {
		this.owner = workToggleResponseCallback;
	}

	@Override
	public void onValue(Object result) {
		if (owner.type == 1) {

			// A collect state of 1 before the request becomes 0. Any other value becomes 1.
			if (owner.owner.activity.collectedBefore == 1) {
				owner.work.setCollected(0);
			} else {
				owner.work.setCollected(1);
			}
		} else {
			int count = owner.work.getLikeCount();
			// For example, likeCount 5 with likedBefore 0 becomes 6 and liked becomes 1. Unliking
			// lowers the count only while it is above 0, so a count of 0 stays 0 and liked is left
			// unchanged.
			if (owner.owner.activity.likedBefore == 0) {
				count++;
				owner.work.setLiked(1);
			} else if (count > 0) {
				count--;
				owner.work.setLiked(0);
			}
			owner.work.setLikeCount(count);
		}

		owner.owner.activity.workAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDone() {
	}
}
