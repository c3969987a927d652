package com.rentelor.beautycn.activity.hairvolume;

import ab.r_2;

class WorkListCallback implements r_2.b_2<String> {
    final ModuleActivity activity;
    WorkListCallback(ModuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(String object) {
        activity.handleResponse(object, new WorkListTypeToken(this).getType(), new WorkListLoadListener(this));
        // finishLoading follows every response to redraw the grid and stop the refresh indicator.
        activity.finishLoading();
    }
}
