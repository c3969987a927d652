/*
 * Shows nearby stylists with name, star level, salon, reservation count, distance, two prices and
 * avatar. getView inflates each row once and caches its widgets in a holder on the view tag. It
 * then rebinds them from the DesignerTO at the position, giving each text field a fallback value.
 * A null list counts as zero rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.util.BitmapUtil;
import app.util.Utils;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ShopTO;

import java.util.List;

/**
 * 附近发型师列表
 */
public class NearDesignerAdapter extends BaseAdapter {

    private Context context;//Context
    private List<DesignerTO> designers; // 员工列表
    private LayoutInflater inflater;// Layout加载器


    public NearDesignerAdapter(Context context, List<DesignerTO> designers) {
        this.context = context;
        this.designers = designers;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return designers == null ? 0 : designers.size();
    }

    @Override
    public Object getItem(int position) {
        return designers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NearDesignerViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_designer_near_item, null);
            holder = new NearDesignerViewHolder();

            // 设置图片控件
            holder.head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.starText = (TextView) convertView.findViewById(R.id.tv_xing);
            holder.realName = (TextView) convertView.findViewById(R.id.tv_realname);
            holder.salonName = (TextView) convertView.findViewById(R.id.tv_salonName);
            holder.workCount = (TextView) convertView.findViewById(R.id.tv_workCount);
            holder.reserveCount = (TextView) convertView.findViewById(R.id.tv_reserveCount);
            holder.distance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.haircutPrice = (TextView) convertView.findViewById(R.id.tv_price_jian);
            holder.modelingPrice = (TextView) convertView.findViewById(R.id.tv_price_tang);
            holder.hairLabel = (TextView) convertView.findViewById(R.id.tv_fa);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_xingji);

            convertView.setTag(holder);
        } else {
            holder = (NearDesignerViewHolder) convertView.getTag();
        }

        DesignerTO designerTO = designers.get(position);
        if (designerTO != null) {
            Utils.setTextSafe(holder.realName, designerTO.getName(), "匿名");
            // The level number is shown as text, for example 4 becomes "4"; "1" is the fallback
            // passed to setTextSafe.
            Utils.setTextSafe(holder.starText, designerTO.getLevel() + "", "1");

            ShopTO shopTO = designerTO.getShop();
            // With no shop, the salon name text is cleared.
            if (shopTO != null) {
                Utils.setTextSafe(holder.salonName, shopTO.getName(), "");
            } else {
                holder.salonName.setText("");
            }
            // A count of zero or less shows "0" directly.
            if (designerTO.getReserveCnt() > 0) {
                Utils.setTextOrUnknown(holder.reserveCount, designerTO.getReservedCnt() + "");
            } else {
                holder.reserveCount.setText("0");
            }
            // A null or zero distance hides the view; getDistance returns an object type, so the
            // null test must come first to avoid unboxing null.
            if (designerTO.getDistance() == null || designerTO.getDistance() == 0) {
                holder.distance.setVisibility(View.GONE);
            } else {
                holder.distance.setVisibility(View.VISIBLE);
                // The distance is multiplied by 1000 and truncated to int before formatting, so
                // 1.2345 becomes 1234 and 0.0004 becomes 0.
                Utils.setTextOrUnknown(holder.distance,
                        Utils.formatDistance((int) (1000 * designerTO.getDistance())));
            }
            // Prices fall back to "0" when missing.
            Utils.setTextSafe(holder.haircutPrice, designerTO.getHaircutPrice(), "0");
            Utils.setTextSafe(holder.modelingPrice, designerTO.getModelingPrice(), "0");
            // 加载图片
            if (Utils.isEmpty(designerTO.getAvatar())) {
                // 直接展示默认图片
                BitmapUtil.loadResourceImage(context, holder.head, R.drawable.icon_nohead);
            } else {
                // 按头像地址加载图片
                BitmapUtil.loadImage(context, designerTO.getAvatar(), holder.head,
                        150, 150, R.drawable.icon_nopic, null);
            }
        }

        return convertView;
    }


    /**
     * Only swaps the list; call notifyDataSetChanged to redraw.
     */
    public void setDesigners(List<DesignerTO> designers) {
        this.designers = designers;
    }

    // 显示数据
    private final class NearDesignerViewHolder {
        ImageView head;// 头像
        TextView starText;
        TextView realName;
        TextView salonName;
        TextView workCount;
        TextView reserveCount;
        TextView distance;
        TextView haircutPrice;
        TextView modelingPrice;
        TextView hairLabel;  //发型师sub标签
        RatingBar ratingBar;
    }

}
