/*
 * Shows a paged list of a shop's comments and opens ShopCommentActivity with the same extras, so
 * it receives the same "shopid". onCreate clears the "refreshShopComment" flag and loads page 1.
 * onResume reloads from page 1 whenever that flag is 1, clearing it first. Refresh and load more
 * reset or advance page and load through loadComments.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.CommentShop;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import app.adapter.CommentAdapter;
import app.util.AppPrefs;
import app.util.IntentUtil;
import app.util.RequestHelper;

public class ShopCommtLsActivity extends BaseActivity{
	private Bundle extras;
	private Button sendButton;
	private String shopId;
	CommentAdapter commentAdapter;
	List<CommentShop> comments=new ArrayList<CommentShop>();
	int page=1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.shop_comment_list);
		super.onCreate(savedInstanceState);
		setTitleBar("门店评论", "", true);
		extras=getIntent().getExtras();
		if(extras!=null){
			shopId = extras.getString("shopid");
		}
		if (BaseActivity.isEmpty(shopId)) {
			showLongToast("门店资料获取失败");
			finishWithAnimation();
		}else{
			// Cleared before the first load so a leftover flag does not cause a second reload in
			// the onResume that follows onCreate.
			AppPrefs.saveInt("refreshShopComment", 0, this);
			commentAdapter=new CommentAdapter(this,comments);
			setListAdapter(commentAdapter);
			page=1;
			loadComments();
		}
	}
	@Override
	public void initViews() {
		listView=(XListView) findViewById(R.id.shopCommtList);
		sendButton = (Button) findViewById(R.id.btn_send);
	}
	@Override
	public void initListeners() {
		sendButton.setOnClickListener(new ShopCommtLsClickListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		int refresh = AppPrefs.getInt("refreshShopComment", 0, this);
		if(refresh==1){
			// Cleared before reloading so one set flag triggers only one refresh.
			AppPrefs.saveInt("refreshShopComment", 0, this);
			this.onRefresh();
		}
	}
	
	@Override
	public void onTitleActionClick() {
		openShopComment();
	}
	
	@Override
	public View.OnClickListener createRetryListener() {
		return null;
	}
	
	final void openShopComment() {
		// extras is null when the intent carried none, and then nothing opens.
		if(extras!=null){
			IntentUtil.startActivity(this, ShopCommentActivity.class, extras);
		}
	}
	
	@Override
	public void onRefresh() { 
		page=1;
		loadComments();
	}

	@Override
	public void onLoadMore() {
		// Advances before loading so the next page is appended after those shown.
		page++;
		loadComments();
	}
	private void loadComments() {
		// For shopId s1 and page 3 the request targets the comments of s1 with query page=3.
		String url=String.format("http://api.salon-app.example/shop/get/%1$s/comment?page=%2$d",shopId,page);
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new ShopCommtLsLoadCallback(this), new ShopCommtLsFailureCallback(this), null, headers);
	}

}
