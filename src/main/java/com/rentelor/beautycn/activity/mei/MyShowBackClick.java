package com.rentelor.beautycn.activity.mei;

import android.view.View;

/**
 * Back button click; calls dismissPhotoPopup, the same as the back key listener.
 */
class MyShowBackClick implements android.view.View.OnClickListener {

     MyShowBackClick(MyShowActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.dismissPhotoPopup();
    }

    final MyShowActivity activity;
}
