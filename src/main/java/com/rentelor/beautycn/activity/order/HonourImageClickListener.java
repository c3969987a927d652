/*
 * Opens the picture viewer with the images of all honours in one list, each image paired with its
 * honour's description, starting at the clicked honour.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.util.IntentUtil;
import com.rentelor.beautycn.activity.ViewPicActivity;
import com.rentelor.beautycn.bean.Honour;
import com.rentelor.beautycn.bean.WorkImage;

import java.util.ArrayList;
import java.util.Iterator;

class HonourImageClickListener implements AdapterView.OnItemClickListener {
   final DesignerDetailActivity activity;

   HonourImageClickListener(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // imageUrls and tags are filled in step, so index i of one matches index i of the other.
      ArrayList<String> imageUrls = new ArrayList<>();
      ArrayList<String> tags = new ArrayList<>();
      Iterator<Honour> honourIterator = this.activity.honours.iterator();

      int itemIndex = 0;
      // collect every image of every honour, each tagged with its honour's description
      while(honourIterator.hasNext()) {
         Honour honour = honourIterator.next();
         // the viewer opens at the clicked honour's first image
         if(honour == this.activity.honours.get(position)) {
            itemIndex = imageUrls.size();
         }
         // Null honours, and honours without images, add nothing.
         if(honour != null && honour.getWorkImages() != null && honour.getWorkImages().size() > 0) {
            Iterator<WorkImage> imageIterator = honour.getWorkImages().iterator();

            while(imageIterator.hasNext()) {
               WorkImage image = imageIterator.next();
               // Images without a URL are skipped along with their tag, so the lists stay the same
               // length.
               if(image != null && image.getUrl() != null) {
                  imageUrls.add(image.getUrl());
                  tags.add(honour.getDesc());
               }
            }
         }
      }

      Bundle bundle = new Bundle();
      bundle.putStringArrayList("imgList", imageUrls);
      bundle.putStringArrayList("tagList", tags);
      bundle.putInt("itemIndex", itemIndex);
      IntentUtil.startActivity(this.activity, ViewPicActivity.class, bundle);
   }
}
