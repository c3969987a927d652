/*
 * Click listener that only closes the date popup through dismissDatePopup on
 * MorningDetailActivity; the clicked view is ignored.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class MorningDetailSubmitClick implements android.view.View.OnClickListener {

     MorningDetailSubmitClick(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.dismissDatePopup();
    }

    final MorningDetailActivity activity;
}
