/*
 * Runs an update check against a fixed server on its own thread.
 */
package com.rentelor.beautycn.activity;

import android.os.Looper;

import app.update.UpdateManager;

class DnsLookupTask implements Runnable {

    final MainActivity activity;

    DnsLookupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Gives this thread a message loop; loop() then blocks, serving messages posted to this
        // thread.
        Looper.prepare();
        new UpdateManager(activity, "https://dns.salon.example:22002").checkForUpdate(0);
        Looper.loop();
    }
}
