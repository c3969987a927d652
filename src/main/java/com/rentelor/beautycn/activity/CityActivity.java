/*
 * Lets the user pick a city from a list loaded from the citys.json asset, from a fixed grid of
 * popular cities, or through a filter box and an alphabet side bar. The current location is
 * requested on each resume and shown in the list header. A chosen city's name and code are saved
 * under the setCity and setCode keys that BaseActivity.checkCityChange compares with the located
 * adcode, and then the screen closes.
 */
package com.rentelor.beautycn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.rentelor.beautycn.bean.City;
import com.rentelor.beautycn.view.SideBar;
import com.rentelor.widget.ClearEditText;

import app.adapter.CityAdapter;
import app.util.AppPrefs;
import app.util.GsonHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.util.EncodingUtils;

public class CityActivity extends BaseActivity {

	List<City> cities;
	CityAdapter cityAdapter;

	ListView cityListView;
	private SideBar sideBar;
	private TextView dialog;
	private ClearEditText filterEdit;

	private ViewGroup headerView;
	private GridView hotCityGrid;
	private LinearLayout locationLayout;
	TextView locationText;

	/**
	 * Parallel to hotCityCodes: the name at each grid position pairs with the code at the same
	 * index.
	 */
	private String[] hotCityNames = { "上海市", "北京市", "杭州市", "广州市", "南京市", "苏州市",
			"深圳市", "成都市", "重庆市", "天津市", "武汉市", "西安市" };
	String[] hotCityCodes = { "310000", "110000", "330100", "440100", "320100",
			"320500", "440300", "510100", "500000", "120000", "420100",
			"610100" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The content view must exist before super.onCreate, which looks up the title views and
		// calls initViews.
		setContentView(R.layout.city);
		super.onCreate(savedInstanceState);
		setTitleBar("切换城市", "", true);
		String jsonString = readCitiesJson();
		if (!isEmpty(jsonString)) {
			loadCities(jsonString);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		requestLocation();
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// The base class saves the fix first; this only updates the header label, showing a retry
		// prompt when no city name came back.
		super.onLocationChanged(location);
		if (location != null
				&& location.getAMapException().getErrorCode() == 0) {
			if(isEmpty(location.getCity())){
				locationText.setText("定位失败，点击重试");
			}else{
				locationText.setText(location.getCity());
			}
		}
	}

	@Override
	public void initViews() {
		headerView = (ViewGroup) getLayoutInflater().inflate(
				R.layout.city_head, null);
		hotCityGrid = (GridView) headerView.findViewById(R.id.gridView1);
		locationLayout = (LinearLayout) headerView.findViewById(R.id.ll_dingwei);
		locationText = (TextView) headerView.findViewById(R.id.tv_dingwei);

		cityListView = (ListView) findViewById(R.id.country_lvcountry);
		// The header is added here, inside super.onCreate, before loadCities sets the adapter.
		cityListView.addHeaderView(headerView);
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
	}

	@Override
	public void initListeners() {
		locationLayout.setOnClickListener(new CitySearchClickListener(this));
		ArrayAdapter<String> hotCityAdapter = new ArrayAdapter<String>(this,
				R.layout.city_grid_item, R.id.text1, hotCityNames);
		hotCityGrid.setAdapter(hotCityAdapter);
		hotCityGrid.setOnItemClickListener(new CityGridClickListener(this));

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new CitySideBarListener(this));

		cityListView.setOnItemClickListener(new CityListClickListener(this));
		filterEdit.addTextChangedListener(new CitySearchWatcher(this));
	}

	/**
	 * Leaves the adapter unset when parsing yields null or an empty list.
	 */
	public void loadCities(String jsonString) {
		cities = (List<City>) GsonHelper.getInstance().parseType(jsonString,
				new CityListType(this).getType());
		if (cities != null && cities.size() > 0) {
			cityAdapter = new CityAdapter(this, cities);
			cityListView.setAdapter(cityAdapter);
		}
	}

	/**
	 * An empty query restores the full list. Otherwise a city matches when its name contains the
	 * text, or when pym or pyGroup contains it ignoring case; e.g. "sh" is compared as "SH".
	 */
	final void filterCities(String namePart) {
		List<City> filterCitylist = new ArrayList<City>();
		if (TextUtils.isEmpty(namePart)) {
			filterCitylist = cities;
		} else {
			filterCitylist.clear();
			for (City city : cities) {
				String name = city.getCity();
				String pym = city.getPym();
				String pyGroup = city.getPyGroup();
				if (name.indexOf(namePart.toString()) != -1
						|| pym.toUpperCase(Locale.CHINA).indexOf(
								namePart.toUpperCase(Locale.CHINA)) != -1
						|| pyGroup.toUpperCase(Locale.CHINA).indexOf(
								namePart.toUpperCase(Locale.CHINA)) != -1) {
					filterCitylist.add(city);
				}
			}
		}
		cityAdapter.setCities(filterCitylist);
	}

	/**
	 * These are the keys checkCityChange reads; finishing returns to the calling screen.
	 */
	final void saveCity(String name, String id) {
		AppPrefs.saveString("setCity", name, this);
		AppPrefs.saveString("setCode", id, this);
		finish();
	}
	
	/**
	 * Reads the whole asset into one buffer sized by available(); any failure returns "", which
	 * onCreate skips.
	 */
	private String readCitiesJson(){
		String jsonStr="";
		try{
			InputStream is = getResources().getAssets().open("citys.json");
			int lenght = is.available();
			byte[] buffer = new byte[lenght];
			is.read(buffer);
			jsonStr = EncodingUtils.getString(buffer, "UTF-8");
			is.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		return jsonStr;
		
	}

}
