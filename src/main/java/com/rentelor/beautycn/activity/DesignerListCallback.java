/*
 * Merges one page of designers into SelecterDesignerActivity: the first page replaces the list and
 * later pages append to it. It then marks designers that also appear in the list cached under
 * "bblist", refreshes the adapter and shows or hides the empty view.
 */
package com.rentelor.beautycn.activity;

import app.callback.ValueCallback;
import app.util.AppPrefs;
import app.util.GsonHelper;

import com.rentelor.beautycn.bean.UserTO;

import java.util.List;

class DesignerListCallback implements ValueCallback<List<UserTO>> {
    final DesignerListResponse response;

    DesignerListCallback(DesignerListResponse response) {
        this.response = response;
    }

    @Override
    public void onValue(List<UserTO> value) {
        if (value != null) {
            // Page 1 replaces the list; a pageIndex below 1 leaves it unchanged.
            if (this.response.activity.pageIndex == 1) {
                this.response.activity.designers = value;
            } else if (this.response.activity.pageIndex > 1) {
                if (value == null || value.size() == 0) {
                    // An empty later page steps pageIndex back, so the next load-more asks for the
                    // same page again; e.g. an empty page 3 sets pageIndex back to 2.
                    this.response.activity.pageIndex = this.response.activity.pageIndex - 1;
                } else {
                    this.response.activity.designers.addAll(value);
                }
            }
            if (this.response.activity.designers == null || this.response.activity.designers.size() == 0) {
                // The adapter still gets the empty list, so old rows are not left on screen behind
                // the empty view.
                this.response.activity.designerAdapter.setUsers(this.response.activity.designers);
                this.response.activity.designerAdapter.notifyDataSetChanged();
                this.response.activity.showEmpty();
            } else {
                this.response.activity.clearEmptyLayout();
                String listStr = AppPrefs.getStringWithDefault("bblist", "", this.response.activity.getApplicationContext());
                if (!BaseActivity.isEmpty(listStr)) {
                    this.response.activity.chosenDesigners = (List) GsonHelper.getInstance().parseType(listStr, new DesignerCachedListType(this).getType());
                    if (this.response.activity.chosenDesigners != null && this.response.activity.chosenDesigners.size() > 0) {
                        // mark designers that also appear in the cached list
                        for (UserTO item : this.response.activity.designers) {
                            for (UserTO ut : this.response.activity.chosenDesigners) {
                                // Ids are compared with equals for every pair, so the cost grows
                                // with the product of both list sizes.
                                if (item.getId().equals(ut.getId())) {
                                    item.setShowTitle(1);
                                }
                            }
                        }
                    }
                }
                // The adapter is refreshed only when this page brought items, so an empty later
                // page leaves the shown list as it was; the mode comes from searchMode, which the
                // search listener sets.
                if (!(value == null || value.size() == 0)) {
                    this.response.activity.designerAdapter.setUsers(this.response.activity.designers);
                    this.response.activity.designerAdapter.setMode(this.response.activity.searchMode);
                    this.response.activity.designerAdapter.notifyDataSetChanged();
                }
                if (this.response.activity.pageIndex == 1) {
                    // Only a fresh first page scrolls back to the top; appended pages keep the
                    // scroll position.
                    this.response.activity.listView.setSelection(0);
                }
            }
        } else {
            this.response.activity.showEmpty();
        }
    }

    @Override
    public void onDone() {
    }
}
