/*
 * Fills the designer detail screen from a parsed DesignerTO. It stores the object on the activity,
 * and later like toggles read and change that copy. It then either starts the honours load or
 * falls back to the works tab, writes the text fields with fallback values, sets the rating,
 * gender icon and avatar, and sets the like icon from the liked flag. If the designer is null,
 * only the field is cleared and no view changes.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;
import app.callback.ValueCallback;
import app.util.BitmapUtil;
import app.util.Utils;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ShopTO;

class DesignerInfoCallback implements ValueCallback<DesignerTO> {
   final DesignerDetailLoadCallback owner;

   DesignerInfoCallback(DesignerDetailLoadCallback owner) {
      this.owner = owner;
   }

   @Override
   public void onDone() {}

   @Override
   public void onValue(DesignerTO designer) {
      this.owner.activity.designer = designer;
      if(this.owner.activity.designer != null) {
         // An honourStatus of 1 means honours are shown. Any other value shows the empty honours
         // layout and checks the works tab.
         if(this.owner.activity.designer.getHonourStatus() == 1) {
            this.owner.activity.loadHonours();
         } else {
            this.owner.activity.lv_designer_honour.setVisibility(View.GONE);
            this.owner.activity.ll_no_fengcai.setVisibility(View.VISIBLE);
            this.owner.activity.rb_work.setChecked(true);
         }

         Utils.setTextSafe(this.owner.activity.tv_realname, this.owner.activity.designer.getName(), "匿名");
         // A null shop leaves the salon name and address views as they were.
         ShopTO shop = this.owner.activity.designer.getShop();
         if(shop != null) {
            Utils.setTextSafe(this.owner.activity.tv_salonName, shop.getName(), "未收录门店");
            Utils.setTextSafe(this.owner.activity.tv_addr, shop.getAddress(), "地址未知");
         }

         // Concatenating with "" turns the count into text such as "12", so the "0" fallback is
         // only used if that text is empty.
         Utils.setTextSafe(this.owner.activity.tv_reserveCount, this.owner.activity.designer.getReserveCnt() + "", "0");
         Utils.setTextOrUnknown(this.owner.activity.tv_price_jian, "￥" + this.owner.activity.designer.getHaircutPrice());
         Utils.setTextOrUnknown(this.owner.activity.tv_price_tang, "￥" + this.owner.activity.designer.getModelingPrice());
         // A negative like count leaves tv_zan unchanged. Otherwise it gets a leading space, as in
         // " 7".
         if(this.owner.activity.designer.getLikeCount() >= 0) {
            Utils.setTextOrUnknown(this.owner.activity.tv_zan, " " + this.owner.activity.designer.getLikeCount());
         }

         // Comments are shown only when there is at least one, written with a closing parenthesis,
         // as in "3)".
         if(this.owner.activity.designer.getCommentCount() > 0) {
            Utils.setTextOrUnknown(this.owner.activity.tv_pingCount, this.owner.activity.designer.getCommentCount() + ")");
         }

         // If setting the rating throws, the rating bar falls back to 0 stars.
         try {
            this.owner.activity.rb_xingji.setRating(this.owner.activity.designer.getLevel());
         } catch (Exception e) {
            e.printStackTrace();
            this.owner.activity.rb_xingji.setRating(0.0F);
         }

         try {
            // Only sex 1 shows the boy icon. Any other value shows the girl icon.
            if(1 == this.owner.activity.designer.getSex()) {
               this.owner.activity.iv_boy.setVisibility(View.VISIBLE);
               this.owner.activity.iv_girl.setVisibility(View.GONE);
            } else {
               this.owner.activity.iv_girl.setVisibility(View.VISIBLE);
               this.owner.activity.iv_boy.setVisibility(View.GONE);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         // An empty avatar URL skips loading and keeps the current image. Otherwise the image is
         // loaded at 100x100 with icon_nopic as the placeholder.
         if(!BaseActivity.isEmpty(this.owner.activity.designer.getAvatar())) {
            BitmapUtil.loadImage(this.owner.activity, this.owner.activity.designer.getAvatar(), this.owner.activity.iv_head, 100, 100, R.drawable.icon_nopic, null);
         }

         this.owner.activity.updateZanIcon(this.owner.activity.designer.getLiked());
      }

   }
}
