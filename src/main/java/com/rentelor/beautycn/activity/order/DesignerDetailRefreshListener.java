package com.rentelor.beautycn.activity.order;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DesignerDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
   final DesignerDetailActivity activity;

   DesignerDetailRefreshListener(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
      // pulling up loads the next page of the visible tab
      if(PullToRefreshBase.Mode.PULL_FROM_END == this.activity.mPullRefreshScrollView.getCurrentMode()) {
         // Each counter is bumped before its request, and the result callbacks
         // step it back when that page comes back empty.
         if(this.activity.ll_fengcai.getVisibility() == View.VISIBLE) {
            ++this.activity.honourCurrentPage;
            this.activity.loadHonours();
         } else {
            ++this.activity.workCurrentPage;
            this.activity.loadWorks();
         }
      }

   }
}
