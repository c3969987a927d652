/*
 * Error listener for shop-list requests: it reports the failure through the fragment and rolls
 * back a page number raised by load-more.
 */
package app.screen;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ShopListErrorCallback implements Response.ErrorListener {
    final ShopSearchFragment fragment;
    
    ShopListErrorCallback(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onRequestError();
        // Page 1 is never decremented, so a failed refresh leaves page at 1.
        if (fragment.page > 1) fragment.page--;
    }
}
