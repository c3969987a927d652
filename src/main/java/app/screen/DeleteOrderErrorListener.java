package app.screen;

import app.net.HttpError;
import app.net.HttpRequest;

class DeleteOrderErrorListener implements HttpRequest.ErrorCallback {
    final OrderListFragment owner;

    DeleteOrderErrorListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    /**
     * A network failure leaves the dialog open and only shows a toast.
     */
    @Override
    public void onError(HttpError httpError) {
        owner.activity.showToast("服务器抽风，请稍后重试");
    }
}
