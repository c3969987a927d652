/*
 * Runs a designer search from the text field, records the keyword in a "::"-separated history kept
 * in preferences, closes the popup and loads the first page of results.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

import java.util.Arrays;

import app.util.AppPrefs;

class DesignerSearchClickListener implements View.OnClickListener {
    final SelecterDesignerActivity activity;

    DesignerSearchClickListener(SelecterDesignerActivity selecterDesignerActivity) {
        this.activity = selecterDesignerActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.keyword = this.activity.searchEdit.getText().toString();
        // An empty keyword does nothing: no history change and no reload.
        if (!BaseActivity.isEmpty(this.activity.keyword)) {
            String searchStr = AppPrefs.getStringWithDefault("searchStr", "", this.activity);
            if (BaseActivity.isEmpty(searchStr)) {
                if (!BaseActivity.isEmpty(this.activity.keyword)) {
                    searchStr = this.activity.keyword;
                }
            } else if (!Arrays.asList(searchStr.split("::")).contains(this.activity.keyword)) {
                searchStr = new StringBuffer().append(searchStr).append("::").append(this.activity.keyword).toString();
            }
            this.activity.dismissSearchPopup();
            // searchMode 1 is the value DesignerListCallback later passes to the adapter's
            // setMode.
            this.activity.searchMode = 1;
            AppPrefs.saveString("searchStr", searchStr, this.activity);
            this.activity.pageIndex = 1;
            this.activity.loadDesigners();
        }
    }
}
