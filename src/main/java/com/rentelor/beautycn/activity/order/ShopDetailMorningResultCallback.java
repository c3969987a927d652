/*
 * Draws the shop's offers on the detail page from a fetched list. Up to two offers are inflated
 * into the activity's offer layout, each with project, product, old and new price, times and up to
 * three designer names. Extra offers are counted on a more label that opens the promotion popup. A
 * null or empty list hides both the layout and the label, and so does onDone.
 */
package com.rentelor.beautycn.activity.order;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ValueCallback;
import app.util.Utils;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.Morning;

import java.util.List;

class ShopDetailMorningResultCallback implements ValueCallback<List<Morning>>{
    final ShopDetailMorningLoadCallback parent;

    ShopDetailMorningResultCallback(final ShopDetailMorningLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(final List<Morning> result) {
        // The list is stored on the activity as received, null included.
        this.parent.activity.mornings = result;
        if (this.parent.activity.mornings == null || this.parent.activity.mornings.isEmpty()) {
            this.parent.activity.activityLayout.setVisibility(View.GONE);
            this.parent.activity.activityMore.setVisibility(View.GONE);
        } else {
            this.parent.activity.activityLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps a repeated response from stacking a second set of items under
            // the old ones.
            this.parent.activity.activityLayout.removeAllViews();
            // 只显示前两项
            for (int i = 0; i < this.parent.activity.mornings.size() && i <= 1; ++i) {
                Morning mModel = this.parent.activity.mornings.get(i);
                // Each item is inflated with no parent, so it is attached only by addView at the
                // end of the loop.
                View mAdvItem = this.parent.activity.inflater.inflate(R.layout.shop_detail_adv_item, null);

                TextView mAdvProject = (TextView) mAdvItem.findViewById(R.id.tv_prj);
                TextView mAdvProduct = (TextView) mAdvItem.findViewById(R.id.tv_prd);
                TextView mAdvOldPrice = (TextView) mAdvItem.findViewById(R.id.tv_price_old);
                TextView mAdvNewPrice = (TextView) mAdvItem.findViewById(R.id.tv_price);
                TextView mAdvBeginTime = (TextView) mAdvItem.findViewById(R.id.tv_begintime);
                TextView mAdvEndTime = (TextView) mAdvItem.findViewById(R.id.tv_endtime);
                LinearLayout mAdvBeBeLayout = (LinearLayout) mAdvItem.findViewById(R.id.ll_bb);

                TextView mAdvBeBe1 = (TextView) mAdvItem.findViewById(R.id.tv_bb1);
                TextView mAdvBeBe2 = (TextView) mAdvItem.findViewById(R.id.tv_bb2);
                TextView mAdvBeBe3 = (TextView) mAdvItem.findViewById(R.id.tv_bb3);

                // An empty description or name writes empty text through setTextSafe; otherwise
                // setTextOrUnknown is used, and the name is wrapped in parentheses.
                if (Utils.isEmpty(mModel.getDesc())) {
                    Utils.setTextSafe(mAdvProject, "", "");
                } else {
                    Utils.setTextOrUnknown(mAdvProject, mModel.getDesc());
                }
                if (Utils.isEmpty(mModel.getName())) {
                    Utils.setTextSafe(mAdvProduct, "", "");
                } else {
                    Utils.setTextOrUnknown(mAdvProduct, "(" + mModel.getName() + ")");
                }
                // Prices get a ￥ prefix and the original price is struck through, so for example
                // ￥88 is shown next to a struck ￥128.
                Utils.setTextOrUnknown(mAdvNewPrice, "￥" + mModel.getPrice());
                Utils.setTextOrUnknown(mAdvOldPrice, "￥" + mModel.getOriPrice());
                mAdvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 加删除线
                String mStartTime = mModel.getBeginTime();
                String mEndTime = mModel.getEndTime();
                Utils.setTextOrUnknown(mAdvBeginTime, mStartTime);
                Utils.setTextOrUnknown(mAdvEndTime, mEndTime);
                List<DesignerTO> mList = mModel.getDesigners();
                // With no designers the whole designer row is hidden; otherwise only the first
                // three are shown, and any beyond the third are skipped.
                if (mList == null || mList.size() <= 0) {
                    mAdvBeBeLayout.setVisibility(View.GONE);
                } else {
                    if (mList.size() >= 1) {
                        DesignerTO mBebe = mList.get(0);
                        mAdvBeBe1.setVisibility(View.VISIBLE);
                        mAdvBeBe1.setText(mBebe.getDesignerName());
                        // Each shown name gets its own DesignerClickListener for that designer; it
                        // is an inner class of the activity, so it is created through the activity
                        // instance.
                        mAdvBeBe1.setOnClickListener(this.parent.activity.new DesignerClickListener(mBebe));
                    }
                    if (mList.size() >= 2) {
                        DesignerTO mBebe = mList.get(1);
                        mAdvBeBe2.setVisibility(View.VISIBLE);
                        mAdvBeBe2.setText(mBebe.getDesignerName());
                        mAdvBeBe2.setOnClickListener(this.parent.activity.new DesignerClickListener(mBebe));
                    }
                    if (mList.size() >= 3) {
                        DesignerTO mBebe = mList.get(2);
                        mAdvBeBe3.setVisibility(View.VISIBLE);
                        mAdvBeBe3.setText(mBebe.getDesignerName());
                        mAdvBeBe3.setOnClickListener(this.parent.activity.new DesignerClickListener(mBebe));
                    }
                }
                // Tapping the item outside the designer names opens the payment screen for this
                // offer.
                mAdvItem.setOnClickListener(new ShopDetailMorningClickListener(this, mModel));
                this.parent.activity.activityLayout.addView(mAdvItem);
            }
            // 显示更多优惠
            if (this.parent.activity.mornings != null && this.parent.activity.mornings.size() > 2) {
                this.parent.activity.activityMore.setText("更多" + (this.parent.activity.mornings.size()-2) + "个优惠");
                this.parent.activity.activityMore.setVisibility(View.VISIBLE);
                // The listener is set only in this branch; otherwise the label is hidden.
                this.parent.activity.activityMore.setOnClickListener(new ShopDetailMoreAdvClickListener(this));
            } else {
                this.parent.activity.activityMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDone() {
        // onDone hides both views regardless of any offers drawn earlier.
        this.parent.activity.activityLayout.setVisibility(View.GONE);
        this.parent.activity.activityMore.setVisibility(View.GONE);
    }
}
