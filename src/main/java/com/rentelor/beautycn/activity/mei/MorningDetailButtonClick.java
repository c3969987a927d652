/*
 * Click listener that opens the date popup through showDatePopup on MorningDetailActivity,
 * whatever view was clicked.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class MorningDetailButtonClick implements android.view.View.OnClickListener {

     MorningDetailButtonClick(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showDatePopup();
    }

    final MorningDetailActivity activity;
}
