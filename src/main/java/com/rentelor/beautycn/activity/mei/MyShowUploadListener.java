package com.rentelor.beautycn.activity.mei;

/**
 * Upload callback: finish (a failed token request) clears submitting, and the arriving text starts
 * the image uploads.
 */
class MyShowUploadListener implements app.callback.TextCallback {

     MyShowUploadListener(MyShowActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onFinish()
    {
        activity.submitting = false;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onText(String text)
    {
        activity.uploadFolder = text;
        // Upload every filled image slot
        if (activity.imageCount == 3)
            activity.uploadImage(3, activity.imagePath3, activity.slot3Progress);
        if (activity.imageCount > 1)
            activity.uploadImage(2, activity.imagePath2, activity.slot2Progress);
        if (activity.imageCount >= 1)
            activity.uploadImage(1, activity.imagePath1, activity.slot1Progress);
    }

    final MyShowActivity activity;
}
