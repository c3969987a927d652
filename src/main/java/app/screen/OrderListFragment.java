/*
 * Lists the user's orders for one payment status in a pull-to-refresh XListView, paging through
 * results fetched over HTTP. newInstance puts the status into the fragment arguments. loadOrders
 * sends the current page and status, and the response classes in this package fill orders, switch
 * the empty view and adjust page. Every resume, and every time the fragment is shown again,
 * reloads page 1. Deleting goes through showDeleteDialog, whose confirm button calls deleteOrder;
 * a successful delete refreshes the list.
 */
package app.screen;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.OrderTO;

import app.adapter.OrderAdapter;
import app.util.IdClickListener;
import app.util.RequestHelper;
import app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class OrderListFragment extends BaseListFragment {

    LinearLayout emptyView;
    private TextView emptyText;

    List<OrderTO> orders;
    OrderAdapter orderAdapter;
    /**
     * Handed to the adapter; its onIdClick opens the delete dialog for the tapped order id.
     */
    private IdClickListener deleteClickListener = new OrderErrorCallback(this);

    /**
     * Current page: onLoadMore raises it before loading, and the result callback lowers it again
     * when that page comes back empty.
     */
    int page = 1;
    private String payStatus = "-1";

    /**
     * Holds the most recently built dialog, so the dismiss and delete-success listeners close that
     * one.
     */
    Dialog deleteDialog;

    /**
     * The status travels in the arguments bundle so initViews can read it back.
     */
    public static OrderListFragment newInstance(String payStatus) {
        OrderListFragment frag = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("payStatus", payStatus);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.order_face, container, false);
        bindViews(rootView);
        bindListeners();

        Bundle bundle = getArguments();
        if (bundle != null)
            payStatus = bundle.getString("payStatus");

        // A missing or empty status falls back to "-1"; only "0" and "1" get their own empty-list
        // text, and any other status keeps the layout's text.
        if (Utils.isEmpty(payStatus))
            payStatus = "-1";
        if ("0".equals(payStatus))
            emptyText.setText("您暂时没有未支付订单");
        if ("1".equals(payStatus))
            emptyText.setText("您暂时没有已支付订单");

        // Starts empty; the result callback replaces this list on page 1 and gives it to the
        // adapter.
        orders = new ArrayList<>();
        orderAdapter = new OrderAdapter(activity, orders, deleteClickListener);
        listView.setAdapter(orderAdapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        page = 1;
        loadOrders();
    }

    private void bindListeners() {
        emptyView.setOnClickListener(new ReloadClickListener(this));
        listView.setOnItemClickListener(new OrderItemClickListener(this));
        listView.setOnItemLongClickListener(new OrderItemLongClickListener(this));

    }

    protected void bindViews(View rootView) {
        listView = (XListView) rootView.findViewById(R.id.lv_face);
        emptyView = (LinearLayout) rootView.findViewById(R.id.ll_nodata);
        emptyText = (TextView) rootView.findViewById(R.id.tv_tishi);
    }

    /**
     * Reads the page and payStatus fields, so callers set page first. Example: page 2 with status
     * "0" asks for the second page of status "0" orders.
     */
    final void loadOrders() {
        showLoading();
        String url = "http://api.service.example/order/my?page=" + page + "&payStatus=" + payStatus;
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new OrderLoadListener(this), new OrderLoadErrorListener(this), null, params);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the showing transition reloads, through onResume, which itself calls onRefresh.
        if (!hidden)
            this.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1, dropping any pages added with onLoadMore.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadOrders();
    }

    @Override
    public View.OnClickListener createRetryListener() {
        return new RetryClickListener(this);
    }

    /**
     * An empty id only shows a toast. Otherwise a new dialog is built on each call: the positive
     * button, labelled to decline, just dismisses it, while the negative button, labelled to
     * delete now, passes orderId on to deleteOrder.
     */
    final void showDeleteDialog(String orderId) {
        if (Utils.isEmpty(orderId)) {
            activity.showToast("订单单号获取失败，请稍后重试");
            return;
        }
        deleteDialog = new Dialog(activity, R.style.Dialog);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_push_msg, null);
        deleteDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView title = (TextView) layout.findViewById(R.id.title);
        title.setText("删除提示");

        TextView messageTextView = (TextView) layout.findViewById(R.id.message);
        messageTextView.setText("你确定要删除该单据吗？");

        Button okBtn = (Button) layout.findViewById(R.id.positiveButton);
        okBtn.setText("不了");
        okBtn.setOnClickListener(new DismissDialogClickListener(this));

        Button noBtn = (Button) layout.findViewById(R.id.negativeButton);
        noBtn.setText("马上删除");
        noBtn.setOnClickListener(new DeleteConfirmClickListener(this, orderId));

        deleteDialog.show();
    }

    final void deleteOrder(String orderId) {
        // The order id is appended to the path as is. The success listener closes the dialog and
        // refreshes the list on a good result, while the error listener only shows a toast.
        String url = "http://api.service.example/order/pay/remove/" + orderId;
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new DeleteOrderSuccessListener(this), new DeleteOrderErrorListener(this), null, params);
    }
}
