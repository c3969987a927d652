/*
 * Shows a paged list of advisories fetched from the server and keeps it in step with what the
 * detail screen changed. onCreate binds the adapter and requests page 1. Pull-to-refresh resets
 * the page to 1, and load-more advances it before calling loadAdvisories again. onResume reads
 * shared preferences for three things: the unread badge count, a flag that forces a full reload,
 * and a JSON snapshot of a single advisory. The detail screen's goBack writes that snapshot, and
 * onResume patches the matching row in place from it.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.adapter.AdvisoryAdapter;
import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.AdvisoryTO;

import java.util.List;

import me.maxwin.view.XListView;

public class AdvisoryActivity extends BaseActivity {

	AdvisoryAdapter adapter;
	TextView countHint;
	private TextView newAdvisoryButton;
	List<AdvisoryTO> advisories;  
	int unreadCount;
	int page;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.mei_zixun);
		// setContentView runs first, and listView, which initViews assigns, is used right after
		// this call, so the layout must exist by then.
		super.onCreate(savedInstanceState);
		setTitleBar("问一问", "我的询问", true);
		adapter = new AdvisoryAdapter(AdvisoryActivity.this, advisories);
		setListAdapter(adapter);

		page = 1;
		loadAdvisories();
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(new AdvisoryItemClickListener(AdvisoryActivity.this));
	}

	final void loadAdvisories() {
		StringBuffer sb = new StringBuffer();
		// The list is keyed by setCode; when it is empty, the stored adcode is used instead.
		String setCode = AppPrefs.getString("setCode", AdvisoryActivity.this);
		if (Utils.isEmpty(setCode)) {
			setCode = AppPrefs.getString("adcode", AdvisoryActivity.this);
		}
		sb.append("http://api.salon-app.example/advisory/c/").append(setCode).append("/list/get?").append("page=").append(page);
		float latitude = AppPrefs.getFloat("latitude", 0, AdvisoryActivity.this);
		float longitude = AppPrefs.getFloat("longitude", 0, AdvisoryActivity.this);
		String loc = "";

		// The stored coordinates default to 0, so location is added only when both are nonzero,
		// e.g. lat 31.2 and lng 121.5 append "&lat=31.2&lng=121.5".
		if (latitude != 0 && longitude != 0) {
			loc = "&lat=" + latitude + "&lng=" + longitude;
			sb.append(loc);
		}
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), sb.toString(), new AdvisoryListLoadCallback(this), new AdvisoryErrorCallback(AdvisoryActivity.this), null, headers);
	}

	@Override
	public void initViews() {
		listView = (XListView) findViewById(R.id.lv_advisory);
		newAdvisoryButton = (TextView) findViewById(R.id.tv_zixun_new);
		countHint = (TextView) findViewById(R.id.tv_hint);
	}

	@Override
	public void initListeners() {
		newAdvisoryButton.setOnClickListener(new OpenNewAdvisoryClickListener(AdvisoryActivity.this));
	}

	@Override
	public void onTitleActionClick() {
		IntentUtil.startActivity(AdvisoryActivity.this,MyAdvisoryActivity.class);
		// Opening the user's own advisories clears the badge and resets the stored count to 0, so
		// the next onResume keeps the badge hidden.
		countHint.setVisibility(View.GONE);
		AppPrefs.saveInt("numAdvisory", 0, AdvisoryActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();
		unreadCount = AppPrefs.getInt("numAdvisory", 0, AdvisoryActivity.this);
		if (unreadCount > 0) {
			countHint.setText(unreadCount + "");
			countHint.setVisibility(View.VISIBLE);
		} else {
			countHint.setVisibility(View.GONE);
		}
		
		// 将看过的询问 点赞或评论数更新
		int flag = AppPrefs.getInt("refresh_advisory", 0, AdvisoryActivity.this);
		// Both keys are cleared before the reload so that the next resume does not reload again.
		if(1==flag){
			SharedPreferences.Editor editor = AppPrefs.getPrefs(AdvisoryActivity.this).edit();
			editor.putInt("refresh_advisory", 0);
			editor.putString("refresh_advisory_part", "");
			editor.apply();
			// 刷新列表
			page = 1;
			loadAdvisories();
		} else {
			String partAdvisory = AppPrefs.getStringWithDefault("refresh_advisory_part", "", AdvisoryActivity.this);
			if(!Utils.isEmpty(partAdvisory)){
				try {
					// The keys are cleared before parsing, so a snapshot that fails to parse is
					// dropped rather than retried on every resume.
					SharedPreferences.Editor editor = AppPrefs.getPrefs(AdvisoryActivity.this).edit();
					editor.putInt("refresh_advisory", 0);
					editor.putString("refresh_advisory_part", "");
					editor.apply();
					AdvisoryTO updatedAdvisory = (AdvisoryTO) GsonHelper.getInstance().parseType(partAdvisory, new AdvisoryTypeToken(AdvisoryActivity.this).getType());
					// 检索 id，更新部分数据
					for (AdvisoryTO adv : advisories) {
						// Only the first advisory with the same id is patched, and only its liked
						// state, like count and comment count are copied.
						if(adv.getId().equals(updatedAdvisory.getId())){
							adv.setLiked(updatedAdvisory.getLiked());
							adv.setLikeCount(updatedAdvisory.getLikeCount());
							adv.setCommentCount(updatedAdvisory.getCommentCount());
							// 更新列表
							adapter.setData(advisories);
							adapter.notifyDataSetChanged();
							break;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public void onLoadMore() {
		// The page is not rolled back here, so a load-more that returns nothing still leaves the
		// page advanced.
		page = page + 1;
		loadAdvisories();
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadAdvisories();
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return new SelectFirstTypeClickListener(AdvisoryActivity.this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// A result for request code 100 closes this screen; any other request code is ignored.
		case 100:
			finish();
			break;
		}
	}
}
