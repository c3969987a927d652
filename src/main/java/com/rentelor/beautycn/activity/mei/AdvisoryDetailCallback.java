/*
 * Fills the advisory detail screen from a parsed AdvisoryTO that the activity's handleResponse
 * delivers to onValue. The advisory is stored on the shared activity. Comments, comment count and
 * like state are refreshed on every load. Author, avatar, content, address, time and up to three
 * images are set only when the activity's page is 1. A null value closes the screen after a toast.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

import app.callback.ValueCallback;
import app.util.BitmapUtil;
import app.util.DateUtils;
import app.util.Utils;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.AdvisoryTO;
import com.rentelor.beautycn.bean.ShowImage;
import com.rentelor.beautycn.bean.UserTO;

import java.util.ArrayList;
import java.util.List;

class AdvisoryDetailCallback implements
		ValueCallback<AdvisoryTO> {
	final AdvisoryDetailLoader loader;

	AdvisoryDetailCallback(AdvisoryDetailLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onDone() {
	}

	@Override
	public void onValue(AdvisoryTO advisoryTO) {

		loader.activity.advisory = advisoryTO;
		// A null advisory can't fill the screen, so the user gets a long toast and the activity
		// finishes, and nothing below runs.
		if (loader.activity.advisory == null) {
			loader.activity.showLongToast("数据异常，请稍后重试");
			loader.activity.finishWithAnimation();
		} else {

			// 更新评论数组和评论数量
			loader.activity.loadComments(loader.activity.advisory
					.getComments());
			Utils.setTextOrUnknown(loader.activity.commentCountText, ""
					+ loader.activity.advisory.getCommentCount());

			// 刷新喜欢的状态
			loader.activity.likeState = 0;
			// Any liked value other than 1 counts as not liked, so likeState is always 0 or 1
			// before refreshLikeState(false) redraws it.
			if (1 == loader.activity.advisory.getLiked()) {
				loader.activity.likeState = 1;
			}
			loader.activity.refreshLikeState(false);

			// This callback also handles later comment pages, so the header parts are filled only
			// on page 1 and are left as they are when more comments load.
			if (loader.activity.page == 1) {
				UserTO userTO = loader.activity.advisory.getUser();
				if (userTO != null) {
					// 作者
					Utils.setTextSafe(loader.activity.authorText,
							userTO.getName(), "匿名");

					// 头像
					BitmapUtil.loadImage(loader.activity,
							userTO.getAvatar(), loader.activity.headImage,
							100, 100, R.drawable.icon_nopic, null);

				}

				// 内容
				Utils.setTextSafe(loader.activity.contentText, loader.activity.advisory.getDesc(),
						"");

				Utils.setTextOrUnknown(loader.activity.addressText, loader.activity.advisory.getAddress());

				// 发布时间
				Utils.setTextOrUnknown(loader.activity.timeText, DateUtils.formatMillis(
						loader.activity.advisory.getUpdateDate(),
						"MM-dd HH:mm"));

				// All three views are hidden first so a reload never leaves an image from an
				// earlier load visible; only slots found in the list are shown again.
				loader.activity.image1.setVisibility(View.GONE);
				loader.activity.image2.setVisibility(View.GONE);
				loader.activity.image3.setVisibility(View.GONE);

				// 查找图片
				loader.activity.imageUrls = new ArrayList<String>();
				List<ShowImage> images = loader.activity.advisory
						.getImages();
				if (images != null && images.size() > 0) {
					// Each non-null entry adds its URL to imageUrls in list order, and entries
					// whose index is not "1", "2" or "3" go only into that list. For example,
					// images with index "1" and "3" show image1 and image3 while image2 stays
					// hidden.
					for (ShowImage obj : images) {
						if (obj != null) {
							loader.activity.imageUrls
							.add(obj.getUrl());

							if ("1".equals(obj.getIndex())) {
								BitmapUtil.loadImage(
										loader.activity,
										obj.getUrl(),
										loader.activity.image1, 180,
										200, R.drawable.icon_nopic,
										null);
								loader.activity.image1
								.setVisibility(View.VISIBLE);
								// Slot 1 opens position 0 in ImageClickListener, slot 2 position 1
								// and slot 3 position 2.
								loader.activity.image1
								.setOnClickListener(loader.activity.new ImageClickListener(
										0));
							}

							if ("2".equals(obj.getIndex())) {
								BitmapUtil.loadImage(
										loader.activity,
										obj.getUrl(),
										loader.activity.image2, 180,
										200, R.drawable.icon_nopic,
										null);
								loader.activity.image2
								.setVisibility(View.VISIBLE);
								loader.activity.image2
								.setOnClickListener(loader.activity.new ImageClickListener(
										1));
							}

							if ("3".equals(obj.getIndex())) {
								BitmapUtil.loadImage(
										loader.activity,
										obj.getUrl(),
										loader.activity.image3, 180,
										200, R.drawable.icon_nopic,
										null);
								loader.activity.image3
								.setVisibility(View.VISIBLE);
								loader.activity.image3
								.setOnClickListener(loader.activity.new ImageClickListener(
										2));
							}
						}
					}

				}

			}

		}
	}

}
