/*
 * Click handler that sets the near-designer list's sort type to 3 and shows the label 预约数 in the
 * activity's saveText view.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class BookingSortClickListener implements View.OnClickListener {
    final NearDesignerActivity activity;

    BookingSortClickListener(NearDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setSortType(3);
        activity.saveText.setText("预约数");
    }
}
