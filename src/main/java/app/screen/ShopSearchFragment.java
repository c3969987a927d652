/*
 * Shop search screen with three dropdown filters (service category, area, sort) above a paged shop
 * list. initViews wires the views and adapters; the listener classes in this package write the
 * chosen codes straight into package-private fields and call loadShops. loadShops builds the
 * request URL from those fields and the current page. The circle-list request comes first: its
 * callback fills the area columns and resets every filter to its default before loading shops.
 * onResume reloads circles when the chosen or located city changes, and a manual location fix
 * passes through the activity's city check before the address is updated.
 */
package app.screen;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.order.SearchActivity;
import com.rentelor.beautycn.bean.Circle;
import com.rentelor.beautycn.bean.CityCircle;
import com.rentelor.beautycn.bean.ShopTO;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import app.adapter.CircleAdapter;
import app.adapter.CityCircleAdapter;
import app.adapter.ShopCardAdapter;
import app.util.AppPrefs;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.Utils;

public class ShopSearchFragment extends BaseListFragment implements
		View.OnClickListener, AMapLocationListener {
	//类别
	public enum ServiceType {
		/**
		 * Each constant becomes one entry of serviceCircles, in declaration order; its code is the
		 * id sent as the category in shop requests.
		 */
		TYPE_MF("1", "美发"), TYPE_MR("2", "美容"), TYPE_MJ("3", "美甲"), TYPE_ZY(
				"4", "足浴");

		private String code;
		private String label;

		ServiceType(String code, String label) {
			this.code = code;
			this.label = label;
		}
	}
	
	//排序
	private static enum SortOption {
		/**
		 * Entries become sortCircles in this order, so SORT_DEFAULT with code "0" is index 0 and
		 * matches the initial sortCode.
		 */
		SORT_DEFAULT("0", "智能排序"), SORT_NEAR("1", "离我最近"), SORT_COMMENT("2",
				"好评优先"), SORT_RESERVE("3", "人气最高"), SORT_PRICE("4", "人均消费");

		private String code;
		private String label;

		SortOption(String code, String label) {
			this.code = code;
			this.label = label;
		}
	}
	
	/**
	 * Current page of the shop list; onLoadMore raises it, and the callbacks roll it back when a
	 * later page is empty or fails.
	 */
	int page = 1;
	/**
	 * These defaults equal the codes of the first service and sort entries, "1" and "0".
	 */
	String serviceCode = "1";
	String sortCode = "0";
	
	/**
	 * cityIndex and areaIndex record the committed city and circle; tempCityIndex is the city
	 * being previewed in the area dropdown until a circle is picked.
	 */
	int cityIndex, tempCityIndex, areaIndex;
	//当前所在的tab，用来切换动作响应
	int selectedTab;
	/**
	 * Static, so the static block builds them once and every fragment instance shares them.
	 */
	static List<Circle> serviceCircles = new ArrayList<Circle>();
	static List<Circle> sortCircles = new ArrayList<Circle>();
	
	ShopCardAdapter shopAdapter;
	List<ShopTO> shops;
	
	/**
	 * areaAdapter shows the circles of the city picked in cityAdapter.
	 */
	CircleAdapter serviceAdapter = null, sortAdapter = null, areaAdapter;    
	CityCircleAdapter cityAdapter = null;

	Drawable arrowDown;
	private Drawable arrowUp;
	/**
	 * Created on the first startLocation call and released in onDestroy.
	 */
	private LocationManagerProxy locationManager;

	/**
	 * cityCode is the city in effect at the latest onResume; lastCityCode is the one circles were
	 * last loaded for, and any difference between them triggers a reload.
	 */
	private String cityCode;
	private String lastCityCode;
	TextView addressText;
	private RelativeLayout searchLayout, locateLayout;
	private ProgressBar locateProgress;
	
	private ListView cityList, areaList;
	LinearLayout areaPanel;
	TextView serviceTab, areaTab, sortTab;
	LinearLayout conditionLayout;
	ListView sortList, serviceList;
	//区域编号和商圈编号
	String areaCode, circleId;
	/**
	 * Holds -1 until a sort or area choice sets it; it fills the distance part of the first URL
	 * form.
	 */
	int distanceId;
	
	static {
		// The lists are filled in enum order, so index 0 of each is the default that the circle
		// callback restores.
		ServiceType[] types = ServiceType.values();
		for (ServiceType type : types) {
			Circle circle = new Circle();
			circle.id = type.code;
			circle.circleName = type.label;
			serviceCircles.add(circle);
		}		
		SortOption[] sorts = SortOption.values();
		for (SortOption sort : sorts) {
			Circle circle = new Circle();
			circle.id = sort.code;
			circle.circleName = sort.label;
			sortCircles.add(circle);
		}		
	}
	
	/**
	 * bindViews must run before initAdapters, which attaches adapters and listeners to the views
	 * it finds. The circle request is sent here; its callback later resets the filters and loads
	 * the first page of shops.
	 */
	@Override
	protected void initViews(LayoutInflater inflater, ViewGroup container) {
		rootView = inflater.inflate(R.layout.common_shop_search, container, false);
		activity.titleEnabled = true;
		activity.init(rootView);
		bindViews(rootView);
		initAdapters();		
		loadCircles();

		shops = new ArrayList<ShopTO>();
		shopAdapter = new ShopCardAdapter(activity, shops);
		bindAdapter(shopAdapter);
		
		// lastCityCode starts as the located city code; onResume compares its chosen code against
		// this value.
		lastCityCode = cityCode = AppPrefs.getString("adcode", activity);
		addressText.setText(AppPrefs.getString("address", activity));
		MainApp.getInstance().sendLog(activity, "0011", "");
		distanceId = -1;
	}
	
	private void initAdapters() {
		// Bounds are set because setCompoundDrawables draws nothing for a drawable without bounds.
		arrowDown = getResources().getDrawable(R.drawable.ic_arrow_down_red);
		arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(),
				arrowDown.getMinimumHeight());
		arrowUp = getResources().getDrawable(R.drawable.ic_arrow_up_red);
		arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(),
				arrowUp.getMinimumHeight());

		conditionLayout.setOnClickListener(this);
		serviceTab.setOnClickListener(this);
		areaTab.setOnClickListener(this);
		sortTab.setOnClickListener(this);

		serviceAdapter = new CircleAdapter(activity, serviceCircles,
				R.layout.adapter_search_noimg_item);
		serviceList.setAdapter(serviceAdapter);
		
		sortAdapter = new CircleAdapter(activity, sortCircles,
				R.layout.adapter_search_noimg_item);
		sortList.setAdapter(sortAdapter);
		
		cityAdapter = new CityCircleAdapter(activity, new ArrayList<CityCircle>(),
				R.layout.adapter_search_withimg_item, false);
		cityList.setAdapter(cityAdapter);
		// Starts with the first city highlighted, matching what the circle callback selects.
		cityAdapter.setSelectedPosition(0);
		
		areaAdapter = new CircleAdapter(activity, new ArrayList<Circle>(),
				R.layout.adapter_search_noimg_item);
		areaList.setAdapter(areaAdapter);

		// Each dropdown list gets its own listener class; each listener holds this fragment and
		// writes its fields directly.
		serviceList.setOnItemClickListener(new CircleItemClickListener(this));
		cityList.setOnItemClickListener(new CityItemClickListener(this));
		areaList.setOnItemClickListener(new DistrictItemClickListener(this));
		sortList.setOnItemClickListener(new SortItemClickListener(this));
		
		locateLayout.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		listView.setOnItemClickListener(new ShopItemClickListener(this));
	}

	protected void bindViews(View root) {
		listView = (XListView) root.findViewById(R.id.lv_list);
		searchLayout = (RelativeLayout) root.findViewById(R.id.rl_search);
		locateLayout = (RelativeLayout) root.findViewById(R.id.rl_dingwei);
		addressText = (TextView) root.findViewById(R.id.tv_addr);
		locateProgress = (ProgressBar) root.findViewById(R.id.pb_loc);
		locateProgress.setVisibility(View.GONE);
		
		serviceTab = (TextView) root.findViewById(R.id.Shoplist_title_textbtn1);
		areaTab = (TextView) root.findViewById(R.id.Shoplist_title_textbtn2);
		sortTab = (TextView) root.findViewById(R.id.Shoplist_title_textbtn3);
		conditionLayout = (LinearLayout) root.findViewById(R.id.ll_condition);
		areaPanel = (LinearLayout) root.findViewById(R.id.Shoplist_mainlist1);
		serviceList = (ListView) root.findViewById(R.id.Shoplist_onelist);
		cityList = (ListView) root.findViewById(R.id.Shoplist_twolist1);
		areaList = (ListView) root.findViewById(R.id.Shoplist_twolist2);	
		sortList = (ListView) root.findViewById(R.id.Shoplist_threelist);
	}
	
	/**
	 * reset clears the shown shops and shows loading only on page 1. Refresh and load-more pass
	 * false and keep the current rows until the response arrives.
	 */
	void loadShops(boolean reset) {
		if (page == 1 && reset) {
			shopAdapter.setShops(null);
			shopAdapter.notifyDataSetChanged();
			showLoading();
		}
		// A manually chosen city code wins; the located code is the fallback.
		String code = AppPrefs.getString("setCode", activity);
		if (Utils.isEmpty(code)) {
			code = AppPrefs.getString("adcode", activity);
		}
		String url;
		// circleId is checked first, so areaCode is only read once a circle has been picked. With
		// no circle, or with the "-1" area, the first URL form searches by distanceId. Otherwise
		// the second form sends area and circle, with the distance fixed at -1.
		if (circleId == null || areaCode.equals("-1")) {
			url = String.format("http://api.salon.example/shop/near/get/c/%1$s/cat/%2$s/s/%3$s/d/%4$d?page=%5$d", code, 
					serviceCode, sortCode, distanceId, page);
			//若已保存经纬度，则附带在请求中
			float lat = AppPrefs.getFloat("latitude", 0, activity);
			float lng = AppPrefs.getFloat("longitude", 0, activity);
			// 0 is the default for a missing preference, so coordinates are appended only when
			// both were saved as non-zero.
			if (lat != 0 && lng != 0) {
				url += "&lat=" + lat + "&lng=" + lng;
			}
		} else {
			url = String.format("http://api.salon.example/shop/city/get/c/%1$s/cat/%2$s/s/%3$s/d/-1?page=%4$d&area=%5$s&circle=%6$s", code, 
					serviceCode, sortCode, page, areaCode, circleId);
		}
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new ShopListResponseCallback(this),
				new ShopListErrorCallback(this), null, params);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts at page 1 without clearing the rows first.
		page = 1;
		loadShops(false);
	}

	@Override
	public void onLoadMore() {
		// The callbacks undo this increment if the page comes back empty or fails.
		page++;
		loadShops(false);
	}

	@Override
	public void onClick(View v) {
		// All three dropdowns are closed first, so at most one is open after the click.
		serviceTab.setCompoundDrawables(null, null, arrowDown, null);
		serviceList.setVisibility(View.GONE);
		sortTab.setCompoundDrawables(null, null, arrowDown, null);
		sortList.setVisibility(View.GONE);
		areaTab.setCompoundDrawables(null, null, arrowDown, null);
		areaPanel.setVisibility(View.GONE);

		switch (v.getId()) {
		case R.id.Shoplist_title_textbtn1:
			// Tapping the open tab again closes it; selectedTab holds the view id of the open tab,
			// or 0 when none is open. For example, with service open, tapping sort closes service
			// above and opens sort, leaving selectedTab at the sort tab id.
			if (selectedTab == R.id.Shoplist_title_textbtn1) {
				serviceTab.setCompoundDrawables(null, null, arrowDown, null);
				serviceList.setVisibility(View.GONE);
				selectedTab = 0;
			} else {
				serviceTab.setCompoundDrawables(null, null, arrowUp, null);
				serviceList.setVisibility(View.VISIBLE);
				serviceAdapter.notifyDataSetChanged();
				selectedTab = R.id.Shoplist_title_textbtn1;
			}
			break;

		case R.id.Shoplist_title_textbtn2:
			if (selectedTab == R.id.Shoplist_title_textbtn2) {
				areaTab.setCompoundDrawables(null, null, arrowDown, null);
				areaPanel.setVisibility(View.GONE);
				selectedTab = 0;
			} else {
				areaTab.setCompoundDrawables(null, null, arrowUp, null);
				areaPanel.setVisibility(View.VISIBLE);
				areaAdapter.notifyDataSetChanged();
				selectedTab = R.id.Shoplist_title_textbtn2;
			}
			break;

		case R.id.Shoplist_title_textbtn3:
			if (selectedTab == R.id.Shoplist_title_textbtn3) {
				sortTab.setCompoundDrawables(null, null, arrowDown, null);
				sortList.setVisibility(View.GONE);
				selectedTab = 0;
			} else {
				sortTab.setCompoundDrawables(null, null, arrowUp, null);
				sortList.setVisibility(View.VISIBLE);
				sortAdapter.notifyDataSetChanged();
				selectedTab = R.id.Shoplist_title_textbtn3;
			}
			break;

		// 地址定位
		case R.id.rl_dingwei:
			locateProgress.setVisibility(View.VISIBLE);
			selectedTab = 0;
			startLocation();
			break;

		// Tapping the condition layout itself closes every dropdown.
		case R.id.ll_condition:
			selectedTab = 0;
			break;

		// Opens the search screen with "searchTyp" 1 and closes the dropdowns.
		case R.id.rl_search:
			Bundle b = new Bundle();
			b.putInt("searchTyp", 1);
			IntentUtil.startActivity(activity, SearchActivity.class, b);
			selectedTab = 0;

			MainApp.getInstance().sendLog(activity, "7011", "");
			break;
		}
		// The condition layout is shown exactly while some dropdown is open.
		if (selectedTab == 0) {
			conditionLayout.setVisibility(View.GONE);
		} else {
			conditionLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Uses the same city-code choice as loadShops. Success goes to CircleListCallback, which
	 * resets the filters and loads shops; failure goes to CircleErrorCallback. Package access lets
	 * AddressLocationListener call it after a location check.
	 */
	final void loadCircles() {
		String code = AppPrefs.getString("setCode", activity);
		if (Utils.isEmpty(code)) {
			code = AppPrefs.getString("adcode", activity);
		}
		String url = String.format("http://api.salon.example/message/circle/%1$s/list", code);
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new CircleListCallback(this), 
				new CircleErrorCallback(this), null, params);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Showing a hidden fragment does not call onResume, so it is called here to refresh the
		// city.
		if (!hidden) {
			onResume();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//未手动选择城市时显示定位地址，否则显示所选城市
		if (Utils.isEmpty(AppPrefs.getString("setCode", activity))) {
			cityCode = AppPrefs.getString("adcode", activity);
			addressText.setText(AppPrefs.getString("address", activity));
		} else {
			cityCode = AppPrefs.getString("setCode", activity);
			addressText.setText(AppPrefs.getString("setCity", activity));
		}
		// Only a change of city clears the list and reloads circles; the circle callback then
		// resets the filters and loads page 1.
		if (!lastCityCode.equals(cityCode)) {
			lastCityCode = cityCode;
            shopAdapter.setShops(null);
            shopAdapter.notifyDataSetChanged(); 
            loadCircles();
		}
	}

	public void startLocation() {
		// The proxy is made once with GPS enabled; later calls reuse it.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(activity);
			locationManager.setGpsEnable(true);
		}
		// This fragment receives the fixes through onLocationChanged(AMapLocation).
		locationManager.requestLocationData("lbs",
				-1, 15, this);
	}

	@Override
	public void onLocationChanged(AMapLocation loc) {
		// The activity handles the fix first, then checks the city and calls
		// AddressLocationListener to update the address.
		locateProgress.setVisibility(View.GONE);
		activity.onLocationChanged(loc);
		activity.checkCityChange(new AddressLocationListener(this));
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onDestroy() {
		// Updates are removed and the proxy destroyed before super.onDestroy; nulling the field
		// lets a later startLocation create a new proxy.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
			locationManager = null;
		}
		super.onDestroy();
	}
}
