/*
 * Switches the time grid to mode 1 with the day marker shown and the night marker hidden. It
 * clears the adapter's selected slot and re-highlights the available times before redrawing.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class DayButtonClickListener implements View.OnClickListener {
    final OrderDateActivity activity;

    DayButtonClickListener(OrderDateActivity orderDateActivity) {
        this.activity = orderDateActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dayImage.setVisibility(View.VISIBLE);
        this.activity.nightImage.setVisibility(View.INVISIBLE);
        this.activity.adapter.setMode(1);
        this.activity.adapter.setSelectedDate("");
        this.activity.adapter.setHighlightedDates(this.activity.selectedTimes);
        this.activity.adapter.notifyDataSetChanged();
    }
}
