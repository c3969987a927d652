/*
 * Takes the parsed list of areas with their circles and resets the whole filter state to defaults.
 * It selects the first area, the first service and the first sort option, sets page one, and then
 * starts a fresh shop load.
 */
package app.screen;

import com.rentelor.beautycn.bean.CityCircle;

import java.util.ArrayList;

import app.callback.ValueCallback;

class CityCircleCallback implements ValueCallback<ArrayList<CityCircle>> {
    final CircleListCallback owner;

    CityCircleCallback(CircleListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onValue(ArrayList<CityCircle> circles) {
        //将获得的商圈信息，传到适配器
        owner.fragment.cityAdapter.setAreas(circles);
        owner.fragment.cityAdapter.setSelectedPosition(0);            
        // Index 0 is read, so the list must hold at least one area. Its code becomes the active
        // area, and its circles fill the second column.
        owner.fragment.areaCode = circles.get(0).areaCode;
        owner.fragment.areaAdapter.setCircles(circles.get(0).circles);
        owner.fragment.cityAdapter.notifyDataSetChanged();
        owner.fragment.areaAdapter.notifyDataSetChanged();
        
        // Clears any open-dropdown state before the reload.
        owner.fragment.selectedTab = 0;
        // 类别赋值为系统默认
        owner.fragment.serviceCode = owner.fragment.serviceCircles.get(0).id;
        // 排序赋值为系统默认
        owner.fragment.sortCode = owner.fragment.sortCircles.get(0).id;
        // 标签文字恢复为默认
        owner.fragment.serviceTab.setText(owner.fragment.serviceCircles.get(0).circleName);
        owner.fragment.sortTab.setText(owner.fragment.sortCircles.get(0).circleName);
        owner.fragment.areaTab.setText(circles.get(0).areaName);
        // Page 1 with reset true clears the shown shops and shows loading first.
        owner.fragment.page = 1;
        owner.fragment.loadShops(true);
    }
    
    @Override
    public void onDone() {}
}
