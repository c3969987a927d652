/*
 * After a successful praise request, flips hasPraise through updatePraiseState. The value is
 * ignored: 1 becomes 0, and anything else becomes 1.
 */
package com.rentelor.beautycn.activity;

import app.callback.ValueCallback;

// Result callback: toggle like/praise UI state
class ViewPicToggleCallback implements ValueCallback<Object> {
    final ViewPicLoadCallback parent;

    ViewPicToggleCallback(ViewPicLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(Object result) {
        // Like the collect toggle, any value other than 1 counts as not praised and is set to 1.
        if (parent.activity.hasPraise == 1) {
            parent.activity.updatePraiseState(0, true);
        } else {
            parent.activity.updatePraiseState(1, true);
        }
    }

    @Override
    public void onDone() {}
}
