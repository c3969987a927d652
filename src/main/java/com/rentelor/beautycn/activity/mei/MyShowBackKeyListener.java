/*
 * Key listener that turns the back key into dismissPhotoPopup.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.KeyEvent;
import android.view.View;

class MyShowBackKeyListener implements android.view.View.OnKeyListener {

     MyShowBackKeyListener(MyShowActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event){
        // Back is consumed on both down and up, so nothing else handles it, but the popup is
        // dismissed only on up, once per press.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(event.getAction() == KeyEvent.ACTION_UP) {
                this.activity.dismissPhotoPopup();
            }
            return true;
        }

        // Other keys are left unconsumed, so their default handling still runs.
        return false;
    }

    final MyShowActivity activity;
}
