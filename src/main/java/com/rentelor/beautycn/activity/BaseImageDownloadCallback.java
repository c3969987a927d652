/*
 * Works the same way as BaseDownloadCallback. Each onStream call sends the stream to
 * handleStreamResult with the stored key, wrapped flag and listener. onResponse posts
 * BaseImageDownloadTask to the activity's handler, which reports networkErrorText to the listener
 * and resets the loading state.
 */
package com.rentelor.beautycn.activity;

import java.io.InputStream;

import org.apache.http.HttpResponse;

import app.util.HttpRequest;
import app.util.ResultListener;

// Stream callback: report a failed response, else hand the stream on for parsing
class BaseImageDownloadCallback implements HttpRequest.ResponseHandler {
    final BaseActivity activity;
    final ResultListener loader;
    final String dataKey;
    final boolean wrapped;

    BaseImageDownloadCallback(BaseActivity activity, ResultListener loader, String dataKey, boolean wrapped) {
        this.activity = activity;
        this.loader = loader;
        this.dataKey = dataKey;
        this.wrapped = wrapped;
    }

    @Override
    public void onResponse(HttpResponse response, InputStream stream) {
        activity.handler.post(new BaseImageDownloadTask(this));
    }

    @Override
    public void onStream(InputStream stream, boolean finished) {
        activity.handleStreamResult(dataKey, loader, stream, wrapped);
    }
}
