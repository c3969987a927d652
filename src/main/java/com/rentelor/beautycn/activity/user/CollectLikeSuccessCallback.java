/*
 * Applies a successful collect or like result to the tapped work and refreshes the adapter. It
 * uses the before-state that CollectStatusListener saved on the activity to tell which way the
 * request went.
 */
package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;

class CollectLikeSuccessCallback implements ValueCallback<Object> {
	final CollectLikeCallback outer;

	CollectLikeSuccessCallback(CollectLikeCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onValue(Object result) {
		if (outer.actionType == 1) {
			// Cancelling a collect removes this same work from the list, wherever it now sits.
			if (outer.outer.activity.collectedBefore == 1) {
				outer.work.setCollected(0);
				outer.outer.activity.works.remove(outer.work);
				outer.outer.activity.adapter.notifyDataSetChanged();
			} else {
				outer.work.setCollected(1);
			}
		} else {
			int likeCount = outer.work.getLikeCount();
			// likedBefore 0 means the request was a like, so the count goes up, e.g. 4 becomes 5;
			// otherwise it goes down, e.g. 5 becomes 4.
			if (outer.outer.activity.likedBefore == 0) {
				likeCount++;
				outer.work.setLiked(1);
			} else {
				// A count already at 0 is left at 0 and the liked flag is not touched.
				if (likeCount > 0) {
					likeCount--;
					outer.work.setLiked(0);
				}
			}
			outer.work.setLikeCount(likeCount);
		}
		outer.outer.activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onDone() {
	}
}
