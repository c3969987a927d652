/*
 * Shows one designer's profile card with two tabs, honours and works, and actions to like, share,
 * open comments and book. onCreate needs a designer id or an employee id; it requests the profile
 * and attaches the honour list and work grid adapters, while loadHonours and loadWorks fetch pages
 * for the tabs. Network results arrive in separate listener classes that each take this activity.
 * Through them they reach its package-private fields, such as designer, the lists and the page
 * counters. onResume applies like and collect changes recorded in preferences under
 * "statusChange", "workId", "hasCollect" and "hasPraise".
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.DesignerWorkAdapter;
import app.adapter.HonourAdapter;
import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.ShareHelper;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.Honour;
import com.rentelor.beautycn.bean.ShopTO;

import java.util.List;

public class DesignerDetailActivity extends BaseActivity implements
		View.OnClickListener {
	int userId = 0;
	HonourAdapter honourAdapter;
	DesignerWorkAdapter adapterDesignerWork;
	List<Honour> honours;
	List<DesignerWork> list_DesignerWork;
	DesignerTO designer;

	ImageView iv_head, iv_girl, iv_boy;
	TextView tv_realname, tv_addr, tv_salonName, tv_price_jian, tv_price_tang,
			tv_reserveCount, tv_pingCount , tv_zan;
	RatingBar rb_xingji ;
	private LinearLayout ll_yy, ll_share;
	RadioButton rb_fengcai, rb_work;
	RadioButton rb_fengcai1, rb_work1;
	LinearLayout ll_fengcai, ll_work, ll_no_fengcai, ll_no_work;
	com.handmark.pulltorefresh.library.PullToRefreshScrollView mPullRefreshScrollView;
	com.rentelor.widget.MyGridView gv_work;
	ListView lv_designer_honour;
	private RelativeLayout rl_ping;


	/**
	 * Work pages are counted from 0 while honour pages start at 1; loadWorks and loadHonours send
	 * these values as they stand.
	 */
	int workCurrentPage = 0;
	int honourCurrentPage = 1;
	int tabIndex;


	private String designerId;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The views used below, such as lv_designer_honour and ll_no_fengcai, are looked up
		// against this layout in initViews, so it is set before super.onCreate.
		setContentView(R.layout.designer_detail);

		super.onCreate(savedInstanceState);
		setTitleBar("设计师名片", "", true);
		Intent intent = getIntent();
		// Clears the "statusChange" flag that onResume tests before it applies any work changes.
		AppPrefs.saveInt("statusChange", 0, this);
		designerId = intent.getStringExtra("designerId");
		String empId = intent.getStringExtra("empId");
		// The screen gives up only when both ids are empty; either one is enough to request the
		// profile.
		if (isEmpty(designerId) && isEmpty(empId)) {
			lv_designer_honour.setVisibility(View.GONE);
			ll_no_fengcai.setVisibility(View.VISIBLE);
			showLongToast("此人很懒，信息不完整");
			finishWithAnimation();
		} else {
			lv_designer_honour.setVisibility(View.VISIBLE);
			ll_no_fengcai.setVisibility(View.GONE);
			// With only an employee id, "-1" fills the path: empId "42" gives
			// ".../designer/get/-1?empId=42". loadHonours, loadWorks, toggleLike, share and the
			// comment link later use this "-1" as well.
			if (isEmpty(designerId))
				designerId = "-1";
			String url = "http://api.salonapp.example/user/designer/get/" + Uri.encode(designerId);
			if (!isEmpty(empId))
				url += "?empId=" + Uri.encode(empId);

			RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
					new DesignerDetailLoadCallback(this),
					new DesignerDetailErrorCallback(this), null, headers);
			honourAdapter = new HonourAdapter(this, honours);
			adapterDesignerWork = new DesignerWorkAdapter(this,
					list_DesignerWork);
			lv_designer_honour.setAdapter(honourAdapter);
			lv_designer_honour
					.setOnItemClickListener(new HonourImageClickListener(this));
			gv_work.setAdapter(adapterDesignerWork);
			gv_work.setFocusable(false);
			MainApp.getInstance().sendLog(this, "8005", "");
		}

		// This log call runs on both branches, including after finishWithAnimation.
		MainApp.getInstance().sendLog(this, "8000", "");
	}

	@Override
	public void initViews() {

		rl_ping = (RelativeLayout) findViewById(R.id.rl_ping);
		iv_head = (ImageView) findViewById(R.id.iv_head);

		tv_pingCount = (TextView) findViewById(R.id.tv_pingCount);
		tv_realname = (TextView) findViewById(R.id.tv_realname);

		tv_addr = (TextView) findViewById(R.id.tv_addr);

		tv_salonName = (TextView) findViewById(R.id.tv_salonName);


		rb_xingji = (RatingBar) findViewById(R.id.rb_xingji);

		ll_yy = (LinearLayout) findViewById(R.id.ll_yy);
		ll_share = (LinearLayout) findViewById(R.id.ll_share);

		tv_price_jian = (TextView) findViewById(R.id.tv_price_jian);
		tv_price_tang = (TextView) findViewById(R.id.tv_price_tang);
		tv_reserveCount = (TextView) findViewById(R.id.tv_reserveCount);
		tv_zan = (TextView) findViewById(R.id.tv_zan);

		iv_girl = (ImageView) findViewById(R.id.iv_girl);
		iv_boy = (ImageView) findViewById(R.id.iv_boy);


		rb_fengcai = (RadioButton) findViewById(R.id.rb_fengcai);
		rb_work = (RadioButton) findViewById(R.id.rb_work);
		final RadioGroup rg_btn = (RadioGroup) findViewById(R.id.rg_btn1);
		rb_fengcai1 = (RadioButton) findViewById(R.id.rb_fengcai1);
		rb_work1 = (RadioButton) findViewById(R.id.rb_work1);

		ll_fengcai = (LinearLayout) findViewById(R.id.ll_fengcai);
		ll_work = (LinearLayout) findViewById(R.id.ll_work);

		ll_no_fengcai = (LinearLayout) findViewById(R.id.ll_no_fengcai);
		ll_no_work = (LinearLayout) findViewById(R.id.ll_no_work);

		final RelativeLayout rl_top1 = (RelativeLayout) findViewById(R.id.rl_top1);

		mPullRefreshScrollView = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) findViewById(R.id.mPullRefreshScrollView);

		mPullRefreshScrollView.setTopView(rl_top1, rg_btn);

		gv_work = (com.rentelor.widget.MyGridView) findViewById(R.id.gv_work);

		lv_designer_honour = (ListView) findViewById(R.id.lv_designer_honour);

	}

	@Override
	public void initListeners() {

		ll_yy.setOnClickListener(this);

		ll_share.setOnClickListener(this);
		rl_ping.setOnClickListener(this);
		tv_zan.setOnClickListener(this);

		mPullRefreshScrollView
				.setOnRefreshListener(new DesignerDetailRefreshListener(this));

		rb_fengcai
				.setOnCheckedChangeListener(new DesignerHairTabCheckedListener(
						this));
		rb_fengcai1.setOnCheckedChangeListener(new DesignerWorkTabCheckedListener(
				this));



	}

	/**
	 * Sends one GET for the honour page held in honourCurrentPage; the counter is not changed
	 * here.
	 */
	final void loadHonours() {

		String url = "http://api.salonapp.example/user/designer/" + Uri.encode(designerId)
				+ "/honour?page=" + honourCurrentPage;

		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new DesignerHonourListCallback(this),
				new DesignerRefreshCompleteErrorCallback(this), null, headers);

		MainApp.getInstance().sendLog(this, "8003", "");
	}

	/**
	 * Sends one GET for the work page held in workCurrentPage; the counter is not changed here.
	 */
	final void loadWorks() {
		String url = "http://api.salonapp.example/designer/" + Uri.encode(designerId)
				+ "/work?page=" + workCurrentPage;

		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new DesignerWorkListCallback(this),
				new DesignerRefreshErrorCallback(this), null, headers);
		MainApp.getInstance().sendLog(this, "8004", "");
	}


	@Override
	public void onResume() {
		super.onResume();
		// The four keys are read and then reset before the list is touched, so each recorded
		// change is applied only once.
		if (preferences.getInt("statusChange", 0) == 1) {
			final String workId = preferences.getString("workId", "");
			final int hasCollect = preferences.getInt("hasCollect", 0);
			final int hasPraise = preferences.getInt("hasPraise", 0);
			final SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("statusChange", 0);
			editor.putString("workId", "");
			editor.putInt("hasCollect", 0);
			editor.putInt("hasPraise", 0);
			editor.apply();
			// Only the first work whose id equals workId is updated. The like count follows
			// hasPraise: a count of 5 becomes 6 when hasPraise is 1 and 4 otherwise, and a count
			// of 0 stays 0 instead of going negative.
			if (list_DesignerWork != null && list_DesignerWork.size() > 0) {
				for (final DesignerWork i : list_DesignerWork) {
					if (i != null) {
						if (workId.equals(i.getId())) {
							i.setCollected(hasCollect);
							i.setLiked(hasPraise);
							int likeCount = i.getLikeCount();
							if (hasPraise == 1) {
								likeCount++;
							} else {
								if (likeCount > 0) {
									likeCount -= 1;
								}
							}
							i.setLikeCount(likeCount);
							break;
						}
					}
				}
				// The adapter is refreshed even when no work matched the id.
				adapterDesignerWork.updateWorks(list_DesignerWork);
			}
		}

	}


	private void openReserve() {
		Bundle bundle = new Bundle();
		bundle.putInt("modelType", 1);
		// The whole designer object goes to ReserveActivity as a JSON string under "designer",
		// together with modelType 1.
		String jsonString = GsonHelper.getInstance().getGson().toJson(designer);
		bundle.putString("designer", jsonString);

		IntentUtil.startActivity(this, ReserveActivity.class, bundle);

		MainApp.getInstance().sendLog(this, "8008", "");
	}

	@Override
	public View.OnClickListener createRetryListener() {
		// This screen supplies no retry listener.
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_zan:
			toggleLike();
			break;
		case R.id.rl_ping:
			// designerId goes out as the "userId" extra that DesignerCommentActivity reads. The
			// comment count gets the "条)" suffix, matching the third argument that activity passes
			// to setTextSafe.
			if (isEmpty(designerId) || designer == null) {
				showLongToast("发型师信息获取失败，请稍后重试");
				return;
			}
			Bundle bundlePing = new Bundle();
			bundlePing.putString("userId", designerId);
			bundlePing.putString("commentCount", designer.getCommentCount()
					+ "条)");
			IntentUtil.startActivity(this, DesignerCommentActivity.class,
					bundlePing);
			return;
		case R.id.ll_yy:
			openReserve();
			break;
		case R.id.ll_share:
			share();
		}

	}

	private void toggleLike() {
		if (designer == null) {
			showToast("发型师信息获取失败，请稍后重试");
			return;
		}
		String url;
		// A liked value of 0 sends the like request; any other value sends the request to
		// ".../like/cancel".
		if (designer.getLiked() == 0) {

			url = String.format("http://api.salonapp.example/user/designer/%1$s/like", Uri.encode(designerId));
		} else {
			url = String.format("http://api.salonapp.example/user/designer/%1$s/like/cancel", Uri.encode(designerId));
		}

		RequestHelper.post(MainApp.getInstance().getRequestQueue(), url,
				new DesignerLikeRequestCallback(this),
				new DesignerLikeErrorCallback(this), null, headers);
	}

	/**
	 * setCompoundDrawables draws each drawable with the bounds it already has, so each icon first
	 * gets bounds from its minimum size. Only a value of 1 selects icon_hand1; any other value
	 * shows icon_hand0.
	 */
	void updateZanIcon(int nLiked) {
		if (nLiked == 1) {
			Drawable handIcon = getResources().getDrawable(
					R.drawable.icon_hand1);
			handIcon.setBounds(0, 0, handIcon.getMinimumWidth(),
					handIcon.getMinimumHeight());
			tv_zan.setCompoundDrawables(handIcon, null, null, null);
		} else {
			Drawable handIcon = getResources().getDrawable(
					R.drawable.icon_hand0);
			handIcon.setBounds(0, 0, handIcon.getMinimumWidth(),
					handIcon.getMinimumHeight());
			tv_zan.setCompoundDrawables(handIcon, null,
					null, null);
		}
	}

	private void share() {

		// The share link is a template read from preferences. Both the loaded designer and a
		// non-empty template are required before sharing.
		String url_designer = AppPrefs.getStringWithDefault("urlDesigner", "",
				this);
		if (designer == null || isEmpty(designerId)) {
			showToast("发型师信息获取失败，请稍后重试");
			return;
		} else if (isEmpty(url_designer)) {
			showToast("分享链接异常，请稍后重试");
			return;
		}
		ShopTO shopTO = designer.getShop();
		String shopName = "";
		String url = "";
		if (shopTO != null && !isEmpty(shopTO.getName()))
			shopName = "(" + shopTO.getName() + ")作品集";
		else
			shopName = "作品集";

		// Every "{id}" in the template becomes designerId, so ".../d/{id}" with id "17" gives
		// ".../d/17". The title is the name, a space and "(shop)作品集", or just "作品集" when the shop
		// or its name is missing.
		url = url_designer.replace("{id}", designerId);
		ShareHelper.showShare(this, 2, designerId, Utils.toStringOrEmpty(designer.getName()) + " " + shopName,
				url, "", iv_head);
		MainApp.getInstance().sendLog(DesignerDetailActivity.this, "8007", "");
	}

}
