package com.rentelor.beautycn.activity.hairvolume;

import ab.r_2;
import ab.w_2;

import com.rentelor.beautycn.activity.R;

class PriceWorkListErrorCallback implements r_2.a_2 {
    final ModuleActivity activity;
    PriceWorkListErrorCallback(ModuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(w_2 error) {
        activity.emptyView.setText(activity.getText(R.string.str_sys_data_empty));
        activity.refreshLayout.setEmptyView(activity.emptyView);
        activity.finishLoading();
    }
}
