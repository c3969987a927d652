/*
 * Flips the gender on click and spins the gender label one full turn around its centre over 500
 * ms. Sex 2 becomes 1 with the male label, and any other value becomes 2 with the female label.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import app.util.Utils;

class GenderToggleClickListener implements View.OnClickListener {

	private final UserCenterMeActivity activity;

	GenderToggleClickListener(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(500);
		activity.genderText.setAnimation(animation);

		// Example: sex 0 and sex 1 both become 2, so an unset value shows the female label after
		// the first click.
		if (activity.sex == 2) {
			activity.sex = 1;
			Utils.setTextOrUnknown(activity.genderText, "男");
		} else {
			activity.sex = 2;
			Utils.setTextOrUnknown(activity.genderText, "女");
		}
	}

}
