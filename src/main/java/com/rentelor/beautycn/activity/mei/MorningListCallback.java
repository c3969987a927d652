/*
 * Merges a parsed page of Morning items into MorningActivity: page 1 replaces the list, later
 * pages append, and an empty later page steps page back. The adapter is then refreshed, and either
 * the empty view or the list is shown.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.Morning;

import java.util.List;

class MorningListCallback implements ValueCallback<List<Morning>> {

     MorningListCallback(MorningListResponseHandler handler) {
        owner = handler;
    }

    @Override
    public void onValue(List<Morning> morningList)
    {
        // A null list returns at once, leaving page, the stored list and the views as they were.
        if (morningList == null)
            return;
        if (owner.activity.page == 1)
        {
            owner.activity.activities = morningList;
        } else
        if (owner.activity.page > 1)
            if (morningList == null || morningList.size() == 0)
            {
                // An empty later page is given back, e.g. page 3 returning nothing sets page to 2,
                // and the earlier items stay.
                owner.activity.page = owner.activity.page - 1;
            } else
            {
                owner.activity.activities.addAll(morningList);
            }
        // The empty view is shown only when the list holds no entries, so earlier pages stay visible.
        if (owner.activity.activities == null || owner.activity.activities.size() == 0)
        {
            owner.activity.adapter.setMornings(owner.activity.activities);
            owner.activity.adapter.notifyDataSetChanged();
            owner.activity.showEmpty();
        } else
        {
            owner.activity.clearEmptyLayout();
            owner.activity.adapter.setMornings(owner.activity.activities);
            owner.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDone()
    {
    }

    final MorningListResponseHandler owner;
}
