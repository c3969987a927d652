/*
 * A tap on the more-offers label opens the activity's promotion popup, reaching the activity
 * through the result and load callbacks.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class ShopDetailMoreAdvClickListener implements View.OnClickListener {

    final ShopDetailMorningResultCallback parent;

    ShopDetailMoreAdvClickListener(final ShopDetailMorningResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.parent.activity.showPromotionPopup();
    }
}
