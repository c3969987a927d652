package app.screen;

import http.HttpError;
import http.HttpRequest;

/**
 * Shop list failures go to the fragment's shared request error handling.
 */
class ShopListErrorCallback implements HttpRequest.ErrorCallback {
    final ShopSearchFragment fragment;
    
    ShopListErrorCallback(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onError(HttpError error) {
        fragment.onRequestError();
    }
}
