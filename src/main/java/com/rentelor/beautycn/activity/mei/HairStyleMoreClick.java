/*
 * Click listener that opens HairStyleLsActivity for one category, passing the title and tag it was
 * built with in a Bundle, then sends a log event through MainApp.
 */
package com.rentelor.beautycn.activity.mei;

import android.os.Bundle;
import android.view.View;

import com.rentelor.beautycn.MainApp;
import app.util.IntentUtil;

class HairStyleMoreClick implements android.view.View.OnClickListener {

     HairStyleMoreClick(HairStyleMoreActivity hostActivity, String titleName, String tagName) {
        activity = hostActivity;
        title = titleName;
        tag = tagName;
    }

    @Override
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putString("titlename", title);
        bundle.putString("tag", tag);
        IntentUtil.startActivity(activity, com.rentelor.beautycn.activity.mei.HairStyleLsActivity.class, bundle);
        // The log is sent after the start call, with the title as its value.
        MainApp.getInstance().sendLog(activity, "1009", title);
    }

    final HairStyleMoreActivity activity;
    final String title;
    final String tag;
}
