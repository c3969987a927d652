package app.screen;

import http.HttpError;
import http.HttpRequest;

/**
 * Circle list failures go to the fragment's shared request error handling.
 */
class CircleErrorCallback implements HttpRequest.ErrorCallback {
    final ShopSearchFragment fragment;
    
    CircleErrorCallback(ShopSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onError(HttpError error) {
        fragment.onRequestError();
    }
}
