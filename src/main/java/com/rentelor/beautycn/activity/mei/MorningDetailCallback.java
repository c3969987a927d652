/*
 * Takes the parsed Morning from MorningDetailResponseHandler, stores it on MorningDetailActivity,
 * then calls fillViews. A null value is stored too, and fillViews still runs.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.Morning;

class MorningDetailCallback implements ValueCallback<Morning> {

     MorningDetailCallback(MorningDetailResponseHandler handler) {
        owner = handler;
    }

    @Override
    public void onValue(Morning morning)
    {
        owner.activity.morning = morning;
        owner.activity.fillViews();
    }

    @Override
    public void onDone()
    {
    }

    final MorningDetailResponseHandler owner;
}
