package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.AdvisoryTO;

import java.util.List;

class AdvisoryListCallback implements ValueCallback<List<AdvisoryTO>> {
    AdvisoryListCallback(AdvisoryListLoadCallback loadCallback) {
        owner = loadCallback;
    }

    @Override
    public void onValue(List<AdvisoryTO> advisoryTOList)
    {
        // There is no null guard here, so on page 1 a null list replaces advisories with null.
        if (owner.activity.page == 1)
            owner.activity.advisories = advisoryTOList;
        else
        if (owner.activity.page > 1)
            if (advisoryTOList == null || advisoryTOList.size() == 0)
            {
                owner.activity.page = owner.activity.page - 1;
            } else
            {
                owner.activity.advisories.addAll(advisoryTOList);
            }
        // A null or empty result shows the empty view on any page.
        if (advisoryTOList == null || advisoryTOList.size() == 0)
        {
            owner.activity.showEmpty();
        } else
        {
            owner.activity.clearEmptyLayout();
            owner.activity.adapter.setData(owner.activity.advisories);
            owner.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDone(){

    }

    final AdvisoryListLoadCallback owner;
}
