/*
 * Selects a tapped time slot only if it is one of the activity's available times; any other tap
 * clears the chosen time without touching the adapter.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;
import android.widget.AdapterView;

import com.rentelor.beautycn.activity.BaseActivity;

class OrderDateItemClickListener implements AdapterView.OnItemClickListener {
    final OrderDateActivity activity;

    OrderDateItemClickListener(OrderDateActivity orderDateActivity) {
        this.activity = orderDateActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An id of -1 is ignored entirely, which leaves the previous selection in place.
        if (id != -1) {
            // Cleared first so that an unavailable slot leaves no time chosen, which the choose
            // button then rejects with a toast.
            this.activity.selectedTime = "";
            String val = (String) parent.getItemAtPosition(position);
            if (!BaseActivity.isEmpty(val) && this.activity.selectedTimes != null && this.activity.selectedTimes.size() > 0 && this.activity.selectedTimes.contains(val)) {
                this.activity.selectedTime = val;
                this.activity.adapter.setSelectedDate(val);
                this.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
