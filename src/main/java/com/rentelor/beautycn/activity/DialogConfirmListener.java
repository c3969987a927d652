/*
 * Confirm button of the city dialog. It dismisses the dialog, blanks the stored city and code
 * preferences, then reports true to the optional CityCheckCallback.
 */
package com.rentelor.beautycn.activity;

import android.app.Dialog;
import android.view.View;

import app.util.AppPrefs;

// Confirm button listener: clear city prefs and notify callback
class DialogConfirmListener implements View.OnClickListener {
    final BaseActivity activity;
    final Dialog dialog;
    final BaseActivity.CityCheckCallback listener;

    DialogConfirmListener(BaseActivity activity, Dialog dialog, BaseActivity.CityCheckCallback listener) {
        this.activity = activity;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Both entries are overwritten with empty strings before the listener runs, so a listener
        // told true already sees the cleared values.
        AppPrefs.saveString("setCity", "", activity);
        AppPrefs.saveString("setCode", "", activity);
        if (listener != null) {
            listener.onCityChecked(true);
        }
    }
}
