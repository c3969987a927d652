/*
 * Volley error listener for the circle-list request; it only hands the failure to the fragment's
 * onRequestError.
 */
package app.screen;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CircleErrorCallback implements Response.ErrorListener {
    final ShopSearchFragment fragment;
    
    CircleErrorCallback(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onRequestError();
    }
}
