package app.screen;

import android.view.View;

import app.net.HttpError;
import app.net.HttpRequest;

class OrderLoadErrorListener implements HttpRequest.ErrorCallback {
    final OrderListFragment owner;

    OrderLoadErrorListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public void onError(HttpError httpError) {
        // Stops the refresh indicator and shows the empty view. The rest is left to the base class
        // error handling.
        owner.stopRefresh();
        owner.emptyView.setVisibility(View.VISIBLE);
        owner.listView.setVisibility(View.GONE);
        owner.onRequestError();
    }
}
