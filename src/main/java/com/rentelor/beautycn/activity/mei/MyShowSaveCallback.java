/*
 * Result of the show save: a parsed reply shows a success toast and closes the activity with its
 * animation, and onDone sets submitting to false.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;

class MyShowSaveCallback implements ValueCallback<Object> {

     MyShowSaveCallback(MyShowSaveResponseHandler handler) {
        owner = handler;
    }

    @Override
    public void onDone()
    {
        owner.activity.submitting = false;
    }

    @Override
    public void onValue(Object result)
    {
        owner.activity.showToast("\u4FDD\u5B58\u6210\u529F");
        owner.activity.finishWithAnimation();
    }

    final MyShowSaveResponseHandler owner;

}
