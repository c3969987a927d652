/*
 * A tap on the attached view dismisses the dialog given at construction.
 */
package com.rentelor.beautycn.activity.order;

import android.app.Dialog;
import android.view.View;

class ShopDetailDialogDismissListener implements View.OnClickListener {

    final ShopDetailActivity activity;
    final Dialog dialog;

    ShopDetailDialogDismissListener(final ShopDetailActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
    }
}
