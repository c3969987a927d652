/*
 * Cancel button of the city dialog. It dismisses the dialog and, when a CityCheckCallback was
 * given, reports false. A null listener just closes the dialog.
 */
package com.rentelor.beautycn.activity;

import android.app.Dialog;
import android.view.View;

// Cancel button listener: dismiss city alert dialog and notify callback
class DialogCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final BaseActivity.CityCheckCallback listener;

    DialogCancelListener(BaseActivity activity, Dialog dialog, BaseActivity.CityCheckCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onCityChecked(false);
        }
    }
}
