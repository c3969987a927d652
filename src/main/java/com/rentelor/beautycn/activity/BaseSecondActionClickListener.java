package com.rentelor.beautycn.activity;

import android.view.View;

// Second action button click: the title bar's right-hand action
class BaseSecondActionClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseSecondActionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleActionClick();
    }
}
