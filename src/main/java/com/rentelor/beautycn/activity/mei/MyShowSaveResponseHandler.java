package com.rentelor.beautycn.activity.mei;

import http.HttpRequest;

/**
 * Parses the save response as ResultBody<Object>; the payload is never read, only whether the save
 * succeeded.
 */
class MyShowSaveResponseHandler implements HttpRequest.SuccessCallback<String> {

     MyShowSaveResponseHandler(MyShowActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onSuccess(String json)
    {
        activity.handleResponse(json, (new MyShowSaveTypeToken(this)).getType(), new MyShowSaveCallback(this));
    }

    final MyShowActivity activity;

}
