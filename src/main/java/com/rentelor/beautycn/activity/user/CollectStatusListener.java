/*
 * Handles taps on the collect or like tag of a work in the collected list. It saves the work's
 * current state on the activity and picks the add or cancel endpoint from that state. It then
 * posts the work id as JSON and leaves the outcome to CollectLikeCallback on success and to
 * CollectLikeErrorCallback on failure. The saved state and the success callback's use of it both
 * live on the shared activity fields collectedBefore and likedBefore.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.bean.DesignerWork;

import app.util.GsonHelper;
import app.util.PositionClickListener;
import app.util.RequestHelper;

import java.util.HashMap;
import java.util.Map;

class CollectStatusListener extends PositionClickListener {
	final MyCollectActivity activity;

	CollectStatusListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTagClick(int formalPosition, int tagType, View tagView) {
		// Acts only when formalPosition is a valid index into works; an out-of-range position
		// sends no request.
		for (int i = 0; i < activity.works.size(); i++) {
			if (formalPosition == i) {
				DesignerWork work = activity.works.get(formalPosition);
				// Blocks repeat taps while the request is in flight; CollectLikeErrorCallback
				// makes the tag clickable again on failure.
				tagView.setClickable(false);
				String url = "http://api.salonapp.example/designer/work/like";
				// tag type 1 is the collect tag, any other is the like tag
				if (tagType == 1) {
					// Stored on the activity because CollectLikeSuccessCallback reads it there to
					// decide whether the work was collected or uncollected.
					activity.collectedBefore = work.getCollected();
					if (activity.collectedBefore == 1) {
						url = "http://api.salonapp.example/designer/work/collect/cancel";
					} else {
						url = "http://api.salonapp.example/designer/work/collect";
					}
				} else {
					activity.likedBefore = work.getLiked();
					if (activity.likedBefore == 0) {
						url = "http://api.salonapp.example/designer/work/like";
					} else {
						url = "http://api.salonapp.example/designer/work/like/cancel";
					}
				}
				// The body is a JSON object holding only the work's id under the key id.
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("id", work.getId());
				String paramsStr = GsonHelper.getInstance().getGson()
						.toJson(params);
				RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(),
						url, new CollectLikeCallback(this, tagType, work,
								formalPosition), new CollectLikeErrorCallback(
								this, tagView), paramsStr, BaseActivity.headers,
						"application/json");
			}
		}
	}
}
