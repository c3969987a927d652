/*
 * Shows a paged list of comments for one designer, whose id arrives in the "userId" intent extra.
 * onCreate checks the id, fills the count label, attaches a CommentAdapter3 over commentList and
 * loads page 1. onRefresh and onLoadMore move currentPage and then go through loadPage to
 * getCommentData. That method sends a GET whose success and error listeners both receive this
 * activity, so they share currentPage.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.adapter.CommentAdapter3;
import app.util.RequestHelper;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Comment;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class DesignerCommentActivity extends BaseActivity {
	private TextView tv_count_comment;
	int currentPage = 1;
	private String userId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate because listView and tv_count_comment are looked
		// up against it in initViews and are used right after the super call.
		setContentView(R.layout.designer_comment);
		super.onCreate(savedInstanceState);
		setTitleBar("作品评论", "", true);

		Intent intent = getIntent();
		userId = intent.getStringExtra("userId");

		// A missing or empty id ends the screen with a toast and sends no request.
		if (isEmpty(userId)) {
			showLongToast("作品编码获取失败，请返回重试");
			finishWithAnimation();
		} else {

			String commentCount = intent.getStringExtra("commentCount");
			Utils.setTextSafe(
					this.tv_count_comment, commentCount, "0条)");
			listView.setPullLoadEnable(false);
			adapter = new CommentAdapter3(DesignerCommentActivity.this,
					commentList);
			setListAdapter(adapter);
			currentPage = 1;
			loadPage(currentPage);
			MainApp.getInstance().sendLog(this, "8002", "");
		}
	}

	@Override
	public void initViews() {
		listView = (XListView) findViewById(R.id.lv_list);
		tv_count_comment = (TextView) findViewById(R.id.tv_count_comment);
	}

	@Override
	public void initListeners() {

	}

	CommentAdapter3 adapter;
	List<Comment> commentList = new ArrayList<Comment>();


	@Override
	public void onRefresh() {
		currentPage =1;
		loadPage(currentPage);

	}

	@Override
	public void onLoadMore() {
		// The page number moves forward before the request is sent. DesignerCommentErrorHandler
		// moves it back if the request fails.
		currentPage++;
		loadPage(currentPage);

	}

	private void loadPage(int pageIndex) {
		getCommentData(userId, pageIndex);
	}
	@Override
	public View.OnClickListener createRetryListener() {
		return new DesignerCommentRefreshListener(this);
	}
	private void getCommentData(final String designerId, final int pageIndex) {
		// The URL uses the userId field, URL-encoded, plus the page number: id "abc" on page 3
		// gives ".../comment/designer/abc?page=3".
		String url = "http://api.salonapp.example/reserve/comment/designer/" + Uri.encode(userId)
				+ "?page=" + pageIndex;
		RequestHelper.get(
				MainApp.getInstance().getRequestQueue(),
				url, new DesignerCommentLoadListener(this),
				new DesignerCommentErrorHandler(this), null, headers);
	}

}
