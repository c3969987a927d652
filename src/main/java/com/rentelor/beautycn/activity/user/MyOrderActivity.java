/*
 * Hosts the order list as three swipeable tabs tied to a tab strip, each tab holding an
 * OrderListFragment built with its own status code. When no user is logged in, the login screen is
 * started while listeners are set up. A later result with request code 100 closes this screen if
 * there is still no user.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.screen.OrderListFragment;
import app.util.IntentUtil;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.view.PagerSlidingTabStrip;

/**
 * 预约订单
 * 
 */
public class MyOrderActivity extends BaseActivity {
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	/**
	 * Order matters: positions 0, 1 and 2 map to the cases in getItem, and the adapter's page
	 * count comes from this array's length.
	 */
	String[] tabTitles = { "全部", "未支付", "已支付" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_myorder);
		super.onCreate(savedInstanceState);
		this.setTitleBar("预约订单", "", true);
	}

	@Override
	public void initViews() {
		viewPager = (ViewPager) this.findViewById(R.id.pager);
		tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.tabs);

		viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager(), tabTitles));

		tabStrip.setViewPager(viewPager);
		tabStrip.setIndicatorColorResource(R.color.bg_system);
		tabStrip.setSelectedTextColorResource(R.color.bg_system);
		tabStrip.setShouldExpand(true);
	}

	@Override
	public void initListeners() {
		
		if(MainApp.user == null) {
			IntentUtil.startActivity(this, LoginActivity.class);
		}
		
	}
	
	@Override
	public View.OnClickListener createRetryListener() {
		return null;
	}

	/**
	 * Cached per tab so repeated getItem calls for one position return the same fragment; tabs 0,
	 * 1 and 2 are built with the codes "-1", "0" and "1".
	 */
	OrderListFragment allOrdersFragment, unpaidFragment, paidFragment;

	public class OrderPagerAdapter extends FragmentPagerAdapter {
		String[] titles;

		public OrderPagerAdapter(FragmentManager fm, String[] titles) {
			super(fm);
			this.titles = titles;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment ret = null;

			// A position outside 0 to 2 matches no case and returns null, so any added title needs
			// a matching case here.
			switch (position) {
			case 0:
				if (allOrdersFragment == null) {
					allOrdersFragment = OrderListFragment.newInstance("-1");
				}
				ret = allOrdersFragment;
				break;
			case 1:
				if (unpaidFragment == null) {
					unpaidFragment = OrderListFragment.newInstance("0");
				}
				ret = unpaidFragment;
				break;
			case 2:
				if (paidFragment == null) {
					paidFragment = OrderListFragment.newInstance("1");
				}
				ret = paidFragment;
				break;
			}

			return ret;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request code 100 is handled; if no user is set after that result, the screen closes
		// instead of showing orders.
		switch (requestCode) {
		case 100:
			if(MainApp.user == null) {
				finish();
			}
			break;
		}

	}
}
