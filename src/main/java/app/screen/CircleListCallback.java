/*
 * Success listener for the circle-list request: the fragment parses the raw JSON string into city
 * circles and hands them to CityCircleCallback.
 */
package app.screen;

import com.android.volley.Response;

class CircleListCallback implements Response.Listener<String> {
    final ShopSearchFragment fragment;
    
    CircleListCallback(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResponse(String response) {
        fragment.handleResponse(response, new CityCircleTypeToken().getType(), 
                new CityCircleCallback(this));
    }
}
