/*
 * Handles a tap in the city column of the area dropdown. It only previews that city's circles and
 * does not search; DistrictItemClickListener commits the choice later.
 */
package app.screen;

import android.view.View;
import android.widget.AdapterView;

import com.rentelor.beautycn.bean.CityCircle;

class CityItemClickListener implements AdapterView.OnItemClickListener {   
    final ShopSearchFragment fragment;
    
    CityItemClickListener(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position,
            long id) {
        // tempCityIndex holds the previewed city; cityIndex is the committed one.
        fragment.tempCityIndex = position;
        // Returning to the committed city restores its highlighted circle (areaIndex); any other
        // city shows no selection (-1).
        if (fragment.tempCityIndex == fragment.cityIndex) {
            fragment.areaAdapter.setSelectedPosition(fragment.areaIndex);
        } else {
            fragment.areaAdapter.setSelectedPosition(-1);
        }
        fragment.cityAdapter.setSelectedPosition(position);
        fragment.cityAdapter.notifyDataSetChanged();

        CityCircle area = fragment.cityAdapter.getArea(position);
        // areaCode switches right away, even before a circle is picked.
        fragment.areaCode = area.areaCode;
        fragment.areaAdapter.setCircles(area.circles);
        fragment.areaAdapter.notifyDataSetChanged();
    }
}
