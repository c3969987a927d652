package com.rentelor.beautycn.activity.mei;

import android.view.View;

class MyAdvisoryRefreshClick implements android.view.View.OnClickListener {

     MyAdvisoryRefreshClick(MyAdvisoryActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(View view)
    {
        // Page is reset to 1 before loadAdvisories runs, so it sees the first page.
        activity.page = 1;
        activity.loadAdvisories();
    }

    final MyAdvisoryActivity activity;
}
