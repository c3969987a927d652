/*
 * Applies the alert list fetched for the main screen: it sets an advisory badge and a combined
 * badge on the user-centre entry, and saves per-alert counts and links to app preferences.
 * MainAlertsResponse creates one per response, and it reads and writes that response's
 * MainActivity fields directly.
 */
package com.rentelor.beautycn.activity;

import android.content.SharedPreferences;
import android.view.View;

import app.callback.ValueCallback;
import app.util.AppPrefs;
import app.util.Utils;

import com.rentelor.beautycn.bean.Alert;

import java.util.List;

class AlertBadgeCallback implements ValueCallback<List<Alert>> {
    final MainAlertsResponse response;

    AlertBadgeCallback(MainAlertsResponse response) {
        this.response = response;
    }

    @Override
    public void onValue(List<Alert> value) {
        this.response.activity.alerts = value;
        // A null or empty list hides the badges through clearBadges(1) and leaves the preferences
        // untouched.
        if (this.response.activity.alerts == null || this.response.activity.alerts.size() <= 0) {
            this.response.activity.clearBadges(1);
            return;
        }
        // Reset before the loop because pendingCount is built by adding up each non-advisory
        // alert's positive count.
        this.response.activity.pendingCount = 0;
        SharedPreferences.Editor editor = AppPrefs.getPrefs(this.response.activity).edit();
        for (Alert alert : this.response.activity.alerts) {
            int num = alert.getNum();
            // Ids are matched ignoring case. The advisory count is always written, even when it is
            // 0, so a cleared badge also clears the stored value.
            if ("advisory".equalsIgnoreCase(alert.getId())) {
                if (num > 0) {
                    this.response.activity.advisoryCount = num;
                    Utils.setTextSafe(this.response.activity.advisoryHint, new StringBuffer().append(num).append("").toString(), "");
                    this.response.activity.advisoryHint.setVisibility(View.VISIBLE);
                } else {
                    this.response.activity.advisoryCount = 0;
                    this.response.activity.advisoryHint.setVisibility(View.GONE);
                }
                editor.putInt("numAdvisory", this.response.activity.advisoryCount);
            } else {
                // Only positive counts are summed and stored, so a zero reserve, order or notice
                // count keeps whatever value was saved before.
                if (num > 0) {
                    this.response.activity.pendingCount = num + this.response.activity.pendingCount;
                    if ("reserve".equalsIgnoreCase(alert.getId())) {
                        editor.putInt("numReserve", num);
                    }
                    if ("order".equalsIgnoreCase(alert.getId())) {
                        editor.putInt("numOrder", num);
                    }
                    if ("notice".equalsIgnoreCase(alert.getId())) {
                        editor.putInt("numNotice", num);
                    }
                }
                // Link entries are stored from getWechat whatever their count.
                if ("shop".equalsIgnoreCase(alert.getId())) {
                    editor.putString("urlShop", alert.getWechat());
                }
                if ("show".equalsIgnoreCase(alert.getId())) {
                    editor.putString("urlShow", alert.getWechat());
                }
                if ("myShow".equalsIgnoreCase(alert.getId())) {
                    editor.putString("urlMyShow", alert.getWechat());
                }
                if ("designer".equalsIgnoreCase(alert.getId())) {
                    editor.putString("urlDesigner", alert.getWechat());
                }
                if ("work".equalsIgnoreCase(alert.getId())) {
                    editor.putString("urlWork", alert.getWechat());
                }
            }
        }
        // All keys are queued on one editor; apply() then writes them asynchronously.
        editor.apply();
        // Example: reserve 2, order 3 and notice 0 give pendingCount 5, shown as "5" on the
        // user-centre badge; if no such count is positive, clearBadges(0) runs instead.
        if (this.response.activity.pendingCount > 0) {
            Utils.setTextSafe(this.response.activity.userCenterHint, new StringBuffer().append(this.response.activity.pendingCount).append("").toString(), "");
            this.response.activity.userCenterHint.setVisibility(View.VISIBLE);
            return;
        }
        this.response.activity.clearBadges(0);
    }

    @Override
    public void onDone() {
    }
}
