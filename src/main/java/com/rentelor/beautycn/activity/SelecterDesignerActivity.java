/*
 * Lists designers for the saved city code one page at a time, adding the keyword and, when saved,
 * the location to each request, and lets the user pick one. Refresh and location updates restart
 * at page 1, and load more moves to the next page. A tap reads the chosen list from the prefs,
 * refuses a designer already in it, then either overwrites the entry matching the replace extra or
 * appends, saves the list back and closes. A full-screen popup holds the search box and the past
 * keywords from pref "searchStr".
 */
package com.rentelor.beautycn.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.DesignerAdapter;
import app.adapter.SearchHistoryAdapter;
import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.RequestHelper;

import com.amap.api.location.AMapLocation;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.bean.UserTO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * Picks a designer for a show: a paged list of designers near the city, searchable by keyword. The
 * pick is added to the JSON list in pref "bblist", or replaces the designer given in the extra
 * "replace".
 */
public class SelecterDesignerActivity extends BaseActivity {

	/**
	 * The page the next request asks for; 1 means a fresh load.
	 */
	int pageIndex = 1;
	/** Passed to the adapter; 1 after a keyword search. */
	int searchMode = 0;
	List<UserTO> designers;
	/** The designers already chosen (pref "bblist"), read by DesignerListCallback. */
	List<UserTO> chosenDesigners;
	DesignerAdapter designerAdapter;
	String keyword = "";

	EditText searchEdit;
	View locatingProgress;
	View locationIcon;
	private TextView addressText;
	private View locationLayout;
	private PopupWindow searchPopup;

