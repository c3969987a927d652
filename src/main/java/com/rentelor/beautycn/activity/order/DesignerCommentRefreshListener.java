/*
 * A tap on the attached view reloads the designer comment screen by calling the activity's
 * onRefresh.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

/**
 * 点击刷新
 */
class DesignerCommentRefreshListener implements View.OnClickListener {

    final DesignerCommentActivity activity;

    DesignerCommentRefreshListener(final DesignerCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.onRefresh();
    }
}
