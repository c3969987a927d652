/*
 * Handles a check change on one tab bar and mirrors it onto rb_fengcai1 and rb_work1. It then
 * shows the honours layout or the works layout, and loads the first works page the first time the
 * works tab is opened. The same tabIndex flag is shared with the matching listener on the other
 * bar.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;
import android.widget.CompoundButton;

class DesignerHairTabCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final DesignerDetailActivity activity;

   DesignerHairTabCheckedListener(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // tabIndex guards against the change fired by syncing the other tab bar
      if(this.activity.tabIndex == 1) {
         // This call only consumes the flag that the mirroring raised, so the echo does nothing.
         this.activity.tabIndex = 0;
      } else {
         this.activity.tabIndex = 1;
         this.activity.rb_fengcai1.setChecked(isChecked);
         this.activity.rb_work1.setChecked(!isChecked);
         if(isChecked) {
            this.activity.ll_fengcai.setVisibility(View.VISIBLE);
            this.activity.ll_work.setVisibility(View.GONE);
         } else {
            this.activity.ll_fengcai.setVisibility(View.GONE);
            this.activity.ll_work.setVisibility(View.VISIBLE);
            // A workCurrentPage of 0 means works were never fetched. Later switches keep the pages
            // already loaded.
            if(this.activity.workCurrentPage == 0) {
               this.activity.workCurrentPage = 1;
               this.activity.loadWorks();
            }
         }
      }

   }
}