	/** JSON of the designer to replace, or null to add one. */
	private String replaceJson;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.selecter_designer);
		super.onCreate(savedInstanceState);
		setTitleBar("选择发型师", "搜索", true);

		replaceJson = getIntent().getStringExtra("replace");

		designers = new ArrayList<UserTO>();
		designerAdapter = new DesignerAdapter(this, designers);
		setListAdapter(designerAdapter);
		listView.setOnItemClickListener(new DesignerClickListener());

		pageIndex = 1;
		loadDesigners();
	}

	@Override
	public void initViews() {
		listView = (XListView) findViewById(R.id.lv_designer);
		locationLayout = findViewById(R.id.rl_dingwei);
		addressText = (TextView) findViewById(R.id.tv_addr);
		locatingProgress = findViewById(R.id.pb_loc);
		locationIcon = findViewById(R.id.iv_loc);
	}

	@Override
	public void initListeners() {
		addressText.setText(AppPrefs.getString("address", this));
		locationLayout.setOnClickListener(new DesignerSearchToggleListener(this));
	}

	final void loadDesigners() {
		// The city the user set (setCode) is used first; the adcode pref is the fallback.
		String cityCode = AppPrefs.getString("setCode", this);
		if (isEmpty(cityCode)) {
			cityCode = AppPrefs.getString("adcode", this);
		}
		// An empty keyword leaves keyword= empty in the query. A non-empty one is URL-encoded as
		// UTF-8, so a space becomes "+".
		String encoded = "";
		if (!isEmpty(keyword)) {
			try {
				encoded = URLEncoder.encode(keyword, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		String url = String.format(
				"http://api.salon-app.example/user/designer/near/c/%1$s?page=%2$d&keyword=%3$s",
				cityCode, pageIndex, encoded);
		float lat = AppPrefs.getFloat("latitude", 0f, this);
		float lng = AppPrefs.getFloat("longitude", 0f, this);
		// The location is added only when both stored values are above 0. The default 0 means
		// nothing was saved, and coordinates of zero or below are left out as well.
		if (lat > 0f && lng > 0f) {
			url = url + "&lat=" + lat + "&lng=" + lng;
		}
		// The loading state shows only for page 1, so load more doesn't switch to it.
		if (pageIndex == 1) {
			showLoading();
		}
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new DesignerListResponse(this), new DesignerErrorHandler(this),
				null, headers);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadDesigners();
	}

	@Override
	public void onLoadMore() {
		// Keyword and city stay as they are; only the page moves on.
		pageIndex++;
		loadDesigners();
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return new DesignerRefreshClickListener(this);
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		super.onLocationChanged(location);
		locatingProgress.setVisibility(View.GONE);
		locationIcon.setVisibility(View.VISIBLE);
		addressText.setText(AppPrefs.getString("address", this));
		// A new location restarts the list from page 1 with the new coordinates.
		pageIndex = 1;
		loadDesigners();
	}

	/** The title's right action opens the search panel. */
	@Override
	public void onTitleActionClick() {
		// A new popup and view are built on each open.
		View view = LayoutInflater.from(this).inflate(R.layout.pop_search_designer, null);
		searchPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		searchPopup.setFocusable(true);
		searchPopup.setBackgroundDrawable(new BitmapDrawable());
		view.setFocusableInTouchMode(true);
		// The back key inside the popup goes to DesignerBackKeyListener.
		view.setOnKeyListener(new DesignerBackKeyListener(this));

		searchEdit = (EditText) view.findViewById(R.id.et_search);
		// The box starts with the current keyword.
		searchEdit.setText(keyword);
		Button searchButton = (Button) view.findViewById(R.id.btn_search);
		searchButton.setOnClickListener(new DesignerSearchClickListener(this));
		view.findViewById(R.id.ll_close).setOnClickListener(new DesignerBackClickListener(this));

		List<String> history = new ArrayList<String>();
		// The history is one string of words joined by "::". Empty pieces, such as those from an
		// empty pref, are dropped, so "a::::b" gives a and b.
		for (String word : AppPrefs.getStringWithDefault("searchStr", "", this).split("::")) {
			if (!isEmpty(word)) {
				history.add(word);
			}
		}
		ListView historyList = (ListView) view.findViewById(R.id.lv_history);
		historyList.setAdapter(new SearchHistoryAdapter(this, history));
		historyList.setOnItemClickListener(new HistoryClickListener(searchButton));

		searchPopup.showAtLocation(listView, Gravity.TOP, 0, 0);
	}

	/** Closes the search panel. */
	void dismissSearchPopup() {
		// Does nothing when no popup was built or it is already closed.
		if (searchPopup != null && searchPopup.isShowing()) {
			// The keyboard is hidden before the popup is dismissed, while searchEdit is still on
			// screen.
			hideIM(searchEdit);
			searchPopup.dismiss();
		}
	}

	/** A history word is searched again. */
	class HistoryClickListener implements AdapterView.OnItemClickListener {
		final Button searchButton;

		HistoryClickListener(Button searchButton) {
			this.searchButton = searchButton;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Putting the word in the box and clicking search runs the same path as a typed
			// search.
			searchEdit.setText((String) parent.getItemAtPosition(position));
			searchButton.performClick();
		}
	}

	/** Adds the tapped designer to "bblist" (or puts it in place of the one to replace) and closes. */
	class DesignerClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			UserTO designer = (UserTO) parent.getItemAtPosition(position);
			if (designer == null) {
				return;
			}
			List<UserTO> chosen = null;
			// An empty pref and a parse that returns null both start from an empty list.
			String listStr = AppPrefs.getStringWithDefault("bblist", "", SelecterDesignerActivity.this);
			if (!isEmpty(listStr)) {
				chosen = GsonHelper.getInstance().parseType(listStr, new DesignerListTypeToken(this).getType());
			}
			if (chosen == null) {
				chosen = new ArrayList<UserTO>();
			}
			// Designers are matched by id. One already in the list ends the tap with a toast, and
			// nothing is saved.
			for (UserTO user : chosen) {
				if (user.getId().equals(designer.getId())) {
					showToast("已经选择了该发型师");
					return;
				}
			}
			// index stays -1 when there is nothing to replace or the designer to replace is not in
			// the list, and the pick is then appended. If the id appears more than once, the last
			// match is used.
			int index = -1;
			if (!isEmpty(replaceJson)) {
				UserTO replaced = GsonHelper.getInstance().parseObject(replaceJson, UserTO.class);
				for (int i = 0; replaced != null && i < chosen.size(); i++) {
					if (chosen.get(i).getId().equals(replaced.getId())) {
						index = i;
					}
				}
			}
			designer.setShowTitle(0);
			if (index >= 0) {
				chosen.set(index, designer);
			} else {
				chosen.add(designer);
			}
			// The whole list is written back as JSON over the old pref value.
			AppPrefs.saveString("bblist", GsonHelper.getInstance().getGson().toJson(chosen),
					SelecterDesignerActivity.this);
			finish();
		}
	}
}
