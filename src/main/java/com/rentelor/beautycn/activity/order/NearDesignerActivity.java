/*
 * Lists designers near the user in a RecyclerView with swipe refresh, one page at a time. The sort
 * order is picked in a popup that opens from the title action. onCreate asks for a location and at
 * once loads page 1 from the stored city code and coordinates; a successful location update later
 * shows the address and reloads from page 1. Paging, refresh and sort changes all end in
 * loadDesigners. Its result and error listeners take this activity and share its package-private
 * fields currentPage, sortType, adapter and designerList.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.DesignerNearAdapter;
import app.util.AppPrefs;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.Utils;

import com.amap.api.location.AMapLocation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerTO;

import java.util.ArrayList;
import java.util.List;

public class NearDesignerActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout rl_dingwei;
	private TextView tv_addr;
	private ProgressBar pb_loc;
	private RelativeLayout rl_search;

	int currentPage = 1;

	int sortType = 1;

	private PopupWindow popup;

	SwipyRefreshLayout mSwipeLayout;
	private RecyclerView rv_advisory;
	DesignerNearAdapter adapter;
	List<DesignerTO> designerList;
	boolean isListView = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.designer_near);
		super.onCreate(savedInstanceState);

		setTitleBar("", "距离", true);

		// The first load does not wait for this request; it uses whatever location is already
		// stored.
		requestLocation();


		designerList = new ArrayList<DesignerTO>();

		adapter = new DesignerNearAdapter(this, designerList, isListView);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		rv_advisory.setHasFixedSize(true);
		rv_advisory.setLayoutManager(mLayoutManager);
		rv_advisory.setAdapter(adapter);

		adapter.setOnItemClickListener(new NearDesignerItemListener(this));


		mSwipeLayout.setOnRefreshListener(new NearDesignerRefreshListener(this));

		currentPage = 1;
		loadDesigners();
	}

	@Override
	public void initViews() {
		mSwipeLayout = (SwipyRefreshLayout) findViewById(R.id.sr_refresh);
		rv_advisory = (RecyclerView) findViewById(R.id.rv_advisory);

		rl_search = (RelativeLayout) findViewById(R.id.rl_search);

		rl_dingwei = (RelativeLayout) findViewById(R.id.rl_dingwei);
		tv_addr = (TextView) findViewById(R.id.tv_addr);
		pb_loc = (ProgressBar) findViewById(R.id.pb_loc);
		pb_loc.setVisibility(View.GONE);
	}

	@Override
	public void initListeners() {
		tv_addr.setText(AppPrefs.getString("address",this));
		rl_dingwei.setOnClickListener(this);
		rl_search.setOnClickListener(this);

	}

	final void loadDesigners() {
		// A city code stored under "setCode" wins, and "adcode" is used only when that one is
		// empty.
		String cityCode = AppPrefs.getString("setCode", this);
		if (Utils.isEmpty(cityCode)) {
			cityCode = AppPrefs.getString("adcode",this);
		}

		String url = "http://api.salonapp.example/user/designer/near/c/" + cityCode
				+ "?page=" + currentPage + "&sortType=" + sortType;
		float latitude = AppPrefs.getFloat("latitude", 0, this);
		float longitude = AppPrefs.getFloat("longitude", 0, this);
		// A missing coordinate reads as 0, so coordinates are added only when both are non-zero.
		// For example, page 2, sort 1 and 30.5/120.1 give "?page=2&sortType=1&lat=30.5&lng=120.1".
		if (latitude != 0 && longitude != 0)
			url +=
					"&lat=" + latitude + "&lng=" + longitude;
		showLoading();

		// Footer state 1 is set only for follow-up pages; a first-page load leaves the footer
		// alone.
		if (currentPage > 1)
			adapter.setFooterState(1);

		RequestHelper.get(MainApp.getInstance().getRequestQueue(),
				url,
				new NearDesignerLoadListener(this),
				new NearDesignerErrorListener(this),
				null, headers);
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		loadDesigners();
	}

	@Override
	public void onLoadMore() {
		currentPage++;
		loadDesigners();
		MainApp.getInstance().sendLog(this, "8010", "");
	}

	@Override
	public void onTitleActionClick() {
		showSortPopup();
	}


	private void showSortPopup() {
		// A view is inflated on every call but used only when the popup is first built; later
		// calls show the same popup with its existing listeners.
		View popView = ((LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.pop_near_designer, null);

		if (popup == null) {
			popup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			popup.setAnimationStyle(R.style.anim_down_in_and_out);
			LinearLayout ll_distance = (LinearLayout) popView
					.findViewById(R.id.ll_distance);
			LinearLayout ll_mingci = (LinearLayout) popView
					.findViewById(R.id.ll_mingci);
			LinearLayout ll_yycount = (LinearLayout) popView
					.findViewById(R.id.ll_yycount);

			// Setting a background drawable along with outside-touchable and focusable lets a
			// touch outside the popup close it.
			popup.setBackgroundDrawable(new BitmapDrawable());
			popup.setOutsideTouchable(true);
			popup.setFocusable(true);
			popup.update();

			ll_distance.setOnClickListener(new DistanceSortClickListener(this));
			ll_mingci.setOnClickListener(new NameSortClickListener(this));
			ll_yycount.setOnClickListener(new BookingSortClickListener(this));
		}

		// The popup is placed at the top-right of the window holding rl_search, 10 px in from the
		// edge and 70 dp down.
		popup.showAtLocation(rl_search, (Gravity.TOP| Gravity.RIGHT),10, Utils.dpToPx(this, 70));



	}

	private void dismissPopup() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}

	/**
	 * Changing the sort starts again from page 1 before reloading, then closes the popup.
	 */
	void setSortType(int sortType) {
		this.sortType = sortType;
		currentPage = 1;
		loadDesigners();
		dismissPopup();
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// An update counts only when its exception object exists with error code 0. Otherwise
		// nothing happens, super.onLocationChanged is not called and the progress bar stays as it
		// is.
		if (amapLocation != null
				&& amapLocation.getAMapException() != null
				&& amapLocation.getAMapException().getErrorCode() == 0) {
			super.onLocationChanged(amapLocation);
			tv_addr.setText(amapLocation.getAddress());
			pb_loc.setVisibility(View.GONE);


			   onRefresh();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_dingwei:
			// The progress bar shown here is hidden again only by a successful location update.
			pb_loc.setVisibility(View.VISIBLE);
			requestLocation();
			MainApp.getInstance().sendLog(this, "8009", "");
			break;
		case R.id.rl_search: {
			Bundle bundle = new Bundle();
			bundle.putInt("searchTyp", 2);
			IntentUtil.startActivity(this, SearchActivity.class, bundle);
			MainApp.getInstance().sendLog(this, "8011", "");
		}
			break;

		default:
			break;
		}
	}
}
