/*
 * Paged list of the user's collected works. loadWorks fetches the current page, and the collect
 * load callbacks handle the result; refresh resets page to 1, and load more increments it. Item
 * status changes arrive through AppPrefs keys. onResume applies them when statusChange is 1,
 * clears them, and updates that row in the adapter.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.adapter.HairstyleWorkAdapter;
import app.util.AppPrefs;
import app.util.IntentUtil;
import app.util.PositionClickListener;
import app.util.RequestHelper;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerWork;

import java.util.List;

import me.maxwin.view.XListView;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity {
	/*** 分页 */
	public int page = 1;

	List<DesignerWork> works;

	HairstyleWorkAdapter adapter;

	int collectedBefore = 0;

	int likedBefore = 0;

	private PositionClickListener collectStatusListener = new CollectStatusListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.a_onlylist);
		super.onCreate(savedInstanceState);
		this.setTitleBar("我的收藏", "", true);
		// 恢复 改变状态的位置
		AppPrefs.saveInt("statusChange", 0, this);
		adapter = new HairstyleWorkAdapter(this, works, collectStatusListener);
		setListAdapter(adapter);

		page = 1;
		// 加载数据
		loadWorks();
	}

	/**
	 * 加载数据
	 */
	final void loadWorks() {
		// page is the only query parameter, so the value set by onRefresh or onLoadMore decides
		// which page is fetched.
		String url = "http://api.salon.example/designer/work/collect/my?page=" + page;
		this.showLoading();
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new CollectLoadSuccessCallback(MyCollectActivity.this), 
				new CollectLoadErrorCallback(MyCollectActivity.this), null, headers);
	}

	@Override
	public void onResume() {
		super.onResume();
		int statusChange = AppPrefs.getInt("statusChange", 0, this);
		// Position and both status values are read first, then reset along with statusChange
		// through the preferences editor, so the same update is applied once.
		if (statusChange == 1) {
			int position = AppPrefs.getInt("position", 0, this);// 位置
			int hasCollect = AppPrefs.getInt("hasCollect", 0, this);// 收藏状态
			int hasPraise =  AppPrefs.getInt("hasPraise", 0, this);// 赞状态

			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("statusChange", 0);
			editor.putString("workId", "");
			editor.putInt("position", 0);
			editor.putInt("hasCollect", 0);
			editor.putInt("hasPraise", 0);
			editor.apply();

			adapter.updateItemStatus(position, hasCollect, hasPraise);
		}
	}

	@Override
	public void initViews() {
		listView = (XListView) findViewById(R.id.lv_list);
		listView.setDivider(null);
		listView.setDividerHeight(20);
	}

	@Override
	public void initListeners() {
		if (MainApp.user == null) {
			IntentUtil.startActivity(this, LoginActivity.class);
			this.finish();
		}
	}

	/*** 刷新 */
	@Override
	public void onRefresh() {
		page = 1;
		loadWorks();
	}

	/*** 加载更多 */
	@Override
	public void onLoadMore() {
		// page is raised before the request: after page 2 is shown, load more asks for page 3.
		page++;
		loadWorks();
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return new CollectRefreshClickListener(this);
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
