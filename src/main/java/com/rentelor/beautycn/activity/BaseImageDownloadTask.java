package com.rentelor.beautycn.activity;

// Runnable that reports the network error to the listener
class BaseImageDownloadTask implements Runnable {
    final BaseImageDownloadCallback parent;

    BaseImageDownloadTask(BaseImageDownloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The listener gets the activity's network error text first, then the loading state is
        // reset.
        parent.loader.onError(parent.activity.networkErrorText);
        parent.activity.resetLoadingState();
    }
}
