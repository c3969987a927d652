package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.AdvisoryTO;

import java.util.ArrayList;
import java.util.List;

class AdvisoryListCallback implements ValueCallback<List<AdvisoryTO>> {
    AdvisoryListCallback(AdvisoryListLoadCallback loadCallback) {
        owner = loadCallback;
    }

    @Override
    public void onValue(List<AdvisoryTO> advisoryTOList)
    {
        // On page 1 a null list replaces advisories with null; the check below starts an empty one.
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
        // The empty view is shown only when the list holds no entries, so earlier pages stay visible.
        if (owner.activity.advisories == null || owner.activity.advisories.size() == 0)
        {
            owner.activity.advisories = new ArrayList<AdvisoryTO>();
            owner.activity.adapter.setData(owner.activity.advisories);
            owner.activity.adapter.notifyDataSetChanged();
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
