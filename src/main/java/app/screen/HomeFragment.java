/*
 * Home screen showing a pull-to-refresh list of activities for the current city. A header holds a
 * banner carousel and shortcut blocks, and a footer links to the full list. initViews inflates the
 * views, wires the listener classes of this package and starts the first load. Each load also
 * fetches the banner types, whose result reaches bannerView, types and bannerUrls through
 * package-visible fields. The city code comes from preferences: a manually set "setCode" wins over
 * "adcode", and onResume reloads when that code changed.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Morning;
import com.rentelor.beautycn.bean.Type;
import com.rentelor.beautycn.view.ImageCycleView;

import app.adapter.MorningAdapter;
import app.util.AppPrefs;
import app.util.IntentUtil;
import app.util.NetworkUtil;
import app.util.RequestHelper;
import app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class HomeFragment extends BaseListFragment {
	private View mainView;
	private LinearLayout nearShopLayout;
	private LinearLayout nearDesignerLayout;
	private LinearLayout customHairLayout;
	private LinearLayout hairStyleLayout;
	ImageCycleView bannerView;
	/**
	 * Built at field init with this fragment; it loads carousel images and resolves taps against
	 * types by position.
	 */
	ImageCycleView.ImageCycleListener bannerListener = new TypeBannerListener(this);

	MorningAdapter activityAdapter;
	List<Morning> activityList;
	ArrayList<String> bannerUrls;
	ArrayList<Type> types;
	private TextView locationView;
	/**
	 * City code the shown list was loaded for; onResume compares it with pendingCode to decide
	 * whether to reload.
	 */
	private String currentCode;
	private String pendingCode;
	private View moreView;
	
	@Override
	public void initViews(LayoutInflater inflater, ViewGroup container) {
		rootView = inflater.inflate(R.layout.fragment_index_actionbar, container, false);
		mainView = inflater.inflate(R.layout.fragment_index_main, null);
		moreView = inflater.inflate(R.layout.fragment_index_more, null);
		activity.titleEnabled = true;
		activity.showTitle(rootView);
		activity.setTitleBar("靓丽预约", "", false);

		bindViews(rootView);
		bindListeners();
		// 活动列表
		activityList = new ArrayList<Morning>();
		activityAdapter = new MorningAdapter(activity, activityList, R.layout.adapter_activity_item);
		listView.setAdapter(activityAdapter);
		listView.setXListViewListener(this);

		listView.setPullRefreshEnable(true);
		// Load-more is off because only page 1 is requested; the footer view opens the full list
		// instead.
		listView.setPullLoadEnable(false);
		AppPrefs.saveString("setCode", "", activity); // 重启APP后，使用手动选定城市的标志
		// Both codes start equal, so the first onResume reloads only if the preferences changed in
		// between.
		currentCode = pendingCode = AppPrefs.getString("adcode", activity);
		locationView.setText(AppPrefs.getString("city", activity));
		loadActivities(currentCode);
		
	}

	private void bindViews(View rootView) {
		locationView = (TextView) rootView.findViewById(R.id.tv_location);
		listView = (XListView) rootView.findViewById(R.id.lv_activity);
		listView.setDivider(null);
		// Header and footer are added here, before setAdapter in initViews, which older ListView
		// versions require; list positions are therefore shifted by the header.
		listView.addHeaderView(mainView);
		listView.addFooterView(moreView);
		bannerView = (ImageCycleView) mainView.findViewById(R.id.ad_view);
		nearShopLayout = (LinearLayout) mainView.findViewById(R.id.ll_near_shop);
		nearDesignerLayout = (LinearLayout) mainView.findViewById(R.id.ll_near_designer);
		customHairLayout = (LinearLayout) mainView.findViewById(R.id.ll_custom_hair);
		hairStyleLayout = (LinearLayout) mainView.findViewById(R.id.ll_hair_style);
		// The banner is at least a third of the screen height, for example 640 px on a 1920 px
		// screen.
		bannerView.setMinimumHeight(IntentUtil.getScreenHeight(activity)/3);
	}

	void bindListeners() {
		listView.setOnItemClickListener(new ActivityItemClickListener(this));
		nearShopLayout.setOnClickListener(new NearShopClickListener(this));
		nearDesignerLayout.setOnClickListener(new NearDesignerClickListener(this));
		customHairLayout.setOnClickListener(new HairVolumeClickListener(this));
		hairStyleLayout.setOnClickListener(new HairStyleClickListener(this));
		locationView.setOnClickListener(new CityClickListener(this));
		moreView.setOnClickListener(new MorningClickListener(this));
	}

	@Override
	public void onRefresh() {
		// A pull-refresh reloads the same city and also fetches the banner types again.
		loadActivities(currentCode);
	}

	private void loadActivities(String currentCode) {
		// When offline, no request is sent; the refresh animation stops and a network error toast
		// is shown.
		if (!NetworkUtil.isNetworkAvailable(activity)) {
			stopRefresh();
			activity.showToast(getText(R.string.str_sys_network_error).toString());
		} else {
			loadTypes();
			String url = "https://api.example/activity/new/c/" + currentCode + "/get?page=1&type=1";
			float latitude = AppPrefs.getFloat("latitude", 0f, activity);
			float longitude = AppPrefs.getFloat("longitude", 0f, activity);
			// Coordinates are appended only when both are nonzero, and 0 is the default for a
			// missing value. For example, lat 31.2 with lng 0 sends neither.
			if (0 != latitude && 0 != longitude) {
				url += "&lat=" + latitude + "&lng=" + longitude;
			}
			// Shows the loading state only if bindAdapter has created the EmptyLayout.
			this.showLoading();
			// The list request runs alongside the banner request from loadTypes. On failure it
			// goes through RequestErrorCallback to onRequestError.
			RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new MorningLoadListener(this), new RequestErrorCallback(this),null,params);
		}
	}

	// 加载轮播图的分类
	private void loadTypes() {
		String url = "https://api.example/activity/types";
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new TypeListResponseHandler(this),new BannerErrorCallback(this), null, params);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding or showing a fragment does not itself pause or resume it, so the calls are
		// forwarded here to pause the banner and recheck the city.
		if (hidden) {
			this.onPause();
		} else {
			this.onResume();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		bannerView.startScroll();
		// An empty "setCode" means no manual choice, so the located "adcode" and "city" are used;
		// otherwise the manual city wins.
		if(Utils.isEmpty(AppPrefs.getString("setCode", activity))){
			pendingCode = AppPrefs.getString("adcode", activity);
			locationView.setText(AppPrefs.getString("city", activity));
		}else{
			pendingCode=AppPrefs.getString("setCode", activity);
			locationView.setText(AppPrefs.getString("setCity", activity));
		}
		// Reload only when the city changed. For example, currentCode "A" and a manual choice "B"
		// give pendingCode "B": the list is cleared, then loadActivities("B") runs.
		if(!currentCode.equals(pendingCode)){
			currentCode = pendingCode;
			activity.showLongToast("正在刷新……");
			activityAdapter.setMornings(null);
			activityAdapter.notifyDataSetChanged();
			loadActivities(currentCode);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The carousel stops scrolling while the screen is paused and restarts in onResume.
		bannerView.pauseScroll();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		bannerView.pauseScroll();
	}
}
