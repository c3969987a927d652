/*
 * Opens the shop detail screen for a tapped shop card. The whole shop is serialized to JSON with
 * Gson and sent under "shopInfo", rather than just an id.
 */
package app.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rentelor.beautycn.activity.order.ShopDetailActivity;
import com.rentelor.beautycn.bean.ShopTO;

import app.util.GsonHelper;
import app.util.IntentUtil;

class ShopItemClickListener implements AdapterView.OnItemClickListener {
    final ShopSearchFragment fragment;
    
    ShopItemClickListener(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Reading through the ListView, not the fragment's shops list, lets the view's own adapter
        // map the tapped position to an item. A null item opens nothing.
        ShopTO shop = (ShopTO) ((ListView) parent).getItemAtPosition(position);
        if (shop != null) {
            String shopInfoJson = GsonHelper.getInstance().getGson()
                    .toJson(shop);
            Bundle b = new Bundle();
            b.putString("shopInfo", shopInfoJson);
            IntentUtil.startActivity(fragment.activity, ShopDetailActivity.class, b);
        }
    }    
}
