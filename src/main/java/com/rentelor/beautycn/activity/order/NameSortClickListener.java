/*
 * Click handler that sets the near-designer list's sort type to 0 and shows the label 名次 in the
 * activity's saveText view.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class NameSortClickListener implements View.OnClickListener {
    final NearDesignerActivity activity;

    NameSortClickListener(NearDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setSortType(0);
        activity.saveText.setText("名次");
    }
}
