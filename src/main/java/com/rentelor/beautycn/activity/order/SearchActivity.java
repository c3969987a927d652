/*
 * Lets the user search nearby shops or designers by keyword. It keeps a search history for each
 * search type and a hot-label list cached once a day for each city. onCreate takes the city code
 * from preferences, preferring the chosen city over the located one, and reads the search type
 * from the intent. It then either shows hot labels from the cache or requests them. Submitting a
 * keyword switches to the results state, appends the keyword to the stored history and calls
 * loadSearchResults. That method builds a paged URL from the shared fields keyword, page,
 * categoryId, sortType and distance. Refresh, load more and the distance and sort choices all
 * reset or advance page and reload through it, and goBack returns from results to the history
 * state.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.SearchLabel;
import com.rentelor.beautycn.bean.ShopTO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import app.adapter.NearDesignerAdapter;
import app.adapter.SearchHistoryAdapter;
import app.adapter.SearchLabelAdapter;
import app.adapter.ShopCardAdapter;
import app.booking.BookingPaths;
import app.util.AppPrefs;
import app.util.DateUtils;
import app.util.DebugLog;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.Utils;

public class SearchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.search_shop_designer);
        super.onCreate(savedInstanceState);
        setTitleBar("", "", true);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Converted once here and reused by showChooseTypePopup, which places the type popup at
        // half this value across and the full value down.
        dropOffset = Utils.dpToPx(this, 70);
        historyAdapter = new SearchHistoryAdapter(this, null);
        historyListView.setAdapter(historyAdapter);
        // An empty query lists every non-empty stored history word.
        filterHistory("");
        shopAdapter = new ShopCardAdapter(SearchActivity.this, shops);
        setListAdapter(shopAdapter);

        // A city the user picked ("setCode" with its "setCity" label) takes priority; only when
        // none is stored are the located adcode and address used.
        cityCode = AppPrefs.getString("setCode", this);
        if (Utils.isEmpty(cityCode)) {
            cityCode = AppPrefs.getString("adcode", this);
            addressText.setText(AppPrefs.getString("address", this));
        } else {
            addressText.setText(AppPrefs.getString("setCity", this));
        }
        // Type 0 shows hot labels, type 2 searches designers and hides the sort bar, and any other
        // value searches shops without hot labels.
        searchType = getIntent().getIntExtra("searchTyp", 0);
        if (searchType == 0) { // 搜索时
            // The cache value has the form yyyyMMdd::labelJson, as written by showHotLabels, so a
            // value stamped with an earlier day fails the contains check and triggers a new
            // request; at most one request a day per city while the saved list is non-empty.
            String json = AppPrefs.getStringWithDefault("search_hot" + cityCode, "", SearchActivity.this);
            String dateKey = DateUtils.formatNow("yyyyMMdd");
            if (BaseActivity.isEmpty(json) || !json.contains(dateKey + "::")) {
                String url = "http://api.salon-app.example/reserve/hot/keyword/c/" + cityCode + "/get";
                RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new SearchLabelResponse(SearchActivity.this), new SearchFailureCallback(SearchActivity.this), null, headers);
            } else {
                // arr[1] is the JSON part after the date and its separator.
                String[] arr = json.split("::");
                hotLabels = GsonHelper.getInstance().parseList(arr[1], new SearchLabelListType(SearchActivity.this).getType());
                showHotLabels();
            }
        } else {
            hotGridView.setVisibility(View.GONE);
            targetText.setVisibility(View.GONE);
            if (searchType == 2) { // 搜索设计师时，隐藏排序栏
                optionsLayout.setVisibility(View.GONE);
            }
        }

        // Every search type starts in the history state with an empty keyword.
        showDefaultState();
    }

    /**
     * Filled from the daily cache or the hot-label response; null or empty hides the grid.
     */
    ArrayList<SearchLabel> hotLabels;

    /* 显示热门标签并按日期缓存 */
    final void showHotLabels() {
        if (hotLabels != null && hotLabels.size() != 0) {
            hotGridView.setVisibility(View.VISIBLE);
            hotAdapter.setLabels(hotLabels);
            hotAdapter.notifyDataSetChanged();
            String dateKey = DateUtils.formatNow("yyyyMMdd");
            AppPrefs.saveString("search_hot" + cityCode, dateKey + "::" + GsonHelper.getInstance().getGson().toJson(hotLabels), SearchActivity.this);
        } else {
            hotGridView.setVisibility(View.GONE);
        }

    }

    @Override
    public void initViews() {
        searchResultLayout = (LinearLayout) findViewById(R.id.rl_search_result);
        searchHistoryLayout = (RelativeLayout) findViewById(R.id.rl_search_his);
        optionsLayout = (LinearLayout) findViewById(R.id.ll_options);
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchButton = (Button) findViewById(R.id.btn_search);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_cancel);
        targetText = (TextView) findViewById(R.id.tv_target);
        clearText = (TextView) findViewById(R.id.tv_clear);
        historyListView = (ListView) findViewById(R.id.lv_search);
        hotGridView = (GridView) findViewById(R.id.gv_hot);
        // The cancel button is shown only in the results state, and goBack relies on its
        // visibility.
        cancelButton.setVisibility(View.GONE);

        listView = (XListView) findViewById(R.id.shopList);
        distanceText = (TextView) findViewById(R.id.shopDistance);
        orderStateText = (TextView) findViewById(R.id.shopOrderState);
        orderStateLayout = (LinearLayout) findViewById(R.id.llShopOrderState);
        distanceLayout = (LinearLayout) findViewById(R.id.llShopDistance);
        locationLayout = (RelativeLayout) findViewById(R.id.rl_dingwei);
        addressText = (TextView) findViewById(R.id.tv_addr);
        locationProgress = (ProgressBar) findViewById(R.id.pb_loc);
        locationProgress.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        locationLayout.setOnClickListener(new SearchLoadClickListener(this));
        historyListView.setOnItemClickListener(new HistoryItemClickListener());
        targetText.setOnClickListener(new SearchButtonClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        clearText.setOnClickListener(new SearchSubmitClickListener(this));
        cancelButton.setOnClickListener(new SearchUpdateClickListener(this));
        cancelLayout.setOnClickListener(new SearchButtonListener(this));
        searchButton.setOnClickListener(new SearchSubmitListener(this));

        // hotLabels may still be null here; showHotLabels later hands real labels to this adapter
        // through setLabels.
        hotAdapter = new SearchLabelAdapter(this, hotLabels);
        hotGridView.setAdapter(hotAdapter);
        hotGridView.setOnItemClickListener(new SearchItemClickListener(this));
        distanceLayout.setOnClickListener(new ShopFilterClickListener(this));
        orderStateLayout.setOnClickListener(new DesignerFilterClickListener(this));
        // Sets the distance label while the distance field keeps its initial value until
        // setDistance runs.
        distanceText.setText("不限");
    }

    /**
     * Overwritten from the intent in onCreate; 2 selects the designer endpoint and the designer
     * history key.
     */
    int searchType = 1;
    /**
     * Sent as the distance path segment of shop requests; changed only by setDistance.
     */
    private int distance = -1;
    private String sortType = "1";
    /**
     * One-based page index: set back to 1 by refresh, a new search and filter changes, and
     * increased by load more.
     */
    int page = 1;
    List<ShopTO> shops = new ArrayList<ShopTO>();
    /**
     * Private and never reassigned in this class, so every shop request sends -1 as its category
     * segment.
     */
    private String categoryId = "-1";
    private LayoutInflater inflater;
    private int dropOffset;
    private View chooseTypeView;
    // popwindow
    PopupWindow dropdownPopup;
    /* 门店 设计师选择 */
    private PopupWindow chooseTypePopup;
    private LinearLayout cancelLayout;
    private LinearLayout searchResultLayout;
    private RelativeLayout searchHistoryLayout;
    LinearLayout optionsLayout;
    TextView distanceText;
    TextView orderStateText;
    private LinearLayout orderStateLayout;
    private LinearLayout distanceLayout;
    EditText searchEdit;
    private Button searchButton;
    Button cancelButton;
    /**
     * Empty in the default state; set from the edit box or a history item before submitSearch
     * runs.
     */
    String keyword;
    /* 当前位置 */
    TextView addressText;
    // 定位
    ProgressBar locationProgress;
    private RelativeLayout locationLayout;
    TextView targetText;
    private TextView clearText;// 清除历史记录
    // 历史记录
    private String[] historyWords;
    private SearchHistoryAdapter historyAdapter;
    private ListView historyListView;
    // 热门标签
    GridView hotGridView;
    private SearchLabelAdapter hotAdapter;

    @Override
    public void onRefresh() {
        page = 1;
        loadSearchResults();
    }

    @Override
    public void onLoadMore() {
        // Advances before loading so the request asks for the next page after the ones already
        // shown.
        page++;
        loadSearchResults();
    }

    private String cityCode;

    /* 加载门店数据需要知道当前城市 */
    final void loadSearchResults() {
        String encodeSer = "";
        // 首先encode:
        try {
            // URL encoding keeps spaces and non-ASCII keywords intact as a query value; for
            // example a space becomes a plus sign.
            encodeSer = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            DebugLog.logErrorCaller("搜索关键字转换异常");
            return;
        }
        // Read again on every load so a city change after onCreate applies to the next page or
        // refresh.
        cityCode = AppPrefs.getString("setCode", SearchActivity.this);
        if (Utils.isEmpty(cityCode)) {
            cityCode = AppPrefs.getString("adcode", SearchActivity.this);
        }
        String url = "";
        // Designer requests send only city, page and keyword; category, sort and distance apply to
        // shop requests only.
        if (searchType == 2) {
            url = String.format("http://api.salon-app.example/user/designer/near/c/%1$s?page=%2$d&keyword=%3$s", cityCode, page, encodeSer);
        } else {
            // With default filters and page 2 the shop path ends in /cat/-1/s/1/d/-1 with the
            // query page=2 plus the keyword.
            url = String.format("http://api.salon-app.example/shop/near/get/c/%1$s/cat/%2$s/s/%3$s/d/%4$d?page=%5$d&keyword=%6$s", cityCode, categoryId, sortType, distance, page, encodeSer);
        }
		/* 在此处添加经纬度 */
        final float lat = AppPrefs.getFloat("latitude", 0.0f, this);
        final float lon = AppPrefs.getFloat("longitude", 0.0f, this);
        // Coordinates are added only when both are positive, so the stored default of 0.0 sends
        // none.
        if (lat > 0f && lon > 0f) {
            url = url + "&lat=" + lat + "&lng=" + lon;
        }
        // Results and errors are handled by SearchResultResponse and SearchErrorHandler, each
        // bound to this activity.
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new SearchResultResponse(this), new SearchErrorHandler(this), null, headers);
    }

    // 弹出下拉选择菜单
    void showOptionsPopup(View view, int itemIndex, int currentSelectId, String[] menuArr, int menuType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View popupView = layoutInflater.inflate(R.layout.popup_window_list, null);

        ListView optionsList = (ListView) popupView.findViewById(R.id.lv_dialog);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.popup_window_item, R.id.tv_text, menuArr);
        optionsList.setAdapter(adapter);
        dropdownPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Giving the popup a background, even an empty one, is what lets an outside touch dismiss
        // it on older Android versions.
        dropdownPopup.setBackgroundDrawable(new BitmapDrawable());
        dropdownPopup.setOutsideTouchable(true);
        dropdownPopup.setFocusable(true);
        dropdownPopup.setContentView(popupView);
        dropdownPopup.showAsDropDown(view, 0, 0);
        optionsList.setOnItemClickListener(new SortPopupItemListener(this, menuType, menuArr));
    }

    /**
     * 距离筛选的点击响应
     */
    void setDistance(int which) {
        distance = BookingPaths.distanceValues[which];
        page = 1;
        loadSearchResults();
    }

    /**
     * 排序方式的点击响应
     */
    void setSortType(int which) {
        sortType = BookingPaths.sortValues[which];
        page = 1;
        loadSearchResults();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // The location spinner is hidden before the base class handles the fix, and the
        // city-change check gets a callback bound to this activity.
        locationProgress.setVisibility(View.GONE);
        super.onLocationChanged(location);
        super.checkCityChange(new CityChangeCallback(this));
    }

    /**
     * 门店适配器
     */
    ShopCardAdapter shopAdapter;
    /**
     * 设计师适配器
     */
    NearDesignerAdapter designerAdapter;
    List<DesignerTO> designers;

    /**
     * Matching is a case-sensitive substring test. For example, a stored value of "::cut::color"
     * with query "co" splits into "", "cut" and "color"; the empty word is skipped, "cut" fails
     * and only "color" is listed.
     */
    void filterHistory(String query) {
        List<String> list = new ArrayList<String>();
        String json = null;
        if (searchType == 2) {
            json = AppPrefs.getStringWithDefault("searchDesigner", "", SearchActivity.this);
        } else {
            json = AppPrefs.getStringWithDefault("searchShop", "", SearchActivity.this);
        }
        if (BaseActivity.isEmpty(json)) {
            historyWords = new String[]{};
        } else if (json.contains("::")) {
            historyWords = json.split("::");
        } else {
            historyWords = new String[1];
            historyWords[0] = json;
        }
        if (BaseActivity.isEmpty(query)) {
            for (String str : historyWords) {
                if (!BaseActivity.isEmpty(str)) {
                    list.add(str);
                }
            }
        } else {
            for (String str : historyWords) {
                if (!BaseActivity.isEmpty(str) && str.contains(query)) {
                    list.add(str);
                }
            }
        }
        historyAdapter.setItems(list);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * The UI switches first, then the keyword is stored, the history list is filtered by it, and
     * page 1 is loaded.
     */
    final void submitSearch() {
        boolean contains = false;
        showSearchingState();
        String spKey = "searchShop";
        if (searchType == 2) {
            spKey = "searchDesigner";
        }
        SharedPreferences.Editor edit = AppPrefs.getPrefs(SearchActivity.this).edit();
        String savedHistory = AppPrefs.getStringWithDefault(spKey, "", SearchActivity.this);
        if (BaseActivity.isEmpty(savedHistory)) {
            // The first entry gets a leading separator, so every later value contains "::" and
            // goes through the duplicate check.
            edit.putString(spKey, "::" + keyword);
        } else if (savedHistory.contains("::")) {
            historyWords = savedHistory.split("::");
            for (String str : historyWords) {
                // Duplicates are matched ignoring case, so "Cut" is not added again when "cut" is
                // stored.
                if (keyword.equalsIgnoreCase(str)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                edit.putString(spKey, savedHistory + "::" + keyword);
            }

        } else {
            // Appends to a single stored word without a duplicate check.
            edit.putString(spKey, savedHistory + "::" + keyword);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
        filterHistory(keyword);
        page = 1;
        loadSearchResults();
    }

    final void showSearchingState() {
        hideIM(searchEdit);
        // The edit box stays disabled while results are shown, so the keyword in use cannot change
        // until showDefaultState.
        searchEdit.setEnabled(false);
        cancelButton.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.VISIBLE);
        searchHistoryLayout.setVisibility(View.GONE);
        cancelLayout.setVisibility(View.VISIBLE);

    }

    final void showDefaultState() {
        searchEdit.setEnabled(true);
        cancelButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);
        searchResultLayout.setVisibility(View.GONE);
        searchHistoryLayout.setVisibility(View.VISIBLE);
        cancelLayout.setVisibility(View.GONE);
        // Clearing the keyword also clears the edit box, so every return to history starts empty.
        keyword = "";
        searchEdit.setText(keyword);
    }

    /**
     * Built once on first use and reused. If dpToPx gives 140 px, the popup appears 70 px from the
     * left and 140 px from the top.
     */
    final void showChooseTypePopup() {
        if (chooseTypePopup == null) {
            chooseTypeView = inflater.inflate(R.layout.pop_choose_shop_designer, null);
            chooseTypePopup = new PopupWindow(chooseTypeView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            chooseTypePopup.setAnimationStyle(R.style.anim_in_and_out);

            LinearLayout doShop = (LinearLayout) chooseTypeView.findViewById(R.id.ll_shop);
            LinearLayout doDes = (LinearLayout) chooseTypeView.findViewById(R.id.ll_designer);

            chooseTypePopup.setBackgroundDrawable(new BitmapDrawable());
            // 点击外部消失
            chooseTypePopup.setOutsideTouchable(true);
            // 设置可以获得焦点
            chooseTypePopup.setFocusable(true);
            // update applies the focus and outside-touch settings made above before the first
            // show.
            chooseTypePopup.update();
            doShop.setOnClickListener(new ShopTabClickListener(this));
            doDes.setOnClickListener(new DesignerTabClickListener(this));
        }
        chooseTypePopup.showAtLocation(chooseTypeView, Gravity.NO_GRAVITY | Gravity.LEFT | Gravity.TOP, dropOffset / 2,
                dropOffset);
    }

    /* 关闭下拉菜单 */
    final void dismissChooseTypePopup() {
        // Does nothing when the popup was never built or is already hidden.
        if (chooseTypePopup != null && chooseTypePopup.isShowing()) {
            chooseTypePopup.dismiss();
        }
    }

    /**
     * 处理后退按钮
     */
    @Override
    public void goBack() {
        // A visible cancel button marks the results state, so back returns to the history state
        // instead of leaving the screen.
        if (cancelButton.getVisibility() == View.VISIBLE) {
            showDefaultState();
        } else {
            super.goBack();
        }
    }

    /**
     * 搜索历史点击
     */
    private final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows with id -1, such as header or footer views added to the list, are ignored.
            if (id == -1) {
                return;
            }
            String item = (String) parent.getItemAtPosition(position);
            if (!BaseActivity.isEmpty(item)) {
                // Re-submitting a history word also filters the history list down to entries
                // containing it.
                keyword = item;
                searchEdit.setText(keyword);
                submitSearch();
            }
        }
    }

    /**
     * 门店项点击
     */
    final class ShopItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (id == -1) {
                return;
            }
            // The shop is sent to ShopDetailActivity as JSON under the "shopInfo" key.
            ShopTO shopTO = (ShopTO) parent.getItemAtPosition(position);
            if (shopTO != null) {
                String json = GsonHelper.getInstance().getGson().toJson(shopTO);
                Bundle bundle = new Bundle();
                bundle.putString("shopInfo", json);
                IntentUtil.startActivity(SearchActivity.this, ShopDetailActivity.class, bundle);
            }
        }
    }

    /**
     * 设计师项点击
     */
    final class DesignerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (id == -1) {
                return;
            }
            DesignerTO designerTO = (DesignerTO) parent.getItemAtPosition(position);
            if (designerTO != null) {
                Bundle data = new Bundle();
                // Both the designer id and the employee id are passed to DesignerDetailActivity.
                data.putString("designerId", designerTO.getId());
                data.putString("empId", designerTO.getEmpId());// 员工id
                IntentUtil.startActivity(SearchActivity.this, DesignerDetailActivity.class, data);
            }
        }

    }

}
