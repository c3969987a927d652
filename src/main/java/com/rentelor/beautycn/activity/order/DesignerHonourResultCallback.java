/*
 * Merges one page of honours into the activity's list and updates the adapter, or shows the empty
 * layout.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;
import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.Honour;

import java.util.List;

class DesignerHonourResultCallback implements ValueCallback<List<Honour>> {
   final DesignerHonourListCallback owner;

   DesignerHonourResultCallback(DesignerHonourListCallback owner) {
      this.owner = owner;
   }

   @Override
   public void onDone() {}

   @Override
   public void onValue(List<Honour> list) {
      // A null list leaves the list, the page counter and the views untouched.
      if(list != null) {
         // Page 1 replaces the whole list. Later pages append to it.
         if(this.owner.activity.honourCurrentPage == 1) {
            this.owner.activity.honours = list;
         } else if(this.owner.activity.honourCurrentPage > 1) {
            // An empty later page steps the counter back, so a pull at page 3 that returns nothing
            // leaves it at 2 and the next pull asks for 3 again.
            if(list.size() == 0) {
               --this.owner.activity.honourCurrentPage;
            } else {
               this.owner.activity.honours.addAll(list);
            }
         }

         if(this.owner.activity.honours != null && this.owner.activity.honours.size() != 0) {
            this.owner.activity.honourAdapter.setHonours(this.owner.activity.honours);
            this.owner.activity.honourAdapter.notifyDataSetChanged();
         } else {
            // With nothing to show, the list is hidden and the empty layout shown.
            this.owner.activity.lv_designer_honour.setVisibility(View.GONE);
            this.owner.activity.ll_no_fengcai.setVisibility(View.VISIBLE);
         }
      }

   }
}
