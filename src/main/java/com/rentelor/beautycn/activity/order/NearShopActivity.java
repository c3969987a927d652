/*
 * Lists nearby shops in one fixed category in an XListView backed by ShopCardAdapter, one page at
 * a time. onCreate asks for a location and loads page 1 from the stored city code and coordinates.
 * Refresh resets currentPage to 1 and load-more increments it, and both then call loadShops. A
 * location update refreshes the list only when the stored adcode changes.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ShopCardAdapter;
import app.util.AppPrefs;
import app.util.RequestHelper;
import app.util.Utils;

import com.amap.api.location.AMapLocation;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.ShopTO;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class NearShopActivity extends BaseActivity {

	private RelativeLayout rl_dingwei;
	private TextView tv_addr;

	ProgressBar pb_loc;


	private RelativeLayout rl_search;

	ShopCardAdapter adapter;
	List<ShopTO> shops;

	int currentPage = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.common_shop_search);
		super.onCreate(savedInstanceState);

		requestLocation();

		shops = new ArrayList<ShopTO>();
		adapter = new ShopCardAdapter(this, shops);
		setListAdapter(adapter);
		listView.setOnItemClickListener(new NearShopItemClickListener(this));

		currentPage = 1;

		loadShops();
	}

	@Override
	public void initViews() {
		listView = (XListView) findViewById(R.id.lv_list);

		// The filter bar is hidden, and the search box is resized to full width and 30 dp high,
		// with margins of 47, 6, 10 and 6 dp.
		LinearLayout conditionlinearlayout = (LinearLayout) findViewById(R.id.conditionlinearlayout);
		conditionlinearlayout.setVisibility(View.GONE);
		rl_search = (RelativeLayout) findViewById(R.id.rl_search);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(this, 30));
		params.setMargins(Utils.dpToPx(this, 47),
				Utils.dpToPx(this, 6),
				Utils.dpToPx(this, 10),
				Utils.dpToPx(this, 6));
		rl_search.setLayoutParams(params);
		TextView tv_searchtext = (TextView) findViewById(R.id.tv_searchtext);
		tv_searchtext.setText("输入门店名称");

		rl_dingwei = (RelativeLayout) findViewById(R.id.rl_dingwei);
		tv_addr = (TextView) findViewById(R.id.tv_addr);
		pb_loc = (ProgressBar) findViewById(R.id.pb_loc);
		pb_loc.setVisibility(View.GONE);
	}

	@Override
	public void initListeners() {

		tv_addr.setText(AppPrefs.getString("address",this));

		rl_dingwei.setOnClickListener(new com.rentelor.beautycn.activity.order.NearShopBookClickListener(
				this));

		rl_search.setOnClickListener(new NearShopSearchListener(this));

	}

	private String shopcat = "1";

	private void loadShops() {

		String cityCode = AppPrefs.getString("setCode", this);
		if (Utils.isEmpty(cityCode)) {
			cityCode = AppPrefs.getString("adcode",this);
		}

		// The path fixes cat to shopcat ("1"), s to 1 and d to -1, so page 3 gives
		// ".../near/get/c/<cityCode>/cat/1/s/1/d/-1?page=3".
		String url = "http://api.salonapp.example/shop/near/get/c/"

				+ cityCode + "/cat/" + shopcat + "/s/"
				+ 1
				+ "/d/" + -1 + "?page=" + currentPage;

		float latitude = AppPrefs.getFloat("latitude", 0, this);

		float longitude = AppPrefs.getFloat("longitude", 0, this);

		// Coordinates are appended only when both stored values are non-zero, because 0 is what a
		// missing value reads as.
		if (latitude != 0 && longitude != 0)
			url += "&lat=" + latitude + "&lng=" + longitude;

		showLoading();

		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new NearShopLoadCallback(this),
				new NearShopErrorCallback(this),
				null, headers);
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		loadShops();
	}

	@Override
	public void onLoadMore() {
		currentPage++;
		loadShops();
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// The adcode is read before super.onLocationChanged and compared afterwards, so a
		// successful update reloads the list only if the stored adcode differs.
		String lastCode = AppPrefs.getString("adcode", this);
		// super.onLocationChanged runs for every update here, failed ones included.
		super.onLocationChanged(amapLocation);

		if (amapLocation != null
				&& amapLocation.getAMapException() != null
				&& amapLocation.getAMapException().getErrorCode() == 0) {
			tv_addr.setText(amapLocation.getAddress());
			pb_loc.setVisibility(View.GONE);

			if (!AppPrefs.getString("adcode", this).equals(lastCode)) {
				onRefresh();
			}
		}
	}
}
