/*
 * Click listener whose only action is to call submitReservation on MorningDetailActivity; the
 * clicked view is not read.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class MorningDetailActionClick implements android.view.View.OnClickListener {

     MorningDetailActionClick(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.submitReservation();
    }

    final MorningDetailActivity activity;
}
