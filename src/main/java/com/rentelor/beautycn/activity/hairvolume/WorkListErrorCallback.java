package com.rentelor.beautycn.activity.hairvolume;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.rentelor.beautycn.activity.R;

class WorkListErrorCallback implements Response.ErrorListener {
    final ModuleActivity activity;
    WorkListErrorCallback(ModuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed pull up did not show the page it raised to, so the next pull up asks for it again.
        if (activity.page > 1) {
            activity.page--;
        }
        activity.emptyView.setText(activity.getText(R.string.str_sys_data_empty));
        activity.refreshLayout.setEmptyView(activity.emptyView);
        activity.onRequestError();
        activity.finishLoading();
    }
}
