/*
 * Error listener for the show request: it reports the failure through onRequestError, then sets
 * submitting back to false, as MyShowSaveCallback.onDone does after a reply.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MyShowErrorHandler implements Response.ErrorListener {

     MyShowErrorHandler(MyShowActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.onRequestError();
        activity.submitting = false;
    }

    final MyShowActivity activity;
}
