/*
 * Shows an order together with the Morning activity it belongs to, using two requests: one for the
 * order by orderId and one for the activity by objectId. When "orderId" is absent, the order is
 * parsed from the "strBean" JSON extra and only the activity is fetched; otherwise both are
 * fetched. fillOrder writes the order's pay status, id, dates and amount, and fillActivity writes
 * the activity's times, count, prices, texts, shop and image. Each reads its own field, order or
 * morning, which must be set before it runs.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BitmapUtil;
import app.util.DateUtils;
import app.util.GsonHelper;
import app.util.RequestHelper;
import app.util.Utils;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Morning;
import com.rentelor.beautycn.bean.MorningShop;
import com.rentelor.beautycn.bean.OrderTO;

public class MyOrderDetailMorningActivity extends BaseActivity   {

	TextView beginTime;

	TextView endTime;

	TextView price;

	TextView oldPrice;

	TextView count;

	ImageView image;

	TextView name;

	TextView project;

	TextView product;

	TextView address;
	
	TextView idView;
	TextView originalPrice;
	TextView refund;
	TextView createDate;
	TextView reserveDate;
	
	OrderTO order;

	Morning morning;
	
	String orderId;
	private String objectId;
	
	/**
	 * Copied from the activity's shop in fillActivity; both stay null when the activity has no
	 * shop.
	 */
	private String shopName;
	private String shopAddress;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_myorder_detail_morning);
		super.onCreate(savedInstanceState);
		this.setTitleBar("订单详情", "", true);
		
		
		Intent intent = this.getIntent();
		if(intent != null) {
			Bundle bundle = intent.getExtras();
			
			if(bundle != null) {
				
				orderId = bundle.getString("orderId");
				
				if(isEmpty(orderId)) {
					
					final String strOrder = bundle.getString("strBean");
					
					if(isEmpty(strOrder)) {
						this.showLongToast("请求数据异常，请返回重试");
					} else {
						
						// A parse exception ends in the same toast as a missing order.
						try {
							order = (OrderTO) GsonHelper.getInstance().parseType(strOrder, 
									new MorningOrderTypeToken(this).getType());
						} catch (Exception e) {
							order = null;
						}
						
						if(order == null) {
							this.showLongToast("请求数据异常，请返回重试");
						} else {
							orderId = order.getId();
							objectId = order.getObjectId();
							// The order is already parsed here, so only the activity is fetched,
							// using the objectId taken from that order.
							fetchActivity();
						}
						
					}
				} else {
					// With an order id given, objectId must come from the extras; both requests
					// are started without waiting for each other.
					objectId = bundle.getString("objectId");
					fetchActivity();
					loadOrder();
				}
				
				
				
			}
		}
	}

	private void loadOrder() {
		
		final String url = "http://api.salon.example/order/" + orderId;
		
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), 
				url, new MorningOrderResponseHandler(this), 
				new MorningOrderErrorHandler(this), null, headers);
		
	}
	
	private void fetchActivity() {
		// objectId is appended as it is; a null id appends the text "null".
		final String url = "http://api.salon.example/activity/get/"
				+ objectId;

		RequestHelper.get(MainApp.getInstance().getRequestQueue(), 
				url, new MorningDetailResponseHandler(this), 
				new MorningDetailErrorHandler(this), null, headers);
		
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
		this.address = (TextView) this.findViewById(R.id.tv_addr);
		
		idView = (TextView) this.findViewById(R.id.tv_id);
		this.refund = (TextView) this.findViewById(R.id.tv_refund);
		this.originalPrice = (TextView) this.findViewById(R.id.tv_oriPrice);
		this.createDate = (TextView) this.findViewById(R.id.tv_cdate);
		this.reserveDate = (TextView) this.findViewById(R.id.tv_date);
	}

	@Override
	public void initListeners() {
	}
	
	
	final void fillOrder() {

		// Only pay status 0 gets gold text and a pay listener; statuses 1 to 4 get fixed labels,
		// and other values leave the label unchanged.
		if(order.getPayStatus() == 0) {
			refund.setText("付款");
			refund.setTextColor(getResources().getColor(R.color.my_gold));
			refund.setOnClickListener(new MorningPayClickListener(this));
		} else if(order.getPayStatus() == 1) {
			refund.setText("已支付");
		} else if(order.getPayStatus() == 2) {
			refund.setText("已取消");
		} else if(order.getPayStatus() == 3) {
			refund.setText("退款中");
		} else if(order.getPayStatus() == 4) {
			refund.setText("已退款");
		}
		
		
		Utils.setTextOrUnknown(idView, orderId);
		Utils.setTextOrUnknown(createDate, DateUtils.formatMillis(order.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
		Utils.setTextOrUnknown(reserveDate, order.getReserveDate());
		
		Utils.setTextSafe(originalPrice, order.getAmount() + "", "0");
		
	}
	
	final void fillActivity() {
		
		
		Utils.setTextOrUnknown(beginTime, morning.getBeginTime());
		Utils.setTextOrUnknown(endTime, morning.getEndTime());
		// Values become text by concatenation with "", so a reserve count of 3 shows as "3".
		Utils.setTextOrUnknown(count, "" + morning.getReserves());
		Utils.setTextOrUnknown(price, "" + morning.getPrice());
		Utils.setTextOrUnknown(oldPrice, "" + morning.getOriPrice());
		// setFlags replaces all of the paint's flags with strike-through, so any other flags on
		// that paint, such as anti-aliasing, are cleared.
		oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
		// Each row is hidden first and shown only when its text is non-empty, so an empty
		// description or name leaves its row hidden.
		project.setVisibility(View.GONE);
		if(Utils.isEmpty(morning.getDesc())) {
			Utils.setTextOrUnknown(project, "");
		} else {
			Utils.setTextOrUnknown(project, morning.getDesc());
			project.setVisibility(View.VISIBLE);
		}
		
		
		product.setVisibility(View.GONE);
		if(Utils.isEmpty(morning.getName())) {
			Utils.setTextOrUnknown(product, "");
		} else {
			// The name is wrapped in brackets, so a name "Spa" shows as "(Spa)".
			Utils.setTextOrUnknown(product, "(" + morning.getName() + ")");
			product.setVisibility(View.VISIBLE);
		}

		MorningShop shop = morning.getShop();
		// Without a shop, the address view and the shop fields are left as they were.
		if(shop != null) {
			shopName = shop.getShopName();
			shopAddress = shop.getAddress();
			Utils.setTextOrUnknown(address, shopAddress);
		}
		BitmapUtil.loadImage(this, morning.getImage(), image, 350, 0, R.drawable.icon_nopic, null);
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return null;
	}

	

	
}
