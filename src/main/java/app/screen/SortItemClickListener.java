/*
 * Applies a sort choice from the third dropdown: it closes the dropdown, shows the option on the
 * tab, stores its code and restarts the shop search from page one.
 */
package app.screen;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements AdapterView.OnItemClickListener {
    final ShopSearchFragment fragment;
    
    SortItemClickListener(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // distanceId starts at -1 from initViews. The first sort choice turns it into 0, while a
        // value set by an area pick is kept.
        if (fragment.distanceId == -1) {
            fragment.distanceId = 0;
        }
        fragment.sortAdapter.setSelectedPosition(position);
        fragment.sortTab.setCompoundDrawables(null, null,
                fragment.arrowDown, null);
        fragment.sortTab.setText(fragment.sortCircles.get(position).circleName);
        fragment.conditionLayout.setVisibility(View.GONE);
        fragment.sortList.setVisibility(View.GONE);
        fragment.selectedTab = 0;        
        // sortCircles is built from SortOption in declaration order, so position maps straight to
        // an option; for example, position 1 gives code "1".
        fragment.sortCode = fragment.sortCircles.get(position).id;
        fragment.page = 1;
        fragment.loadShops(true);
    }    
}
