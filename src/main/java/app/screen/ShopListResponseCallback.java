package app.screen;

import http.HttpRequest;

/**
 * Parses the shop list reply through the fragment and hands the list to ShopListCallback.
 */
class ShopListResponseCallback implements HttpRequest.SuccessCallback<String> {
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
