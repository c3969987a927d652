/*
 * Deletes the photo in the activity's selected slot picSlot (1 to 3) and moves later photos
 * forward, so filled paths stay packed from slot 1. Paths live in imagePath1 to imagePath3, and an
 * empty path marks a free slot showing the add icon. A moved photo is decoded again from its path.
 * Afterwards the first empty slot shows the add icon and the containers of any slots after it are
 * hidden.
 */
package com.rentelor.beautycn.activity.mei;

import android.graphics.Bitmap;
import android.view.View;

import app.util.BitmapUtil;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;

class PhotoSlotClickListener implements View.OnClickListener {
	final MyShowActivity activity;

	PhotoSlotClickListener(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 删除所选图片，后面的图片依次前移
		activity.dismissPhotoPopup();
		if (activity.picSlot == 3) {
			activity.imagePath3 = "";
			activity.slot3Image.setImageResource(R.drawable.icon_addpic);
		}

		// With A, B and C filled and picSlot 2, C moves into slot 2 and slot 3 gets the add icon;
		// if slot 3 is empty, slot 2 is cleared and slot 3's container is hidden.
		if (activity.picSlot == 2) {
			if (BaseActivity.isEmpty(activity.imagePath3)) {
				activity.imagePath2 = "";
				activity.slot2Image.setImageResource(R.drawable.icon_addpic);

				activity.slot3Container.setVisibility(View.GONE);
			} else {

				activity.imagePath2 = activity.imagePath3;
				activity.imagePath3 = "";

				Bitmap bitmap = BitmapUtil.decodeSampledBitmap(
						activity.imagePath2, true);
				activity.slot2Image.setImageBitmap(bitmap);

				activity.slot3Image.setImageResource(R.drawable.icon_addpic);

			}
		}

		if (activity.picSlot == 1) {
			if (BaseActivity.isEmpty(activity.imagePath2)) {
				activity.imagePath1 = "";
				activity.slot1Image.setImageResource(R.drawable.icon_addpic);

				activity.slot2Container.setVisibility(View.GONE);

				activity.slot3Container.setVisibility(View.GONE);
			} else {

				// For example, A, B and C with picSlot 1 end as B, C and an empty slot 3; A and B
				// alone end as B, with slot 2 cleared and slot 3 hidden.
				activity.imagePath1 = activity.imagePath2;
				activity.imagePath2 = "";

				Bitmap bitmap = BitmapUtil.decodeSampledBitmap(
						activity.imagePath1, true);
				activity.slot1Image.setImageBitmap(bitmap);

				if (BaseActivity.isEmpty(activity.imagePath3)) {
					activity.imagePath2 = "";
					activity.slot2Image.setImageResource(R.drawable.icon_addpic);

					activity.slot3Container.setVisibility(View.GONE);
				} else {

					activity.imagePath2 = activity.imagePath3;
					activity.imagePath3 = "";

					Bitmap bitmap2 = BitmapUtil.decodeSampledBitmap(
							activity.imagePath2, true);
					activity.slot2Image.setImageBitmap(bitmap2);

					activity.slot3Image
							.setImageResource(R.drawable.icon_addpic);

				}
			}
		}
	}

}
