/*
 * Commits an area choice: the previewed city becomes the committed one and the picked circle is
 * shown on the tab. The panel then closes and the shop search restarts from page one.
 */
package app.screen;

import android.view.View;
import android.widget.AdapterView;

import com.rentelor.beautycn.bean.Circle;

class DistrictItemClickListener implements AdapterView.OnItemClickListener {
    final ShopSearchFragment fragment;
    
    DistrictItemClickListener(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        fragment.cityIndex = fragment.tempCityIndex;
        fragment.areaIndex = position;
        fragment.areaAdapter.setSelectedPosition(position);
        fragment.areaTab.setCompoundDrawables(null, null,
                fragment.arrowDown, null);
        Circle circle = fragment.areaAdapter.getCircle(position);
        fragment.areaTab.setText(circle.circleName);
        fragment.conditionLayout.setVisibility(View.GONE);
        fragment.areaPanel.setVisibility(View.GONE);
        fragment.selectedTab = 0;
        // For area code "-1", the circle's id is parsed as an int into distanceId, which loadShops
        // uses in the first URL form; for example, id "3" gives distanceId 3. Otherwise circleId
        // is kept for the second URL form and distanceId is set to 0.
        if (fragment.areaCode.equals("-1")) {
            fragment.distanceId = Integer.parseInt(circle.id);
        } else {
            fragment.circleId = circle.id;
            fragment.distanceId = 0;
        }
        fragment.page = 1;
        fragment.loadShops(true);
    }        
}
