/*
 * Lets the user rate a shop and post a short text comment as JSON. The shop id comes from the
 * "shopid" extra; without it a toast is shown and the screen closes, otherwise a task is scheduled
 * 600 ms later. submitComment is reached from the commit button and the title action and posts
 * only when the text is 2 to 40 characters long.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.CommentShop;

import java.util.Timer;

import app.util.GsonHelper;
import app.util.RequestHelper;

public class ShopCommentActivity extends BaseActivity{
	private EditText commentEdit;
	private RatingBar ratingBar;
	private Button commitButton;
	private String shopId;
	/**
	 * Set before the post is sent, so further taps do not send it again.
	 */
	boolean submitting=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.shop_comment);
		super.onCreate(savedInstanceState);
		setTitleBar("门店评价", "", true);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			shopId = bundle.getString("shopid");
		}
		if (BaseActivity.isEmpty(shopId)) {
			showLongToast("门店资料获取失败");
			finishWithAnimation();
		} else {
			// Timer runs the task on its own background thread, not the UI thread.
			new Timer().schedule(new ShopCommentKeyboardTask(this), 600);
		}
	}
	
	@Override
	public void initViews() {
		commentEdit = (EditText) findViewById(R.id.commentDetail);
		ratingBar = (RatingBar) findViewById(R.id.commentRatingBar);
		commitButton = (Button) findViewById(R.id.btn_commit);
	}
	@Override
	public void initListeners() {
		commitButton.setOnClickListener(new ShopCommentClickListener(this));
	}
	
	final void submitComment() {
		String content = commentEdit.getText().toString();
		
		if (BaseActivity.isEmpty(content)) {
			showToast("请输入评价内容");
		} else if (content.length() < 2) {
			showToast("至少输入2个字!");
		} else if (content.length() > 40) {
			showToast("最多输入40个字!");
		} else {
			// Casting drops the fraction, so 3.5 stars is sent as level 3.
			int level = (int) ratingBar.getRating();
			if (!submitting) {
				submitting=true;
				CommentShop shop = new CommentShop();
				shop.content = content;
				shop.level = level;
				shop.shopId = shopId;
				String json = GsonHelper.getInstance().getGson().toJson(shop);
				RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(),
						"http://api.salon-app.example/shop/add/comment",new ShopCommentSubmitCallback(this), new ShopCommentFailureCallback(this),	json, headers, "application/json");
			}
		}
	}
	@Override
	public void onTitleActionClick() {
		submitComment();
	}
	@Override
	public View.OnClickListener createRetryListener() {
		return null;
	}

}
