package com.rentelor.beautycn.activity.mei;

import android.view.KeyEvent;
import android.view.View;

class MyShowBackKeyListener implements android.view.View.OnKeyListener {

     MyShowBackKeyListener(MyShowActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event){
        // 4 is the back key
        if(keyCode == 4) {
            this.activity.bindClickListeners();
        }

        // Returning false leaves the key unconsumed, so the default back handling still runs after
        // bindClickListeners.
        return false;
    }

    final MyShowActivity activity;
}
