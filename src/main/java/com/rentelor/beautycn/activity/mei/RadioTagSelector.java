/*
 * Stores the selected age on the advisory form. The id comes from the radio button's tag, parsed
 * as an int.
 */
package com.rentelor.beautycn.activity.mei;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class RadioTagSelector implements CompoundButton.OnCheckedChangeListener {

	final AdvisoryNewActivity activity;
	final RadioButton button;

	RadioTagSelector(AdvisoryNewActivity advisoryNewActivity,
			RadioButton agebtn) {
		this.activity = advisoryNewActivity;
		this.button = agebtn;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			try {
				// For example, a tag of "3" sets ageId to 3. A null or non-numeric tag throws, the
				// error is only printed, and ageId keeps its previous value.
				activity.ageId = Integer.parseInt(this.button.getTag()
						.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
