/*
 * Closes the designer search popup when the back key reaches the watched view.
 */
package com.rentelor.beautycn.activity;

import android.view.KeyEvent;
import android.view.View;

class DesignerBackKeyListener implements View.OnKeyListener {
    final SelecterDesignerActivity activity;

    DesignerBackKeyListener(SelecterDesignerActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.activity.dismissSearchPopup();
        }
        // Returning false leaves the key event unconsumed, so normal back handling still follows.
        return false;
    }
}
