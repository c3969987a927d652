package com.rentelor.beautycn.activity.mei;

import android.view.View;

/**
 * Cancel button click; calls dismissPhotoPopup, the same as the back button.
 */
class MyShowCancelClick implements android.view.View.OnClickListener {

     MyShowCancelClick(MyShowActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.dismissPhotoPopup();
    }

    final MyShowActivity activity;
}
