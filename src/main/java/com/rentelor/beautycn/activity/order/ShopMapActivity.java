/*
 * Draws a walking route on an AMap 2D map, from the user's saved or freshly located address to a
 * shop address passed in the intent under shopaddr. Control runs as a chain of asynchronous
 * searches: loadSavedLocation reads the address and city, searchStartPoi geocodes the start with a
 * POI search, onPoiSearched stores the first hit and calls searchEndPoi, which geocodes the shop
 * the same way, and planWalkRoute requests the route that onWalkRouteSearched draws. The flags
 * isSearchingEnd, startFound and endFound are shared across these callbacks; they tell which
 * search a result belongs to and are reset when planning starts.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;

import app.util.AppPrefs;

import java.util.List;

/**
 * 店铺位置导航
 */
public class ShopMapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener {

    private MapView mapView;
    private AMap aMap;

    private String shopAddress; //店铺地址
    private String city; //搜索城市

    /**
     * Set when the shop search starts and cleared in planWalkRoute; onPoiSearched checks it to
     * decide how to treat a result from the start query.
     */
    boolean isSearchingEnd = false; //查询用户输入的终点
    /**
     * Together with endFound, this is set only when a POI hit supplies the point; the empty-result
     * branch of onPoiSearched uses them to pick its fallback.
     */
    boolean startFound = false; //查询起点
    boolean endFound = false; //查询终点
    private String startAddress; //始点地址

    private PoiSearch.Query endQuery;
    private PoiSearch.Query startQuery;
    private RouteSearch routeSearch;
    /**
     * Passed as the mode of every walk route query and never changed in this class.
     */
    private int walkMode = 0;

