/*
 * Success listener for shop-list requests; the fragment parses the JSON string with
 * ShopListTypeToken and passes the shops to a new ShopListCallback.
 */
package app.screen;

import com.android.volley.Response;

class ShopListResponseCallback implements Response.Listener<String> {
    final ShopSearchFragment fragment;
    
    ShopListResponseCallback(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResponse(String response) {
        fragment.handleResponse(response, 
                new ShopListTypeToken().getType(), 
                new ShopListCallback(this));
    }
}
