package com.rentelor.beautycn.activity.order;

import app.callback.ValueCallback;

import com.rentelor.beautycn.bean.ShopTO;

class ShopDetailShopResultCallback implements ValueCallback<ShopTO> {

    final ShopDetailShopLoadCallback parent;

    ShopDetailShopResultCallback(final ShopDetailShopLoadCallback parent) {
        this.parent = parent;
    }

    /**
     * The parsed shop is passed straight to bindShopInfo with the flag set to true.
     */
    @Override
    public void onValue(final ShopTO shopTO) {
        this.parent.activity.bindShopInfo(shopTO, true);
    }

    @Override
    public void onDone() {

    }
}
