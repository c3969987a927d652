/*
 * Shows an order detail with designer, address and image. The order comes either from the
 * "strBean" extra as JSON or, when "orderId" is given, from an HTTP request whose response and
 * error go to handler objects. The JSON path parses into the order field and fills the views at
 * once. fillView then maps the order's pay status, dates, amount, address, designer and image into
 * the views.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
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
import com.rentelor.beautycn.bean.OrderTO;

public class MyOrderDetailFashionActivity extends BaseActivity   {

	private ImageView image;
	
	private TextView designer;
	private TextView address;
	
	private TextView idView;
	private TextView originalPrice;
	private TextView refund;
	private TextView createDate;
	private TextView reserveDate;
	
	String orderId;
	/**
	 * Must be set before fillView runs; the JSON path assigns it in onCreate.
	 */
	OrderTO order;
	private String objectId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_myorder_detail_fashion);
		super.onCreate(savedInstanceState);
		this.setTitleBar("订单详情", "", true);
		
		
		Intent intent = this.getIntent();
		if(intent != null) {
			Bundle bundle = intent.getExtras();
			
			if(bundle != null) {
				
				orderId = bundle.getString("orderId");
				
				// An empty "orderId" switches to the JSON path; a given id takes "objectId" from
				// the extras and fetches the order instead.
				if(isEmpty(orderId)) {
					
					final String strOrder = bundle.getString("strBean");
					
					if(isEmpty(strOrder)) {
						this.showLongToast("请求数据异常，请返回重试");
					} else {
						
						// Any parse exception is treated as a null result, so bad JSON and a
						// missing order end in the same toast.
						try {
							order = (OrderTO) GsonHelper.getInstance().parseType(strOrder, 
									new FashionOrderTypeToken(this).getType());
						} catch (Exception e) {
							order = null;
						}
						
						if(order == null) {
							this.showLongToast("请求数据异常，请返回重试");
						} else {
							// On the JSON path the ids come from the parsed order rather than from
							// the extras.
							orderId = order.getId();
							objectId = order.getObjectId();
							fillView();
						}
					}
				} else {
					objectId = bundle.getString("objectId");
					loadOrder();
				}
				
				
				
			}
		}
	}

	private void loadOrder() {
		
		final String url = "http://api.salon.example/order/" + orderId;
		
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), 
				url, new FashionOrderResponseHandler(this), 
				new FashionOrderErrorHandler(this), null, headers);
		
	}

	@Override
	public void initViews() {
		
		this.image = (ImageView) this.findViewById(R.id.iv_img);
		
		this.designer = (TextView) this.findViewById(R.id.tv_dname);
		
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
	
 
	
	
		
	
	final void fillView() {

		// Only pay status 0 gets gold text and a pay listener; statuses 1 to 4 get fixed labels,
		// and other values leave the label unchanged.
		if(order.getPayStatus() == 0) {
			refund.setText("付款");
			refund.setTextColor(getResources().getColor(R.color.my_gold));
			refund.setOnClickListener(new FashionOrderPayClickListener(this));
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
		
		// The amount becomes text by concatenation, and "0" is passed to setTextSafe as the
		// fallback.
		Utils.setTextSafe(originalPrice, order.getAmount() + "", "0");
		
		Utils.setTextOrUnknown(address, order.getShopAddress());
		Utils.setTextOrUnknown(designer, order.getDesigner());
		
		
		// Loads the order's object image into the image view, with icon_nopic as the placeholder
		// resource.
		BitmapUtil.loadImage(this, order.getObjectImage(), image, 350, 0, R.drawable.icon_nopic, null);
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return null;
	}

	

	
}
