/*
 * Receives a successful delete response: the dialog is closed first, then the body is parsed as
 * ResultBody<Object> and handed to the result callback.
 */
package app.screen;

import com.android.volley.Response;

class DeleteOrderSuccessListener implements Response.Listener<String> {
    final OrderListFragment owner;

    DeleteOrderSuccessListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public void onResponse(String string) {
        owner.deleteDialog.dismiss();
        owner.handleResponse(string, new DeleteOrderResponseType(this).getType(), new DeleteOrderResultCallback(this));
    }
}
