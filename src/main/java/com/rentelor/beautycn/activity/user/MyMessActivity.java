/*
 * Message-center list. onCreate binds MessAdapter, turns off load more and fetches the notice
 * list, which the MessLoad callbacks handle. For a signed-in user, item taps go to
 * MessItemClickListener, and markRead posts a notice id to mark it read. With no user the login
 * screen opens, and a result with request code 100 closes this screen if there is still no user.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.os.Bundle;

import app.adapter.MessAdapter;
import app.util.IntentUtil;
import app.util.RequestHelper;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Mess;

import java.util.HashMap;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 消息中心
 */
public class MyMessActivity extends BaseActivity {
	/*** 消息适配器 */
	MessAdapter adapter;

	/*** 消息列表 */
	List<Mess> messages;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.a_onlylist);
		super.onCreate(savedInstanceState);
		this.setTitleBar("消息中心", "", true);
		adapter = new MessAdapter(MyMessActivity.this, messages);
		setListAdapter(adapter);
		// 禁止加载
		this.listView.setPullLoadEnable(false);
		loadMessages();
	}

	private void loadMessages() {
		this.showLoading();
		String url = "http://api.salon.example/message/notice/list/p/beauty/get";
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new MessLoadSuccessCallback(MyMessActivity.this), 
				new MessLoadErrorCallback(MyMessActivity.this), null, headers);
	}

	@Override
	public void initViews() {
		listView = (XListView) findViewById(R.id.lv_list);
		listView.setDivider(null);
		listView.setDividerHeight(20);
	}

	@Override
	public void initListeners() {
		// The item listener is attached only when a user exists, so taps do nothing while signed
		// out.
		if (MainApp.user == null) {
			IntentUtil.startActivity(this, LoginActivity.class);
		} else {
			listView.setOnItemClickListener(new MessItemClickListener(this));
		}
	}

	/*** 已读 */
	final void markRead(final String noticeId) {
		// This goes out through RequestHelper.post with a parameter map rather than a JSON body,
		// and noticeId is the only parameter.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("noticeId", noticeId);
		RequestHelper.post(MainApp.getInstance().getRequestQueue(), "http://api.salon.example/message/notice/read/p/beauty",
				new MarkReadSuccessCallback(MyMessActivity.this), new MarkReadErrorCallback(MyMessActivity.this), 
				params, this.headers);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 100:
				// 判断登陆状态是否正确
				if (MainApp.user == null) {
					finish();
				}
				break;
			default:
				break;
		}
	}
}
