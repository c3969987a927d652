package com.rentelor.beautycn.activity.order;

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
      // A null list leaves the works and all views untouched.
      if(list != null) {
         // Page 1 replaces the works; later pages append, and an empty later page steps workPage
         // back.
         if(this.owner.activity.workPage == 1) {
            this.owner.activity.works = list;
         } else if(this.owner.activity.workPage > 1) {
            if(list.size() == 0) {
               --this.owner.activity.workPage;
            } else {
               this.owner.activity.works.addAll(list);
            }
         }

         if(this.owner.activity.works != null && this.owner.activity.works.size() != 0) {
            this.owner.activity.workAdapter.setWorks(this.owner.activity.works);
            this.owner.activity.workAdapter.notifyDataSetChanged();
         } else {
            // With nothing to show, the grid is hidden (8) and the empty layout shown (0).
            this.owner.activity.workGrid.setVisibility(8);
            this.owner.activity.noWorkLayout.setVisibility(0);
         }
      }

   }
}