    /**
     * Geocoded points are kept across retries; once a point is set, searchStartPoi or searchEndPoi
     * skips the POI search for that end.
     */
    private LatLonPoint startPoint = null;
    private LatLonPoint endPoint = null;
    private WalkRouteResult walkRouteResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.shop_map);
        super.onCreate(savedInstanceState);
        setTitleBar("门店位置导航", "重试", true);

        /* 参数判断 */
        Intent intent = getIntent();
        // Without an intent or a shop address there is nothing to route to, so the screen closes
        // before the map is created.
        if (intent == null) {
            showLongToast("参数异常");
            finishWithAnimation();
            return;
        }
        shopAddress = intent.getStringExtra("shopaddr");
        if (isEmpty(shopAddress)) {
            showLongToast("没有获取到门店地址");
            finishWithAnimation();
            return;
        }

        mapView = (MapView)findViewById(R.id.map);
        // The MapView must get onCreate with the saved state before initMap calls getMap; the
        // lifecycle overrides below forward resume, pause, save and destroy in the same way.
        mapView.onCreate(savedInstanceState); //加载地图

        // 初始化AMap对象
        initMap();

        /* 查询定位 */
        loadSavedLocation();

        showSystemMessage("正在定位您的地址……");
    }

    @Override
    public void onTitleActionClick() {
        // Retry requests a new location; onLocationChanged then re-runs loadSavedLocation, and any
        // cached points still cut the searches short.
        requestLocation();
    }

    /**
     * An empty stored address means no start is known, so a location request is made instead, and
     * onLocationChanged calls this method again.
     */
    private void loadSavedLocation() {
        /* 查询定位 */
        startAddress = AppPrefs.getString("address", this);
        city = AppPrefs.getString("city", this);
        if (isEmpty(startAddress)) {
            requestLocation();
        } else {
            searchStartPoi();
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The map is fetched once, but a new RouteSearch is created on each call and registered so
        // that walk results arrive in onWalkRouteSearched.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    public View.OnClickListener createRetryListener() {
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // super runs first, so its handling of the new fix is done before the prefs are read
        // again.
        super.onLocationChanged(amapLocation);
        loadSavedLocation();
    }

    public void searchStartPoi(){
        if (startPoint != null && !isEmpty(startAddress)) { //直接跳过解析“始点”坐标，跳到查询门店终点（此时已经拿到始点坐标）
            searchEndPoi();
        } else { // 搜索POI的关键字
            // Keyword search for the start address within the city, first page of at most 10 hits;
            // the reply reaches onPoiSearched, which recognises it by comparing its query with
            // startQuery.
            startQuery = new PoiSearch.Query(startAddress, "", city);
            startQuery.setPageNum(0);// 设置查第一页
            startQuery.setPageSize(10);
            PoiSearch poiSearch = new PoiSearch(this, startQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * 搜索输入门店
     */
    public void searchEndPoi(){
        // Set before either branch, so a start-query result that arrives afterwards is not stored
        // again as the start point.
        isSearchingEnd = true;
        if (endPoint != null && !isEmpty(shopAddress)) {
            planWalkRoute(startPoint, endPoint);//直接跳过差值“终点”坐标，跳到规划路径
        } else {/* 搜索POI的关键字 */
            endQuery = new PoiSearch.Query(shopAddress, "", city);
            endQuery.setPageNum(0);// 设置查第一页
            endQuery.setPageSize(10);
            PoiSearch poiSearch = new PoiSearch(this, endQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }

    }

    /**
     * 开始步行规划路径
     */
    public void planWalkRoute(LatLonPoint start, LatLonPoint end){
        // Resetting the flags before the async route query lets a later retry run the whole
        // start-then-shop chain from scratch; the progress dialog is closed here because the
        // geocoding is done.
        isSearchingEnd = false;
        startFound = false;
        endFound = false;
        dismissProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                start, end);
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo,
                walkMode);
        routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // rcode 0 is success; 27 and 32 get their own messages, and any other code is shown with
        // its number.
        if (rcode == 0) {
            if (result != null && result.getQuery() != null
                    && result.getPois() != null && result.getPois().size() > 0) {
                // The two searches share this callback, so results are told apart by comparing the
                // returned query with the stored startQuery and endQuery objects.
                if (result.getQuery().equals(startQuery)) {
                    List<PoiItem> poiItems = result.getPois();
                    if (poiItems != null && poiItems.size() > 0) {

                        // A start-query result that arrives after the end search has begun is
                        // stored as the shop point only when it also matches the shop query.
                        if (!isSearchingEnd) {
                            startFound = true;
                            // Only the first POI is used, and its title replaces the address that
                            // was typed or stored.
                            startPoint = poiItems.get(0).getLatLonPoint();
                            startAddress = poiItems.get(0).getTitle();
                            searchEndPoi();
                        } else if (result.getQuery().equals(endQuery)) {
                            endFound = true;
                            endPoint = poiItems.get(0).getLatLonPoint();
                            shopAddress = poiItems.get(0).getTitle();
                            planWalkRoute(startPoint, endPoint);
                        }
                    }
                } else if (result.getQuery().equals(endQuery)) {
                    List<PoiItem> poiItems = result.getPois();
                    if (poiItems != null && poiItems.size() > 0) {

                        endFound = true;
                        endPoint = poiItems.get(0).getLatLonPoint();
                        shopAddress = poiItems.get(0).getTitle();
                        planWalkRoute(startPoint, endPoint);
                    }
                }
            } else {
                // Empty result: if the start was found but the shop was not, the route falls back
                // to start-to-start so the map still shows a point; if the start was not found,
                // the user is asked to retry. A repeated empty result after endFound is ignored.
                if (startFound) {
                    if (!endFound) {
                        showToast("门店地址搜索失败！");
                        endPoint = startPoint;
                        shopAddress = startAddress;
                        planWalkRoute(startPoint, endPoint);
                    }
                } else {
                    showToast("搜索失败，请点击重试！");
                }
            }
        } else if (rcode == 27) {
            showToast("搜索失败,请检查网络连接！");
        } else if (rcode == 32) {
            showToast("搜索失败,系统Key错误！");
        } else {
            showToast("未知错误，请稍后重试!错误码为" + rcode);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rcode) {
        if (rcode == 0) {
            // Only the first path of a successful result is drawn.
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                walkRouteResult = result;
                WalkPath walkPath = walkRouteResult.getPaths().get(0);
                // clear removes any earlier route before the new overlay is added, and zoomToSpan
                // fits the camera to the route's bounds.
                aMap.clear();// 清理地图上的所有覆盖物
                WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                        this, aMap, walkPath,
                        walkRouteResult.getStartPos(),
                        walkRouteResult.getTargetPos());
                walkRouteOverlay.removeFromMap();
                walkRouteOverlay.addToMap();
                walkRouteOverlay.zoomToSpan();
            } else {
                showToast("对不起，没有搜索到相关数据！");
            }
        } else if (rcode == 27) {
            showToast("搜索失败,请检查网络连接！");
        } else if (rcode == 32) {
            showToast("搜索失败,系统Key错误！");
        } else {
            showToast("未知错误，请稍后重试!错误码为" + rcode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView stays null when onCreate returned early for a missing intent or address, so
        // destroy checks it first.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
