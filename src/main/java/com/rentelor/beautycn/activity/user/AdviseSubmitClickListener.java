/*
 * Checks the feedback text when submit is clicked. If it passes, the keyboard is hidden and the
 * text is sent through the activity's sendReply.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import com.rentelor.beautycn.activity.BaseActivity;

/**
 * 提交按钮
 */
class AdviseSubmitClickListener implements View.OnClickListener {
    private final MyAdviseActivity activity;

    AdviseSubmitClickListener(MyAdviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed first, so input made only of whitespace counts as empty.
        String content = activity.replyEdit.getText().toString().trim();
        if (BaseActivity.isEmpty(content)) {
            activity.showToast("请填写内容！");
        } else {
            // Length is counted after trimming: 120 characters pass and 121 are rejected.
            if (content.length() > 120) {
                activity.showToast("内容过长！");
            } else {
                activity.hideIM(v);
                activity.sendReply(content);
            }
        }
    }
}
