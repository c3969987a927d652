/*
 * Handles the parsed delete result: a value restarts the order list from page 1 through onRefresh,
 * and onDone shows a delete-failed toast. It reaches the fragment through the success listener's
 * owner.
 */
package app.screen;

import app.callback.ValueCallback;

class DeleteOrderResultCallback implements ValueCallback<Object> {
    final DeleteOrderSuccessListener owner;

    DeleteOrderResultCallback(DeleteOrderSuccessListener deleteOrderSuccessListener) {
        owner = deleteOrderSuccessListener;
    }

    @Override
    public void onValue(Object result) {
        owner.owner.onRefresh();
    }

    @Override
    public void onDone() {
        owner.owner.activity.showToast("删除失败，请稍后重试");
    }
}
