/*
 * Shows the wallet screen with two paged pull-to-refresh lists, one of coupons and one of score
 * records, plus a score total passed in by the caller. onCreate binds the views, picks the
 * starting tab from the intent and fires the first page request for both lists. initListeners
 * installs the adapters and paging listeners only when a user is logged in. The page counters are
 * package-visible state that loadCoupons and loadScores read when building each request URL, and
 * the two stop methods end the lists' loading animations.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import app.adapter.CouponAdapter;
import app.adapter.ScoreAdapter;
import app.util.IntentUtil;
import app.util.RequestHelper;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Coupon;
import com.rentelor.beautycn.bean.Score;

import java.util.List;

import me.maxwin.view.XListView;

/**
 * 封装会员卡优惠券和我的积分.
 * 
 */
public class MyWalletActivity extends BaseActivity {

	/**
	 * 优惠券布局
	 */
	@InjectView(R.id.ll_ticket)
	LinearLayout ticketLayout;

	/**
	 * 积分布局
	 */
	@InjectView(R.id.ll_score)
	LinearLayout scoreLayout;

	/**
	 * 积分按钮布局
	 */
	@InjectView(R.id.ll_myscore)
	LinearLayout myScoreLayout;

	/**
	 * 优惠券按钮
	 */
	@InjectView(R.id.rb_ticket)
	RadioButton ticketRadio;

	/**
	 * 积分按钮
	 */
	@InjectView(R.id.rb_score)
	RadioButton scoreRadio;

	/**
	 * 优惠券列表
	 */
	@InjectView(R.id.lv_ticket)
	XListView ticketList;

	/**
	 * 积分列表
	 */
	@InjectView(R.id.lv_score)
	XListView scoreList;

	/**
	 * 积分数
	 */
	@InjectView(R.id.tv_score)
	TextView scoreText;

	/**
	 * 优惠券empty的view
	 */
	@InjectView(R.id.tv_empty_content)
	TextView ticketEmptyText;

	/**
	 * 积分empty的view
	 */
	@InjectView(R.id.tv_empty_content1)
	TextView scoreEmptyText;

	/**
	 * 优惠券页数
	 */
	int couponPage;

	/**
	 * 积分页数
	 */
	int scorePage;

	/**
	 * 优惠券列表集合
	 */
	List<Coupon> coupons;

	/**
	 * 积分列表集合
	 */
	List<Score> scores;

	/**
	 * 优惠券适配器
	 */
	CouponAdapter couponAdapter;

	/**
	 * 积分适配器
	 */
	ScoreAdapter scoreAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_mywallet);
		// Injection must follow setContentView, because the required views are looked up in the
		// inflated layout and a missing one fails.
		ButterKnife.inject(this);
		super.onCreate(savedInstanceState);
		setTitleBar("我的钱包", "", true);
		// A missing wType extra defaults to 1 and opens the coupon tab; any other value, such as
		// 2, checks the score radio instead.
		int code = getIntent().getIntExtra("wType", 1);
		if (code == 1) {
			ticketRadio.setChecked(true);
		} else {
			scoreRadio.setChecked(true);
		}
		int score = getIntent().getIntExtra("myScore", 0);
		scoreText.setText(score + "");
		// Both counters start at 1, so the first two requests ask for page=1 of each list.
		couponPage = 1;
		scorePage = 1;
		loadCoupons();
		loadScores();
	}

	@Override
	public void initViews() {

	}

	@Override
	public void initListeners() {

		// Without a logged-in user, the login screen is opened and no adapters or list listeners
		// are installed.
		if (MainApp.user == null) {
			IntentUtil.startActivity(this, LoginActivity.class);
		} else {
			ticketRadio.setOnCheckedChangeListener(new WalletToggleListener(this));
			couponAdapter = new CouponAdapter(this, coupons);
			scoreAdapter = new ScoreAdapter(this, scores);
			ticketList.setAdapter(couponAdapter);
			scoreList.setAdapter(scoreAdapter);
			ticketList.setPullLoadEnable(true);
			ticketList.setPullRefreshEnable(true);
			ticketList.setXListViewListener(new WalletCouponPagingListener(this));
			scoreList.setPullLoadEnable(true);
			scoreList.setPullRefreshEnable(true);
			scoreList.setXListViewListener(new WalletScorePagingListener(this));
		}
	}

	/**
	 * 加载分页的积分数据
	 */
	final void loadScores() {
		String url = "https://api.service.example/wallet/score?page=" + scorePage;
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new ScoreResponseHandler(this),
				new ScoreErrorHandler(this), null, headers);
	}

	/**
	 * 加载分页优惠券的数据
	 */
	final void loadCoupons() {
		String url = "https://api.service.example/wallet/coupon?page=" + couponPage;
		// Coupon failures go to MyWalletRefreshCallback, while score failures use
		// ScoreErrorHandler.
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new CouponResponseHandler(this),
				new MyWalletRefreshCallback(this), null, headers);
	}

	/**
	 * 停止优惠券的加载动画
	 */
	public void stopCouponRefresh() {
		// The null check covers calls made after reset has cleared the bound fields.
		if (ticketList != null) {
			ticketList.stopRefresh();
			ticketList.stopLoadMore();
		}
	}

	/**
	 * 停止积分的加载动画
	 */
	public void stopScoreRefresh() {
		if (scoreList != null) {
			scoreList.stopRefresh();
			scoreList.stopLoadMore();
		}
	}

}
