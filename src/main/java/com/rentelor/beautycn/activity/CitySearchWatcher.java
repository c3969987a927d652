/*
 * Re-filters the CityActivity city list on every keystroke by passing the whole current text to
 * filterCities.
 */
package com.rentelor.beautycn.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CitySearchWatcher implements TextWatcher {

    final CityActivity activity;

    CitySearchWatcher(CityActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so clearing the field passes an empty string.
        activity.filterCities(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
