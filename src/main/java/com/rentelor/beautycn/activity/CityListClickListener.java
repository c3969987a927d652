/*
 * Saves the city tapped in the full city list by passing its name and adcode to the activity; rows
 * with id -1, null items or empty names are ignored.
 */
package com.rentelor.beautycn.activity;

import android.view.View;
import android.widget.AdapterView;

import com.rentelor.beautycn.bean.City;

class CityListClickListener implements AdapterView.OnItemClickListener {
	final CityActivity activity;

	CityListClickListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		if (id == -1) {
			return;
		}

		// The adapter's items must be City objects, or this cast throws.
		City city = (City) adapterView.getItemAtPosition(position);
		if (city == null || BaseActivity.isEmpty(city.getCity())) {
			return;
		}

		this.activity.saveCity(city.getCity(), city.getAdcode());
	}
}
