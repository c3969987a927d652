/*
 * Shows one order's details for the "orderId" extra: the order is fetched over HTTP with the
 * headers, and the response and the error go to separate callback objects. fillOrder writes an
 * OrderTO into the views and picks a payment label, a QR code row and a shop row from the order's
 * fields. showQrCode and dismissQrCode open and close a full-screen popup that holds the order's
 * code as text and as a QR image, and they share the qrPopup field.
 */
package com.rentelor.beautycn.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.BitmapUtil;
import app.util.DateUtils;
import app.util.RequestHelper;
import app.util.Utils;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.OrderTO;

public class MyOrderDetailActivity extends BaseActivity {

	TextView beginTime;

	TextView endTime;

	TextView price;

	TextView oldPrice;

	TextView count;

	ImageView image;

	TextView name;

	TextView project;

	TextView product;
	
	private LinearLayout addressLayout;
	
	private RelativeLayout shopLayout;
	private RelativeLayout qrCodeLayout;
	
	private TextView shopName;
	private TextView address;
	private TextView qrCodeStatus;
	
	String orderId;
	
	TextView idView;
	TextView originalPrice;
	TextView refund;
	TextView createDate;
	TextView reserveDate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_myorder_detail);
		super.onCreate(savedInstanceState);
		this.setTitleBar("订单详情", "", true);
		
		
		Intent intent = this.getIntent();
		// A missing intent or missing extras does nothing; an empty "orderId" only shows a toast
		// and loads nothing, so the views stay as laid out.
		if(intent != null) {
			Bundle bundle = intent.getExtras();
			if(bundle != null) {
				orderId = bundle.getString("orderId");
				if(Utils.isEmpty(orderId)) {
					this.showLongToast("请求数据异常，请返回重试");
				} else {
					loadOrder();
				}
			}
		}
	}

	private void loadOrder() {
		
		// orderId is non-empty here, because loadOrder is called only from onCreate after that
		// check.
		final String url = "http://api.salon.example/order/" + orderId;
		
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), 
				url, new OrderDetailSuccessCallback(this), 
				new OrderDetailErrorCallback(this), null, headers);
		
	}

	@Override
	public void initViews() {
		this.beginTime = (TextView) this.findViewById(R.id.tv_begintime);
		this.endTime = (TextView) this.findViewById(R.id.tv_endtime);
		this.price = (TextView) this.findViewById(R.id.tv_price);
		this.oldPrice = (TextView) this.findViewById(R.id.tv_price_old);
		this.count = (TextView) this.findViewById(R.id.tv_cishu);
		this.name = (TextView) this.findViewById(R.id.tv_name);
		this.product = (TextView) this.findViewById(R.id.tv_prd);
		this.project = (TextView) this.findViewById(R.id.tv_prj);
		this.image = (ImageView) this.findViewById(R.id.iv_img);
		
		this.addressLayout = (LinearLayout) this.findViewById(R.id.ll_addr);
		this.shopLayout = (RelativeLayout) this.findViewById(R.id.rl_shop_list);
		this.qrCodeLayout = (RelativeLayout) this.findViewById(R.id.rl_ercode);
		
		this.shopName = (TextView) this.findViewById(R.id.tv_shopname);
		this.address = (TextView) this.findViewById(R.id.tv_addr);
		this.qrCodeStatus  = (TextView) this.findViewById(R.id.tv_ercode_status);
		
		idView = (TextView) this.findViewById(R.id.tv_id);
		this.refund = (TextView) this.findViewById(R.id.tv_refund);
		this.originalPrice = (TextView) this.findViewById(R.id.tv_oriPrice);
		this.createDate = (TextView) this.findViewById(R.id.tv_cdate);
		this.reserveDate = (TextView) this.findViewById(R.id.tv_date);
	}

	@Override
	public void initListeners() {
	}
	
 
	
	final void showQrCode(final String code) {
		LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		final View layout = layoutInflater.inflate(R.layout.pop_ercode, null);
		
		TextView codeView = (TextView) layout.findViewById(R.id.tv_ercode);
		ImageView ercodeImageView = (ImageView) layout.findViewById(R.id.iv_ercode);
		
		codeView.setText(code);
		// The code is drawn as a 200 by 200 QR bitmap, and the text view shows the same code.
		ercodeImageView.setImageBitmap(BitmapUtil.createQrBitmap(code, 200, 200));
		
		layout.setOnClickListener(new OrderDetailClickListener(this));
		
		qrPopup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		

		// The background drawable, together with outside-touchable and focusable, lets a touch
		// outside the popup or the back key close it.
		qrPopup.setBackgroundDrawable(new BitmapDrawable());
		qrPopup.setOutsideTouchable(true);
		qrPopup.setFocusable(true);
		qrPopup.setAnimationStyle(R.style.anim_in_and_out);

		// 显示
		qrPopup.showAtLocation(layout, Gravity.FILL, 0, 0);
		
	}
	
	final void dismissQrCode() {
		
		// Dismisses only a popup that exists and is showing, then drops the reference so the next
		// showQrCode builds a new one.
		if (!(qrPopup == null || !qrPopup.isShowing())) {
			qrPopup.dismiss();
			qrPopup = null;
		}
	}
		
	private PopupWindow qrPopup;
	
	/**
	 * order must be non-null. Pay statuses 0 to 4 each get a label; only status 0 gets gold text
	 * and a pay click listener, and any other value leaves the label as laid out.
	 */
	final void fillOrder(OrderTO order) {

		if(order.getPayStatus() == 0) {
			refund.setText("付款");
			refund.setTextColor(getResources().getColor(R.color.my_gold));
			refund.setOnClickListener(new OrderPayClickListener(this));
		} else if(order.getPayStatus() == 1) {
			refund.setText("已支付");
		} else if(order.getPayStatus() == 2) {
			refund.setText("已取消");
		} else if(order.getPayStatus() == 3) {
			refund.setText("退款中");
		} else if(order.getPayStatus() == 4) {
			refund.setText("已退款");
		}
		
		
		// idView shows the orderId from the extras, not a field of the order; the creation date
		// goes through DateUtils.formatMillis with the pattern yyyy-MM-dd HH:mm:ss.
		Utils.setTextOrUnknown(idView, orderId);
		Utils.setTextOrUnknown(createDate, DateUtils.formatMillis(order.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
		Utils.setTextOrUnknown(reserveDate, order.getReserveDate());
		
		// The amount becomes text by string concatenation, and "0" is passed to setTextSafe as the
		// fallback.
		Utils.setTextSafe(originalPrice, order.getAmount() + "", "0");
		
		Utils.setTextOrUnknown(project, order.getSource());
		
		String validCode = order.getValidCode();
		
		// An empty valid code hides the QR row. A code with use status 1 shows "已用" and gets no
		// click listener. Otherwise the row turns green and a tap goes to a listener that holds
		// the code.
		if(isEmpty(validCode)) {
			qrCodeLayout.setVisibility(View.GONE);
		} else {
			if(order.getUseStatus() == 1) {
				Utils.setTextOrUnknown(qrCodeStatus, "已用");
			} else {
				qrCodeStatus.setTextColor(getResources().getColor(R.color.my_green));
				Utils.setTextOrUnknown(qrCodeStatus, "结帐出示此二维码");
				qrCodeLayout.setOnClickListener(new OrderRetryClickListener(this, validCode));
				
			}
		}

		
		String shopNameValue = order.getShopName();
		
		// With no shop name, both the shop and address rows are hidden. With a name, the shop row
		// gets a click listener holding the order, and the address row is hidden only when the
		// address is empty.
		if(isEmpty(shopNameValue)) {
			shopLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.GONE);
		} else {
			Utils.setTextOrUnknown(shopName, shopNameValue);
			shopLayout.setOnClickListener(new ShopDetailClickListener(this, order));
			
			String addrValue = order.getShopAddress();
			if(isEmpty(addrValue)) {
				addressLayout.setVisibility(View.GONE);
			} else {
				Utils.setTextOrUnknown(address, addrValue);
			}
		}
	}
}
