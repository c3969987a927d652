/*
 * Merges one parsed page of shops into the fragment's list: page one replaces it, later pages
 * append, and an empty page ends paging.
 */
package app.screen;

import com.rentelor.beautycn.bean.ShopTO;

import java.util.ArrayList;

import app.callback.ValueCallback;

class ShopListCallback implements ValueCallback<ArrayList<ShopTO>> {
    final ShopListResponseCallback owner;

    ShopListCallback(ShopListResponseCallback owner) {
        this.owner = owner;
    }
    
    @Override
    public void onValue(ArrayList<ShopTO> shops) {
        if (shops.size() > 0) {
            if (owner.fragment.page == 1) {
                owner.fragment.shops = shops;
            } else {
                owner.fragment.shops.addAll(shops);
            }
        } else {
            // An empty later page undoes the increment from onLoadMore; for example, page 3 coming
            // back empty sets page to 2, so the next load asks for 3 again. An empty first page
            // shows an empty list.
            if (owner.fragment.page == 1) {
                owner.fragment.shops = shops;
            } else {
                owner.fragment.page--;
            }
            owner.fragment.listView.noMoreData();                
        }
        // The adapter is given the fragment's list itself, so appended items appear after the
        // notify call.
        owner.fragment.shopAdapter.setShops(owner.fragment.shops);
        owner.fragment.shopAdapter.notifyDataSetChanged(); 
    }
    
    @Override
    public void onDone() {}
}
