/*
 * Closes the dialog it was built with on click. The AlertDialogTask argument is accepted but not
 * kept.
 */
package com.rentelor.beautycn.activity;

import android.app.Dialog;
import android.view.View;

// OK button listener: dismiss the alert dialog
class AlertDismissListener implements View.OnClickListener {
    final Dialog dialog;

    AlertDismissListener(AlertDialogTask parent, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
