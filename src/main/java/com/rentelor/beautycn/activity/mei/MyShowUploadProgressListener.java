/*
 * Progress handler that shows one slot's round progress bar and sets it to the upload fraction
 * times 100.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

import com.rentelor.widget.RoundProgressBar;

class MyShowUploadProgressListener implements app.upload.ProgressHandler {

     MyShowUploadProgressListener(MyShowActivity hostActivity, RoundProgressBar bar) {
        activity = hostActivity;
        progressBar = bar;
    }

    @Override
    public void onProgress(String key, double percent)
    {
        progressBar.setVisibility(View.VISIBLE);
        // e.g. 0.42 becomes 42; the cast truncates, so 0.999 shows 99.
        progressBar.setProgress((int)(percent * 100));
    }

    final RoundProgressBar progressBar;
    final MyShowActivity activity;
}
