/*
 * Applies a service-category choice from the first dropdown: it marks the choice selected, closes
 * the panel, and restarts the shop search from page one with that category.
 */
package app.screen;

import android.view.View;
import android.widget.AdapterView;

class CircleItemClickListener implements AdapterView.OnItemClickListener {
    final ShopSearchFragment fragment;
    
    CircleItemClickListener(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        fragment.serviceAdapter.setSelectedPosition(position);
        fragment.serviceTab.setCompoundDrawables(null, null,
                fragment.arrowDown, null);
        fragment.serviceTab.setText(fragment.serviceCircles.get(position).circleName);
        fragment.conditionLayout.setVisibility(View.GONE);
        fragment.serviceList.setVisibility(View.GONE);
        // Zero means no dropdown is open, which matches the panel just closed.
        fragment.selectedTab = 0;
        fragment.serviceCode = fragment.serviceCircles.get(position).id;
        // Resetting page before loadShops(true) makes that call clear the current rows and show
        // loading.
        fragment.page = 1;
        fragment.loadShops(true);
    }   
}
