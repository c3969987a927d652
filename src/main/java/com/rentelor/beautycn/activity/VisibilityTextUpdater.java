/*
 * Runnable that shows the activity's message bar with the given text, or hides it when the text is
 * empty; any exception raised while touching the views is caught and only its stack trace is
 * printed.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

class VisibilityTextUpdater implements Runnable {
    final String text;
    final BaseActivity activity;
    VisibilityTextUpdater(BaseActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }
    @Override
    public void run() {
        try {
            // An empty message hides the message bar, any other text shows it
            if (BaseActivity.isEmpty(text)) {
                activity.msgLayout.setVisibility(View.GONE);
                // The text is set even when the bar is hidden, so an empty value also clears the
                // old message.
                activity.showMsgText.setText(text);
            } else {
                activity.msgLayout.setVisibility(View.VISIBLE);
                activity.showMsgText.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
