/*
 * Merges one page of designer works into list_DesignerWork and updates the grid adapter, or shows
 * the empty layout when nothing is held.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;
import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.DesignerWork;

import java.util.List;

class DesignerWorkResultCallback implements ValueCallback<List<DesignerWork>> {
   final DesignerWorkListCallback owner;

   DesignerWorkResultCallback(DesignerWorkListCallback owner) {
      this.owner = owner;
   }

   @Override
   public void onDone() {}

   @Override
   public void onValue(List<DesignerWork> list) {
      // A null list leaves the list, the page counter and the views unchanged.
      if(list != null) {
         // Page 1 replaces the list. Later pages append to it.
         if(this.owner.activity.workCurrentPage == 1) {
            this.owner.activity.list_DesignerWork = list;
         } else if(this.owner.activity.workCurrentPage > 1) {
            // An empty later page rolls the counter back, so page 4 with no rows becomes 3 and the
            // next pull retries 4.
            if(list.size() == 0) {
               --this.owner.activity.workCurrentPage;
            } else {
               this.owner.activity.list_DesignerWork.addAll(list);
            }
         }

         if(this.owner.activity.list_DesignerWork != null && this.owner.activity.list_DesignerWork.size() != 0) {
            this.owner.activity.adapterDesignerWork.setWorks(this.owner.activity.list_DesignerWork);
            this.owner.activity.adapterDesignerWork.notifyDataSetChanged();
         } else {
            // With nothing to show, the grid is hidden and the empty layout shown.
            this.owner.activity.gv_work.setVisibility(View.GONE);
            this.owner.activity.ll_no_work.setVisibility(View.VISIBLE);
         }
      }

   }
}
