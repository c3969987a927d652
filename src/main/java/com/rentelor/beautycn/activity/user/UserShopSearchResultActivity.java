/*
 * Shows the shops matching a phone number and shop name passed in the intent, as a paged list with
 * distance and sort filters and optional location coordinates. Every load goes through
 * requestShops. loadShops takes a result string, parses one page and merges it into shops before
 * rebinding the list. The page field is shared: refresh, filter and location loads reset it to 1,
 * load-more increments it, and loadShops steps it back when a later page comes back empty. Tapping
 * a shop first checks its member card at a separate service.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.ShopTO;

import app.adapter.ShopListAdapter;
import app.booking.BookingPaths;
import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class UserShopSearchResultActivity extends BaseActivity {

	private ShopListAdapter adapter;
	private String phone;
	private String keyword;

	/**
	 * Sent as the /d/ segment of the shop query; onDistanceSelected replaces it with a value from
	 * BookingPaths.distanceValues.
	 */
	private int distanceType = -1;// 距离不限
	/**
	 * Sent as the /s/ segment of the shop query; onSortSelected replaces it with a value from
	 * BookingPaths.sortValues.
	 */
	private String sortType = "1";
	PopupWindow popupWindow;
	/**
	 * Current page, starting at 1; onRefresh, onLoadMore, the filter and location loads, and
	 * loadShops all read or change it.
	 */
	int page = 1;
	/**
	 * Starts as an empty list so the adapter built in onCreate has a list; loadShops later
	 * replaces or extends it.
	 */
	private List<ShopTO> shops = new ArrayList<ShopTO>();

	/**
	 * Sent as the /cat/ segment of the shop query; nothing in this class changes it.
	 */
	private String category = "-1";// 品类不限

	TextView distanceText;// 距离
	TextView orderStateText;// 营业
	private TextView addressText;// 定位
	private LinearLayout orderStateLayout;// 营业时间布局
	private LinearLayout distanceLayout;// 距离布局
	private RelativeLayout locateLayout;// locationViewGroup
	ProgressBar locateProgress;// locationProgress
	ImageView locateIcon;// loactionImage

	private LinearLayout popupView;
	private ListView popupListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_shop_search_result);
		super.onCreate(savedInstanceState);
		setTitleBar("搜索门店会员卡", "", true);
		adapter = new ShopListAdapter(this, shops);
		setListAdapter(adapter);
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				phone = bundle.getString("phone");
				keyword = bundle.getString("keyword");
			}
		}

		// Both extras are required; if either is missing or empty the screen closes with a toast
		// instead of loading.
		if (isEmpty(phone) || isEmpty(keyword)) {
			showLongToast("手机号或门店名不存在，请填写");
			finishWithAnimation();
		} else {
			onRefresh();
		}
	}

	@Override
	public void initViews() {
		listView = (XListView) findViewById(R.id.shopList);
		distanceText = (TextView) findViewById(R.id.shopDistance);
		orderStateText = (TextView) findViewById(R.id.shopOrderState);
		addressText = (TextView) findViewById(R.id.shopAddr);
		orderStateLayout = (LinearLayout) findViewById(R.id.llShopOrderState);
		distanceLayout = (LinearLayout) findViewById(R.id.llShopDistance);
		locateLayout = (RelativeLayout) findViewById(R.id.rl_dingwei);
		locateProgress = (ProgressBar) findViewById(R.id.pb_loc);
		locateIcon = (ImageView) findViewById(R.id.iv_loc);
		// The location spinner starts hidden with the icon shown in its place, the same state
		// onLocationChanged restores after a fix.
		locateProgress.setVisibility(View.GONE);
		locateIcon.setVisibility(View.VISIBLE);
	}

	@Override
	public void initListeners() {
		distanceLayout.setOnClickListener(new FilterTabClickListener(this));
		orderStateLayout.setOnClickListener(new SortTabClickListener(this));
		distanceText.setText("不限");
		// The stored address is preferred, with the stored city as a fallback when no address has
		// been saved.
		if (!Utils.isEmpty(AppPrefs.getString("address", this))) {
			addressText.setText(AppPrefs.getString("address", this));
		} else {
			addressText.setText(AppPrefs.getString("city", this));
		}
		locateLayout.setOnClickListener(new ShowListClickListener(this));
	}

	/**
	 * Checks the tapped shop's member card. The query carries the current user's id, the shop id
	 * and the phone from the search, and MemberCardCheckCallback handles the reply while a loading
	 * hint is shown.
	 */
	final class ShopItemClickListener implements AdapterView.OnItemClickListener {
		final UserShopSearchResultActivity activity = UserShopSearchResultActivity.this;

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			// A row with id -1 has no shop behind it and is ignored.
			if (id != -1) {
				ShopTO shop = (ShopTO) adapterView.getItemAtPosition(position);
				if (shop != null) {
					showDataLoadingHint();
					String url = "http://m.membercard.example/card/shop/app?wxId="
							+ currentUser.getId()
							+ "&id="
							+ shop.getId()
							+ "&phone="
							+ phone;
					requestDataWithLoading(url, "rows", false,
							new MemberCardCheckCallback(this));
				}
			}
		}

	}

	/**
	 * Parses one page of shops from the JSON result and merges it. Page 1 replaces the list, a
	 * later non-empty page is appended, and a later empty page steps page back. For example, if
	 * page 3 returns nothing, page goes back to 2, so the next load-more asks for 3 again.
	 */
	public void loadShops(String result) {
		List<ShopTO> shops = (List<ShopTO>) GsonHelper.getInstance()
				.parseType(result, new ShopListTypeToken(this).getType());
		if (page == 1) {
			this.shops = shops;
		} else if (page > 1) {
			if (shops == null || shops.size() == 0) {
				page -= 1;
			} else {
				if (this.shops == null) {
					this.shops = shops;
				} else {
					this.shops.addAll(shops);
				}
			}
		}
		// With nothing to show at all, the adapter is cleared and the empty layout is shown.
		if (this.shops == null || this.shops.size() == 0) {
			adapter.setShops(null);
			adapter.notifyDataSetChanged();
			showEmpty();
			return;
		}
		clearEmptyLayout();
		// shops here is this page's result, not the merged field. It can be empty at this point
		// only for a later page, because an empty first page returned above; the list stays as it
		// was and no more pages are offered.
		if (shops == null || shops.size() == 0) {
			listView.noMoreData();
			return;
		}
		// Page 1 builds a new adapter and item listener, so a new query's results replace whatever
		// the list showed; later pages only refresh the existing adapter.
		if (page == 1) {
			adapter = new ShopListAdapter(this, this.shops);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new ShopItemClickListener());
		} else {
			adapter.setShops(this.shops);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return new ResetSearchClickListener(this);
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadPage(page);
	}

	@Override
	public void onLoadMore() {
		// page is advanced before the request; loadShops undoes this if the page comes back empty.
		page++;
		loadPage(page);
	}

	/**
	 * Reads the stored coordinates on each call; when none are stored they default to 0, which
	 * requestShops leaves out of the URL.
	 */
	void loadPage(int page) {
		float latitude = AppPrefs.getFloat("latitude", 0, this);
		float longitude = AppPrefs.getFloat("longitude", 0, this);
		requestShops(page, latitude, longitude, distanceType, sortType, keyword);
	}

	/**
	 * A distance or sort change restarts at page 1 with the new value and keeps the other current
	 * filter.
	 */
	private void loadByDistance(int distance) {
		page = 1;
		float latitude = AppPrefs.getFloat("latitude", 0, this);
		float longitude = AppPrefs.getFloat("longitude", 0, this);
		requestShops(page, latitude, longitude, distance, sortType, keyword);
	}

	private void loadBySort(String sort) {
		page = 1;
		float latitude = AppPrefs.getFloat("latitude", 0, this);
		float longitude = AppPrefs.getFloat("longitude", 0, this);
		requestShops(page, latitude, longitude, distanceType, sort, keyword);
	}

	/**
	 * Uses the given coordinates rather than reading them from prefs.
	 */
	private void loadNear(float latitude, float longitude) {
		page = 1;
		requestShops(page, latitude, longitude, distanceType, sortType, keyword);
	}

	/**
	 * Builds the shop query. The region code is the stored setCode, or adcode when setCode is
	 * empty; category, sort and distance follow as path segments, and page and the URI-encoded
	 * keyword as query parameters. For example, setCode 1234, category -1, sort 1, distance -1 and
	 * page 2 give .../c/1234/cat/-1/s/1/d/-1?page=2&keyword=...
	 */
	private void requestShops(int page, float latitude, float longitude,
			int distance, String sort, String keyword) {
		String setCode = AppPrefs.getString("setCode", this);
		String url = "http://api.salonapp.example/shop/near/get/c/"
				+ (Utils.isEmpty(setCode) ? AppPrefs
						.getString("adcode", this) : setCode) + "/cat/"
				+ category + "/s/" + sort + "/d/" + distance + "?page=" + page
				+ "&keyword=" + Uri.encode(keyword);
		// coordinates are only sent when a location is known
		if (latitude > 0 && longitude > 0) {
			url += "&lat=" + latitude + "&lng=" + longitude;
		}
		requestData(url, new SearchResultCallback(this));
	}

	/**
	 * Builds a fresh dropdown list on each call, anchored under locationView with the given width.
	 * A selection goes to DropdownItemClickListener, which receives type and texts to tell which
	 * list was shown.
	 */
	void showPopupList(View locationView, int width, int offsetX,
			String[] texts, int type) {
		popupView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.popup_window_list, null);
		popupListView = (ListView) popupView.findViewById(R.id.lv_dialog);
		popupListView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.popup_window_item, R.id.tv_text, texts));
		popupWindow = new PopupWindow(popupView, width,
				LayoutParams.WRAP_CONTENT);
		// Setting a background drawable together with outside-touchable lets a touch outside the
		// popup dismiss it; focusable lets the popup take key events such as back.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(popupView);
		popupWindow.showAsDropDown(locationView, 0, 0);
		popupListView.setOnItemClickListener(new DropdownItemClickListener(
				this, type, texts));
	}

	/**
	 * which indexes BookingPaths.distanceValues, and an index past its end throws
	 * ArrayIndexOutOfBoundsException; the chosen value is kept so later refreshes and pages use
	 * it.
	 */
	void onDistanceSelected(int which) {
		distanceType = BookingPaths.distanceValues[which];
		loadByDistance(distanceType);
	}

	/**
	 * which indexes BookingPaths.sortValues; the chosen value is kept so later refreshes and pages
	 * use it.
	 */
	void onSortSelected(int which) {
		sortType = BookingPaths.sortValues[which];
		loadBySort(sortType);
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// The spinner is hidden before the base class handles the fix.
		locateProgress.setVisibility(View.INVISIBLE);
		locateIcon.setVisibility(View.VISIBLE);
		super.onLocationChanged(location);
		// An error code of 0 marks a successful fix; after one, page 1 is reloaded with the
		// coordinates read from prefs rather than from the location object.
		if (location != null
				&& location.getAMapException().getErrorCode() == 0) {
			// A successful fix without an address still counts as a failure and triggers no
			// reload.
			if (isEmpty(location.getAddress())) {
				showToast("定位失败！");
			} else {
				if (!Utils.isEmpty(AppPrefs.getString("address", this))) {
					addressText.setText(AppPrefs.getString("address", this));
				} else {
					addressText.setText(AppPrefs.getString("city", this));
				}
				loadNear(AppPrefs.getFloat("latitude", 0, this),
						AppPrefs.getFloat("longitude", 0, this));
			}
		} else {
			showLongToast("定位失败！");
		}
	}

}
