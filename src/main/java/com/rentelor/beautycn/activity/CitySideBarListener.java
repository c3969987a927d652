/*
 * Scrolls the city list when the side bar letter changes: the 热 entry jumps to the top, and other
 * letters jump to the row of their section, looked up by the upper-cased first character.
 */
package com.rentelor.beautycn.activity;

import com.rentelor.beautycn.view.SideBar;

import java.util.Locale;

class CitySideBarListener implements SideBar.OnLetterChangedListener {
	final CityActivity activity;

	CitySideBarListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLetterChanged(String s) {
		try {
			if (s.equals("热")) {
				this.activity.cityListView.setSelection(0);
			}
			// There is no return after the 热 case, so its character is also looked up; if that
			// lookup gives -1, the top selection stays.
			int position = activity.cityAdapter.getPositionForSection(s.toUpperCase(
					Locale.CHINA).charAt(0));
			if (position != -1) {
				try {
					// the list has a header row before the first letter group
					this.activity.cityListView.setSelection(position + 1);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
