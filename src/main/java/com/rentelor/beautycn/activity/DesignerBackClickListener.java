/*
 * Click handler that closes the designer search popup of a SelecterDesignerActivity by calling its
 * dismissSearchPopup.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

class DesignerBackClickListener implements View.OnClickListener {
    final SelecterDesignerActivity activity;

    DesignerBackClickListener(SelecterDesignerActivity selecterDesignerActivity) {
        this.activity = selecterDesignerActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dismissSearchPopup();
    }
}
