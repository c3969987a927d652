/*
 * Connects the grid's two pull gestures to ModuleActivity. A pull down resets to page 1, clears
 * the list and reloads, while a pull up raises page by one and loads the next page into the
 * existing list. Both call loadNearbyWorks for sortType 3 and loadTagWorks otherwise.
 */
package com.rentelor.beautycn.activity.hairvolume;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ModuleRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final ModuleActivity activity;
    ModuleRefreshListener(ModuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.page = 1;
        activity.adapter.clear();
        if (activity.sortType == 3) {
            activity.loadNearbyWorks();
        } else {
            activity.loadTagWorks();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.page += 1;
        if (activity.sortType == 3) {
            activity.loadNearbyWorks();
        } else {
            activity.loadTagWorks();
        }
    }
}
