/*
 * Turns a tap on the hot-city grid into a saved city, pairing the tapped title with the code at
 * the same index in the activity's hotCityCodes array.
 */
package com.rentelor.beautycn.activity;

import android.view.View;
import android.widget.AdapterView;

import app.util.Utils;

class CityGridClickListener implements AdapterView.OnItemClickListener {
	final CityActivity activity;

	CityGridClickListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		if (id == -1) {
			return;
		}
		String title = (String) adapterView.getItemAtPosition(position);
		if (Utils.isEmpty(title)) {
			return;
		}

		// position indexes both the grid items and hotCityCodes, so the two must keep the same
		// order and length.
		this.activity.saveCity(title, this.activity.hotCityCodes[position]);
	}
}
