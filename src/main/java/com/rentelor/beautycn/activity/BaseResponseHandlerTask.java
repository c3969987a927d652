/*
 * Turns a raw response body into a ResultListener outcome, run as a Runnable by the activity.
 * Empty and marker bodies become toasts. Other bodies are parsed as JSON, optionally read as a
 * code envelope, narrowed to the dataKey field, and passed to onSuccess. Parse failures become
 * onError with networkErrorText.
 */
package com.rentelor.beautycn.activity;

import android.os.Bundle;

import com.rentelor.beautycn.activity.user.LoginActivity;

import org.json.JSONObject;

import app.util.IntentUtil;
import app.util.ResultListener;

// Runnable that processes the network response on the UI thread
class BaseResponseHandlerTask implements Runnable {
    final BaseActivity activity;
    final String body;
    /**
     * When true, the body is an envelope with code, msg and a payload under dataKey. When false, a
     * non-empty dataKey alone selects the field to pass on.
     */
    final boolean wrapped;
    final ResultListener callback;
    final String dataKey;

    BaseResponseHandlerTask(BaseActivity activity, String body, boolean wrapped, ResultListener callback, String dataKey) {
        this.activity = activity;
        this.body = body;
        this.wrapped = wrapped;
        this.callback = callback;
        this.dataKey = dataKey;
    }

    @Override
    public void run() {
        // Runs before any branch, so every early return below still leaves the loading state
        // cleared.
        activity.resetLoadingState();
        // A null or empty body shows a fixed toast and returns. The callback gets neither
        // onSuccess nor onError in this case.
        if (body == null || "".equals(body)) {
            activity.showToast("\u8bbf\u95ee\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            return;
        }
        // An exact literal marker body, not JSON, gets its own toast and return.
        if ("server_error".equals(body)) {
            activity.showToast("\u8bbf\u95ee\u5931\u8d25\uff0c\u670d\u52a1\u5668\u62bd\u98ce\u4e86\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            return;
        }
        try {
            String content = body;
            JSONObject json = new JSONObject(content);
            if (wrapped) {
                int code;
                try {
                    code = json.getInt("code");
                } catch (Exception e) {
                    // A missing or non-integer code becomes 0, which the next check turns into
                    // onError with networkErrorText.
                    code = 0;
                }
                if (code == 0) {
                    callback.onError(activity.networkErrorText);
                    return;
                } else if (code == 200) {
                    // Example: with {"code":200,"data":"x"} and dataKey "data", content becomes
                    // "x". A missing key makes getString throw, which ends in the catch and calls
                    // onError.
                    String data = dataKey;
                    if (!BaseActivity.isEmpty(data)) {
                        content = json.getString(data);
                    }
                } else {
                    String msg;
                    try {
                        msg = json.getString("msg");
                    } catch (Exception e) {
                        msg = "";
                    }
                    // Example: code 503 with no msg shows a server toast and returns. Code 403
                    // with no msg opens LoginActivity with a "strmess" message and returns.
                    // Neither path calls the callback.
                    if (BaseActivity.isEmpty(msg)) {
                        if (code >= 500) {
                            activity.showToast("\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            return;
                        } else if (code >= 400 && code < 500) {
                            if (code == 403) {
                                Bundle bundle = new Bundle();
                                bundle.putString("strmess", "\u8bf7\u91cd\u65b0\u767b\u5f55\uff0c\u60a8\u7684\u8bf7\u6c42\u9a8c\u8bc1\u5df2\u8fc7\u671f\uff0c\u6216\u8005\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u5730\u65b9\u767b\u5f55");
                                IntentUtil.startActivity(activity, LoginActivity.class, bundle);
                                return;
                            }
                        }
                    } else {
                        activity.showToast(msg);
                    }
                }
            } else if (!BaseActivity.isEmpty(dataKey)) {
                // For unwrapped bodies, {"a":"v"} with dataKey "a" yields "v". An empty dataKey
                // keeps the whole body.
                String data = json.getString(dataKey);
                content = data;
            }
            callback.onSuccess(content);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(activity.networkErrorText);
        }
    }
}
