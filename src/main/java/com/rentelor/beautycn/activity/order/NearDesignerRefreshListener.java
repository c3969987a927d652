package com.rentelor.beautycn.activity.order;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class NearDesignerRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    final NearDesignerActivity activity;

    NearDesignerRefreshListener(NearDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull from the top reloads page 1. A pull from the bottom shows the loading footer and
        // asks for the next page; an empty result or a failed request lowers the page again.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            activity.currentPage = 1;
            activity.loadDesigners();
        } else {
            activity.adapter.setFooterState(1);
            activity.currentPage += 1;
            activity.loadDesigners();
        }

    }
}
