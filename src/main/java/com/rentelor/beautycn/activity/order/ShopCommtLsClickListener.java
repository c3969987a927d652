/*
 * Click listener holding ShopCommtLsActivity; it keeps no state of its own beyond that reference.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class ShopCommtLsClickListener implements View.OnClickListener {

    final ShopCommtLsActivity activity;

    ShopCommtLsClickListener(final ShopCommtLsActivity activity) {
        this.activity = activity;
    }

    /**
     * A tap calls openShopComment on the activity.
     */
    @Override
    public void onClick(final View v) {
        this.activity.openShopComment();
    }
}
