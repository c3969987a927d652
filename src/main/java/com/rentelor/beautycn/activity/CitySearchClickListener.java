/*
 * Matches the located place shown in locationText against the activity's city list and saves it
 * with the adcode of the first city whose name ends that text.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

import com.rentelor.beautycn.bean.City;

class CitySearchClickListener implements View.OnClickListener {
	final CityActivity activity;

	CitySearchClickListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			String locationText = this.activity.locationText.getText().toString();
			// Empty text and text containing 定位 lead to no save.
			if (BaseActivity.isEmpty(locationText) || locationText.contains("定位")) {
				return;
			}

			for (City city : activity.cities) {
				if (locationText.endsWith(city.getCity())) {
					// The full location text, not the matched city name, is saved, so a text
					// ending in a listed city's name is stored with that city's adcode.
					this.activity.saveCity(locationText, city.getAdcode());
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
