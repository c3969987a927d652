package app.screen;

import http.HttpRequest;

/**
 * Parses the city and circle reply and hands the list to CityCircleCallback.
 */
class CircleListCallback implements HttpRequest.SuccessCallback<String> {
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
