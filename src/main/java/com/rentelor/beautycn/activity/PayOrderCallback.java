/*
 * Copies a loaded order into PayActivity: it enables the pay button, stores the shop, designer,
 * source, date, amount and callback URL on the activity for the payment step, and fills the
 * summary views.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

import app.callback.ValueCallback;
import app.util.Utils;

import com.rentelor.beautycn.bean.OrderTO;
import com.rentelor.beautycn.bean.Pay;

import java.util.List;

class PayOrderCallback implements ValueCallback<OrderTO> {
    final PayOrderResponse response;

    PayOrderCallback(PayOrderResponse response) {
        this.response = response;
    }

    @Override
    public void onValue(OrderTO value) {
        this.response.activity.order = value;
        // The pay button is enabled only once an order has arrived.
        this.response.activity.payButton.setEnabled(true);
        this.response.activity.payButton.setText("确认支付");
        this.response.activity.shopName = this.response.activity.order.getShopName();
        this.response.activity.shopAddress = this.response.activity.order.getShopAddress();
        this.response.activity.designerName = this.response.activity.order.getDesigner();
        this.response.activity.source = this.response.activity.order.getSource();
        this.response.activity.reserveDate = this.response.activity.order.getReserveDate();
        // The amount is kept as its string form, which AlipayPayTask later passes on as "jine".
        this.response.activity.totalFee = new StringBuffer().append(this.response.activity.order.getAmount()).append("").toString();
        List<Pay> pays = this.response.activity.order.getPays();
        // Only the first payment entry supplies notifyUrl; with no entries, the previous value
        // stays.
        if (pays != null && pays.size() > 0) {
            Pay pay = pays.get(0);
            if (pay != null) {
                this.response.activity.notifyUrl = pay.getCallbackUrl();
            }
        }
        Utils.setTextOrUnknown(this.response.activity.shopNameView, this.response.activity.shopName);
        Utils.setTextOrUnknown(this.response.activity.actNameView, this.response.activity.source);
        Utils.setTextOrUnknown(this.response.activity.priceView, this.response.activity.totalFee);
        Utils.setTextOrUnknown(this.response.activity.dateView, this.response.activity.reserveDate);
        // The separate week and time views are hidden, and the whole reserve date goes into
        // dateView.
        this.response.activity.weekView.setVisibility(View.GONE);
        this.response.activity.timeView.setVisibility(View.GONE);
    }

    @Override
    public void onDone() {
    }
}
