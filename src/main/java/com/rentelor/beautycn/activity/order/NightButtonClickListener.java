/*
 * Does the reverse of the day button: shows the night marker, hides the day one and puts the
 * adapter in mode 2. It also clears the selected slot and re-highlights the available times.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class NightButtonClickListener implements View.OnClickListener {
    final OrderDateActivity activity;

    NightButtonClickListener(OrderDateActivity orderDateActivity) {
        this.activity = orderDateActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dayImage.setVisibility(View.INVISIBLE);
        this.activity.nightImage.setVisibility(View.VISIBLE);
        this.activity.adapter.setMode(2);
        this.activity.adapter.setSelectedDate("");
        this.activity.adapter.setHighlightedDates(this.activity.selectedTimes);
        this.activity.adapter.notifyDataSetChanged();
    }
}
