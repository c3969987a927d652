package com.rentelor.beautycn.activity;

// Runnable that reports the network error to the listener
class BaseDownloadTask implements Runnable {
    final BaseDownloadCallback parent;

    BaseDownloadTask(BaseDownloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The listener gets the network error text, then the loading state is reset.
        parent.loader.onError(parent.activity.networkErrorText);
        parent.activity.resetLoadingState();
    }
}
