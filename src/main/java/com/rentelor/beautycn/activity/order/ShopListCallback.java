/*
 * Merges one page of nearby shops into the activity: page 1 replaces the list and later pages
 * append. An empty result either steps a later page back or clears the list on page 1, and either
 * way marks the list as out of data. A non-empty first page is written to a cache file, prefixed
 * by the stored adcode.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.ShopTO;
import app.storage.CacheFiles;
import app.util.AppPrefs;
import app.callback.ValueCallback;

import java.util.List;

class ShopListCallback implements ValueCallback<List<ShopTO>> {
    final NearShopLoadCallback owner;
    final String response;

    ShopListCallback(NearShopLoadCallback owner, String str) {
        this.owner = owner;
        this.response = str;
    }

    @Override
    public void onValue(List<ShopTO> data) {
        // For example, if page 3 returns nothing, the counter drops to 2, the shown shops stay,
        // and the list is marked out of data.
        if (data == null || data.size() == 0) {
            if (this.owner.activity.currentPage > 1) {
                this.owner.activity.currentPage = this.owner.activity.currentPage - 1;
            } else {
                this.owner.activity.shops.clear();
                this.owner.activity.adapter.notifyDataSetChanged();
            }
            this.owner.activity.listView.noMoreData();
        } else {
            if (this.owner.activity.currentPage == 1) {
                this.owner.activity.shops = data;
            } else {
                this.owner.activity.shops.addAll(data);
            }
            this.owner.activity.adapter.setShops(this.owner.activity.shops);
            this.owner.activity.adapter.notifyDataSetChanged();
            if (this.owner.activity.currentPage == 1 && data.size() > 0) {
                // The raw response text is written, not the parsed list, with the adcode string
                // placed directly before it.
                CacheFiles.writeText(CacheFiles.firstCachePath, AppPrefs.getString("adcode", this.owner.activity) + "" + this.response);
            }
        }
    }

    @Override
    public void onDone() {
    }
}
