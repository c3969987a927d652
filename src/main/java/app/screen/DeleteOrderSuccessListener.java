package app.screen;

import app.net.HttpRequest;

class DeleteOrderSuccessListener implements HttpRequest.SuccessCallback<String> {
    final OrderListFragment owner;

    DeleteOrderSuccessListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public void onSuccess(String string) {
        // The dialog is closed on any success response, before its body is checked.
        owner.deleteDialog.dismiss();
        owner.handleResponse(string, new DeleteOrderResponseType(this).getType(), new DeleteOrderResultCallback(this));
    }
}
