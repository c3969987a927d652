package com.rentelor.beautycn.activity.mei;

import android.view.View;

import app.util.GsonHelper;
import app.util.PositionClickListener;
import app.util.RequestHelper;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.bean.DesignerWork;

import java.util.HashMap;
import java.util.Map;

class WorkCollectLikeListener extends PositionClickListener {

	final HairStyleLsActivity activity;

	WorkCollectLikeListener(HairStyleLsActivity hairStyleLsActivity) {
		super();
		this.activity = hairStyleLsActivity;
	}

	/**
	 * The loop only matches position, so a position outside works does nothing.
	 */
	@Override
	public void onTagClick(int position, int type, View view) {
		for (int i = 0; i < activity.works.size(); i++) {
			if (position == i) {
				DesignerWork work = activity.works.get(position);
				// The view stays unclickable until WorkToggleResponseCallback or WorkRequestErrorHandler
				// re-enables it, which blocks duplicate requests from repeated taps.
				view.setClickable(false);
				String url = "";
				// Type 1 toggles collect, and any other type toggles like.
				if (type == 1) {
					// The state before the click is kept in collectedBefore or likedBefore, and
					// WorkToggleResultCallback reads it back to flip the flag.
					activity.collectedBefore = work.getCollected();
					// 收藏或者取消收藏
					if (activity.collectedBefore == 0) {
						url = "http://api.salon.example/designer/work/collect";
					} else {
						url = "http://api.salon.example/designer/work/collect/cancel";
					}
				} else {
					activity.likedBefore = work.getLiked();

					// 点赞或者取消点赞
					if (activity.likedBefore == 0) {
						url = "http://api.salon.example/designer/work/like";
					} else {
						url = "http://api.salon.example/designer/work/like/cancel";

					}
				}
				// The request body is JSON of the form {"id": workId}.
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("id", work.getId());
				String json = GsonHelper.getInstance().getGson().toJson(param);
				RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), url, 
						new WorkToggleResponseCallback(this, view,type,work), 
						new WorkRequestErrorHandler(this, view), json, BaseActivity.headers, "application/json");
			}
		}
	}
}
