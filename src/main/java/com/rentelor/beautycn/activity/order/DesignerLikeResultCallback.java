/*
 * Applies a successful like toggle to the locally held designer and to the screen, without
 * fetching the designer again.
 */
package com.rentelor.beautycn.activity.order;

import app.callback.ValueCallback;
import app.util.Utils;

class DesignerLikeResultCallback implements ValueCallback<Object> {
   final DesignerLikeRequestCallback owner;

   DesignerLikeResultCallback(DesignerLikeRequestCallback owner) {
      this.owner = owner;
   }

   @Override
   public void onDone() {
      // This shows the failure toast.
      this.owner.activity.showLongToast("点赞失败");
   }

   @Override
   public void onValue(Object result) {
      // toggle the like state locally
      if(this.owner.activity.designer.getLiked() == 0) {
         Utils.setTextOrUnknown(this.owner.activity.tv_zan, " " + (this.owner.activity.designer.getLikeCount() + 1));
         this.owner.activity.designer.setLikeCount(this.owner.activity.designer.getLikeCount() + 1);
         this.owner.activity.designer.setLiked(1);
         this.owner.activity.showLongToast("点赞成功");
      } else {
         Utils.setTextOrUnknown(this.owner.activity.tv_zan, " " + (this.owner.activity.designer.getLikeCount() - 1));
         this.owner.activity.designer.setLikeCount(this.owner.activity.designer.getLikeCount() - 1);
         this.owner.activity.designer.setLiked(0);
         this.owner.activity.showLongToast("已取消");
      }

      // The icon is set from the flag that was just written, so it matches the new state.
      this.owner.activity.updateZanIcon(this.owner.activity.designer.getLiked());
   }
}
