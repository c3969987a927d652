package com.rentelor.beautycn.activity.mei;

import android.view.View;

class HairStyleLsRefreshClick implements android.view.View.OnClickListener {

     HairStyleLsRefreshClick(HairStyleLsActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(View view)
    {
        // Page is reset to 1 before loadWorks runs, so anything it reads from currentPage
        // sees 1.
        activity.currentPage = 1;
        activity.loadWorks();
    }

    final HairStyleLsActivity activity;
}
