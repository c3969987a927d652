/*
 * Merges a parsed page of AdvisoryTO into MyAdvisoryActivity: page 1 replaces the list and sets
 * pageSize, and later pages append. A short or empty later page calls noMoreData, and an empty one
 * also gives its page back.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.AdvisoryTO;

import java.util.List;

class MyAdvisoryListCallback implements ValueCallback<List<AdvisoryTO>> {
    MyAdvisoryListCallback(MyAdvisoryResponseHandler handler) {
        owner = handler;
    }

    @Override
    public void onValue(List<AdvisoryTO> advisoryTOList) {
        if (advisoryTOList == null)
            return;
        if (owner.activity.page == 1) {
            owner.activity.advisories = advisoryTOList;
            // The first page's length becomes the full-page size, e.g. 10 items on page 1 sets
            // pageSize to 10.
            owner.activity.pageSize = advisoryTOList.size();
        } else if (owner.activity.page > 1)
            if (advisoryTOList == null || advisoryTOList.size() == 0) {
                owner.activity.page = owner.activity.page - 1;
                owner.activity.listView.noMoreData();
                return;
            } else {
                owner.activity.advisories.addAll(advisoryTOList);
            }
        if (advisoryTOList == null || advisoryTOList.size() == 0) {
            owner.activity.advisoryAdapter.setData(owner.activity.advisories);
            owner.activity.advisoryAdapter.notifyDataSetChanged();
            owner.activity.showEmpty();
        } else {
            owner.activity.clearEmptyLayout();
            // With pageSize 10, a later page of 7 items calls noMoreData. On page 1 the size
            // equals pageSize, so this never fires there.
            if (advisoryTOList.size() < owner.activity.pageSize) {
                owner.activity.listView.noMoreData();
            }

            owner.activity.advisoryAdapter.setData(owner.activity.advisories);
            owner.activity.advisoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDone() {

    }

    final MyAdvisoryResponseHandler owner;
}
