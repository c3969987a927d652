/*
 * List adapter that shows one OrderTO per row from the fixed adapter_order_item layout, reusing
 * rows through a tag-stored OrderViewHolder. Each bind fills the shop name, amount, image and
 * source. The pay status decides which of three status views and the pay button are visible. The
 * pay button is wired to open PayActivity for that order, and the delete button is tagged with the
 * order id for the listener passed in.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.OrderTO;

import app.util.BitmapUtil;
import app.util.IdClickListener;
import app.util.Utils;

import java.util.List;

/**
 * 订单列表数据适配器
 */
public class OrderAdapter extends BaseAdapter {

    Context context;
    private List<OrderTO> orders;
    private LayoutInflater inflater;
    /**
     * One instance is attached to the delete button of every row, and each button carries its own
     * order id under R.id.tag_id.
     */
    IdClickListener actionListener;


    public OrderAdapter(Context context, List<OrderTO> orders, IdClickListener actionListener) {
        this.context = context;
        this.orders = orders;
        this.actionListener = actionListener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_order_item, null);
            holder = new OrderViewHolder();
            holder.shopImage = convertView.findViewById(R.id.iv_shop);
            holder.shopName = convertView.findViewById(R.id.tv_shop_name);
            holder.price = convertView.findViewById(R.id.tv_price);
            holder.status0Text = convertView.findViewById(R.id.tv_status0);
            holder.status1Text = convertView.findViewById(R.id.tv_status1);
            holder.status2Text = convertView.findViewById(R.id.tv_status2);
            holder.payButton = convertView.findViewById(R.id.tv_pay);
            holder.deleteButton = convertView.findViewById(R.id.tv_delete);
            holder.sourceText = convertView.findViewById(R.id.tv_source);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        OrderTO order = orders.get(position);
        // A null entry returns the row without binding any of its fields.
        if (order == null) return convertView;

        Utils.setTextOrUnknown(holder.shopName, order.getShopName());
        // The amount is turned into text by concatenation, with "0" passed as the fallback text.
        Utils.setTextSafe(holder.price, order.getAmount() + "", "0");

        //图片
        String url = order.getObjectImage();
        // An empty URL sets icon_nopic directly, without calling BitmapUtil.loadImage.
        if (Utils.isEmpty(url)) {
            holder.shopImage.setImageResource(R.drawable.icon_nopic);
        } else {
            BitmapUtil.loadImage(context, url, holder.shopImage, 150, 150, R.drawable.icon_nopic, null);
        }
        //来源
        if (Utils.isEmpty(order.getSource())) {
            // Shown only for a non-empty source; both branches set visibility because the view may
            // be recycled.
            holder.sourceText.setVisibility(View.GONE);
        } else {
            holder.sourceText.setText(order.getSource());
            holder.sourceText.setVisibility(View.VISIBLE);
        }
        //支付状态 0:待支付(显示支付按钮) 2:已取消 3:退款中 4:已退款
        if (order.getPayStatus() == 0) {
            // Every branch sets all four views, so a recycled row never keeps another order's
            // status layout. Only status 0 shows the pay button.
            holder.status0Text.setVisibility(View.VISIBLE);
            holder.status1Text.setVisibility(View.GONE);
            holder.status2Text.setVisibility(View.GONE);
            holder.payButton.setVisibility(View.VISIBLE);
        } else if (order.getPayStatus() == 1) {
            holder.status0Text.setVisibility(View.GONE);
            holder.status1Text.setVisibility(View.VISIBLE);
            holder.status2Text.setVisibility(View.GONE);
            holder.payButton.setVisibility(View.GONE);
        } else {
            // Any status other than 0 and 1 uses status2Text. Only statuses 2, 3 and 4 set its
            // wording, so other values keep the text it already had.
            holder.status0Text.setVisibility(View.GONE);
            holder.status1Text.setVisibility(View.GONE);
            holder.status2Text.setVisibility(View.VISIBLE);
            holder.payButton.setVisibility(View.GONE);
            if (order.getPayStatus() == 2) holder.status2Text.setText("已取消");
            if (order.getPayStatus() == 3) holder.status2Text.setText("退款中");
            if (order.getPayStatus() == 4) holder.status2Text.setText("已退款");
        }
        //跳转去支付
        holder.payButton.setOnClickListener(new OrderPayClickListener(this, order));

        String id = order.getId();
        // The order id is stored under R.id.tag_id before the shared listener is attached; a
        // recycled row overwrites the previous order's id.
        holder.deleteButton.setTag(R.id.tag_id, id);
        holder.deleteButton.setOnClickListener(actionListener);

        return convertView;
    }

    /**
     * Replaces the list without notifying; call notifyDataSetChanged afterwards.
     */
    public void setOrders(List<OrderTO> orders) {
        this.orders = orders;
    }

    private final class OrderViewHolder {

        ImageView shopImage;
        TextView shopName;
        TextView status0Text;
        TextView status1Text;
        TextView status2Text;
        TextView price;
        TextView payButton;
        TextView deleteButton;
        TextView sourceText;

    }
}
