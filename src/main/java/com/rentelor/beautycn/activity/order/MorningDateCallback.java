/*
 * Stores the decoded date list on the pay activity, even when it is null, and shows the first
 * entry as the selected date when the list has any.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.MorningDate;
import app.callback.ValueCallback;

import java.util.List;

class MorningDateCallback implements ValueCallback<List<MorningDate>> {
    final OrderPayDateLoadCallback owner;

    MorningDateCallback(OrderPayDateLoadCallback orderPayDateLoadCallback) {
        this.owner = orderPayDateLoadCallback;
    }

    @Override
    public void onValue(List<MorningDate> data) {
        this.owner.activity.morningDates = data;
        // An empty or null list leaves the current date display unchanged.
        if (this.owner.activity.morningDates != null && this.owner.activity.morningDates.size() > 0) {
            this.owner.activity.showSelectedDate(this.owner.activity.morningDates.get(0));
        }
    }

    @Override
    public void onDone() {
    }
}
