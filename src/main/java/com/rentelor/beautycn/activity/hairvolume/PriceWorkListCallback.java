package com.rentelor.beautycn.activity.hairvolume;

import ab.r_2;

class PriceWorkListCallback implements r_2.b_2<String> {
    final ModuleActivity activity;
    PriceWorkListCallback(ModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String object) {
        // Same flow as WorkListCallback for the area-based request, and loading ends after every
        // response.
        activity.handleResponse(object, new PriceWorkListTypeToken(this).getType(), new PriceWorkListLoadListener(this));
        activity.finishLoading();
    }
}
