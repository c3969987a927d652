/*
 * Merges one fetched page of shop comments into the activity's list and updates the list view.
 * Page 1 replaces the list, and later pages either append or roll the page back when empty. The
 * view then shows the empty layout, a no-more-data footer or the refreshed adapter.
 */
package com.rentelor.beautycn.activity.order;

import app.callback.ValueCallback;

import com.rentelor.beautycn.bean.CommentShop;

import java.util.List;

class ShopCommtLsResultCallback implements ValueCallback<List<CommentShop>> {

    final ShopCommtLsLoadCallback parent;

    ShopCommtLsResultCallback(final ShopCommtLsLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(final List<CommentShop> result) {
        if (this.parent.activity.page == 1) {
            // Page 1 adopts the result list itself, even when it is null or empty, and later pages
            // then add into this same list object.
            this.parent.activity.comments = result;
        } else if (this.parent.activity.page > 1) {
            if (result != null && !result.isEmpty()) {
                // 加1页
                if (this.parent.activity.comments == null) {
                    this.parent.activity.comments = result;
                } else {
                    this.parent.activity.comments.addAll(result);
                }
            } else {
                // 已是最大页
                this.parent.activity.page--;
            }
        }

        if (this.parent.activity.comments != null && !this.parent.activity.comments.isEmpty()) {
            this.parent.activity.clearEmptyLayout();
            // An empty page with existing comments keeps the list as it is and only tells the list
            // view that no more data exists.
            if (result == null || result.isEmpty()) {
                this.parent.activity.listView.noMoreData();
            } else {
                this.parent.activity.commentAdapter.setComments(this.parent.activity.comments);
                this.parent.activity.commentAdapter.notifyDataSetChanged();
            }
        } else {
            this.parent.activity.showEmpty();
        }
    }

    @Override
    public void onDone() {
    }
}
