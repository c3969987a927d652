/*
 * Clears one of the form's three image slots, chosen by activity.picIndex. It then shifts the
 * later slots forward so the filled slots always stay at the front. Each path is held in picPathN,
 * and its preview is held in showImageN.
 */
package com.rentelor.beautycn.activity.mei;

import android.graphics.Bitmap;
import android.view.View;

import app.util.BitmapUtil;

import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;

class ImageSlotClearClickListener implements View.OnClickListener {

	final AdvisoryNewActivity activity;

	ImageSlotClearClickListener(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onClick(View v) {

		activity.dismissPhotoPopup();
		// Slot 3 is last, so clearing it needs no shifting.
		if (activity.picIndex == 3) {
			activity.picPath3 = "";
			activity.showImage3.setImageResource(R.drawable.icon_addpic_now);
		}
		// Clearing slot 2 pulls slot 3 forward when slot 3 is filled. When slot 3 is empty, slot 2
		// is reset and its row is hidden.
		if (activity.picIndex == 2) {
			if (BaseActivity.isEmpty(activity.picPath3)) {
				activity.picPath2 = "";
				activity.showImage2.setImageResource(R.drawable.icon_addpic_now);
				activity.showLayout2.setVisibility(View.GONE);
			} else {
				activity.picPath2 = activity.picPath3;
				activity.picPath3 = "";
				// The moved image is decoded again from its path, because only paths are kept, not
				// bitmaps.
				Bitmap bitmap = BitmapUtil.decodeSampledBitmap(activity.picPath2,
						true);
				activity.showImage2.setImageBitmap(bitmap);
				activity.showImage3.setImageResource(R.drawable.icon_addpic_now);
			}
		}
		// Clearing slot 1 shifts both later slots. With all three filled, path1 takes path2, path2
		// takes path3 and path3 becomes empty, leaving slots 1 and 2 filled. With only slot 1
		// filled, every slot ends empty and both rows are hidden.
		if (activity.picIndex == 1) {
			if (BaseActivity.isEmpty(activity.picPath2)) {
				activity.picPath1 = "";
				activity.showImage1.setImageResource(R.drawable.icon_addpic_now);
				activity.showLayout1.setVisibility(View.GONE);
				activity.showLayout2.setVisibility(View.GONE);
			} else {
				activity.picPath1 = activity.picPath2;
				activity.picPath2 = "";
				Bitmap bitmap = BitmapUtil.decodeSampledBitmap(activity.picPath1,
						true);
				activity.showImage1.setImageBitmap(bitmap);
				if (BaseActivity.isEmpty(activity.picPath3)) {
					activity.picPath2 = "";
					activity.showImage2
							.setImageResource(R.drawable.icon_addpic_now);
					activity.showLayout2.setVisibility(View.GONE);
				} else {
					activity.picPath2 = activity.picPath3;
					activity.picPath3 = "";
					Bitmap nextBitmap = BitmapUtil.decodeSampledBitmap(
							activity.picPath2, true);
					activity.showImage2.setImageBitmap(nextBitmap);
					activity.showImage3
							.setImageResource(R.drawable.icon_addpic_now);
				}
			}
		}
	}
}
