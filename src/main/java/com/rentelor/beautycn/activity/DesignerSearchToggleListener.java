/*
 * Starts a location request for the designer screen, first swapping the location icon for a
 * progress indicator so the lookup shows as running.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

class DesignerSearchToggleListener implements View.OnClickListener {
    final SelecterDesignerActivity activity;

    DesignerSearchToggleListener(SelecterDesignerActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.locatingProgress.setVisibility(View.VISIBLE);
        this.activity.locationIcon.setVisibility(View.GONE);
        this.activity.requestLocation();
    }
}
