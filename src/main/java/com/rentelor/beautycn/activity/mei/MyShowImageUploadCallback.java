/*
 * Completion handler for one slot's upload in MyShowActivity. A success lowers imageCount, clears
 * the stored path of slot 2 or 3, records the file name in images under the slot index, and calls
 * publishShow when the count reaches zero. A failure hides the progress dialog, clears submitting
 * and shows a toast.
 */
package com.rentelor.beautycn.activity.mei;

import com.rentelor.beautycn.bean.ShowImage;

import java.util.Iterator;

class MyShowImageUploadCallback implements app.upload.CompletionHandler {

     MyShowImageUploadCallback(MyShowActivity hostActivity, int slot, String fileName) {
        activity = hostActivity;
        index = slot;
        name = fileName;
    }

    @Override
    public void complete(String key, app.http.ResponseInfo info, org.json.JSONObject response)
    {
        if (info.isOk())
        {
            // Each success lowers the count once, e.g. with 3 slots uploading, the third success
            // brings the count to 0 and publishes.
            activity.imageCount = activity.imageCount - 1;
            if (index == 2)
                activity.imagePath2 = "";
            if (index == 3)
                activity.imagePath3 = "";
            // Update the entry for this slot, or add one if none exists
            boolean existed = false;
            Iterator iterator;
            if (activity.images != null && activity.images.size() > 0)
            {
                for (iterator = activity.images.iterator(); iterator.hasNext();)
                {
                    ShowImage image = (ShowImage)iterator.next();
                    // The index is compared as text, so slot 2 matches an entry whose index is
                    // "2", and that entry is renamed rather than duplicated.
                    if (("" + index).equals(image.getIndex()))
                    {
                        image.setName(name);
                        existed = true;
                        break;
                    }
                }

            }
            if (!existed)
            {
                ShowImage newImage = new ShowImage();
                newImage.setIndex("" + index);
                newImage.setName(name);
                activity.images.add(newImage);
            }
            // All uploads done
            if (activity.imageCount == 0)
                activity.publishShow();
        } else
        {
            activity.dismissProgressDialog();
            activity.submitting = false;
            activity.showToast("\u56FE\u7247\u4E0A\u4F20\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5");
        }
    }



    final int index;
    final String name;
    final MyShowActivity activity;
}
