/*
 * Click handler that sets the near-designer list's sort type to 1 and shows the label 距离 in the
 * activity's saveText view.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class DistanceSortClickListener implements View.OnClickListener {
    final NearDesignerActivity activity;

    DistanceSortClickListener(NearDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setSortType(1);
        activity.saveText.setText("距离");
    }
}
