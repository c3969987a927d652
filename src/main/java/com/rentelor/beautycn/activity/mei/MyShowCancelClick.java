package com.rentelor.beautycn.activity.mei;

import android.view.View;

/**
 * Cancel button click; calls bindClickListeners, the same as the back button.
 */
class MyShowCancelClick implements android.view.View.OnClickListener {

     MyShowCancelClick(MyShowActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.bindClickListeners();
    }

    final MyShowActivity activity;
}
