/*
 * Maps the pull-to-refresh direction onto the activity's paging: pulling from the top reloads page
 * 1, and pulling from the bottom asks for the next page.
 */
package com.rentelor.beautycn.activity.order;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShopDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

  final ShopDetailActivity activity;

  ShopDetailRefreshListener(final ShopDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
    // Any other mode matches neither branch, so nothing loads; ShopDetailFailureCallback and
    // ShopDetailWorkResultCallback lower page again after a failed or empty later page.
    if (PullToRefreshBase.Mode.PULL_FROM_START == this.activity.pullRefreshScroll.getCurrentMode()) {
      // 下拉刷新
      this.activity.page = 1;
      this.activity.loadWorks();
    } else if (PullToRefreshBase.Mode.PULL_FROM_END == this.activity.pullRefreshScroll.getCurrentMode()) {
      // The page is increased before loading, so loadWorks requests the new page number.
      this.activity.page++;
      this.activity.loadWorks();
    }
  }
}
