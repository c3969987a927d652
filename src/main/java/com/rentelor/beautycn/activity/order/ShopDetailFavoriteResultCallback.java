/*
 * Toggles the shop's favorite flag after the request succeeds and redraws the icon, while onDone
 * shows a favoriting-failed toast.
 */
package com.rentelor.beautycn.activity.order;

import app.callback.ValueCallback;

class ShopDetailFavoriteResultCallback implements ValueCallback<Object> {

    final ShopDetailFavoriteLoadCallback parent;

    ShopDetailFavoriteResultCallback(final ShopDetailFavoriteLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(final Object result) {
        // Only 1 counts as collected; any other value, such as 0, becomes 1.
        if (this.parent.activity.collected == 1) {
            this.parent.activity.collected = 0;
        } else {
            this.parent.activity.collected = 1;
        }
        this.parent.activity.updateCollectIcon();
    }

    @Override
    public void onDone() {
        this.parent.activity.showLongToast("收藏失败");
    }
}
