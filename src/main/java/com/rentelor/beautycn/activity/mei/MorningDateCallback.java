/*
 * Takes the parsed list of available dates from MorningDateResponseHandler, stores it on
 * MorningDetailActivity and shows the first date as selected.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.MorningDate;

import java.util.List;

class MorningDateCallback implements ValueCallback<List<MorningDate>> {

     MorningDateCallback(MorningDateResponseHandler handler) {
        owner = handler;
    }

    @Override
    public void onValue(List<MorningDate> morningDateList)
    {
        owner.activity.dates = morningDateList;
        // A null or empty list is still stored, but then no date is selected.
        if (owner.activity.dates != null && owner.activity.dates.size() > 0)
            owner.activity.showSelectedDate(owner.activity.dates.get(0));
    }

    @Override
    public void onDone()
    {
    }

    final MorningDateResponseHandler owner;
}
