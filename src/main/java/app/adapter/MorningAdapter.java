/*
 * List adapter that shows one Morning per row and reuses row views through a ViewHolder stored as
 * the view's tag. getView hides rows whose id is empty. For the other rows it resets the
 * visibility of each optional field before deciding whether to show it, because a reused view may
 * still carry the previous row's state. setMornings swaps the data list, and getCount treats a
 * null list as empty.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Morning;
import com.rentelor.beautycn.bean.MorningShop;

import app.util.BitmapUtil;
import app.util.Utils;

import java.util.List;

public class MorningAdapter extends BaseAdapter {

    private List<Morning> mornings;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Inflated for every new row, so it must contain every view id looked up in getView.
     */
    private int layoutRes;


    public MorningAdapter(Context context, List<Morning> mornings, int layoutRes) {
        this.context = context;
        this.mornings = mornings;
        this.layoutRes = layoutRes;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return mornings == null ? 0 : mornings.size();
    }

    @Override
    public Object getItem(int position) {
        return mornings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row. The child views are found once, cached in a
        // ViewHolder and stored as the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, null);
            holder = new ViewHolder();
            holder.headImage = convertView.findViewById(R.id.iv_head);
            holder.name = convertView.findViewById(R.id.tv_prd);
            holder.desc = convertView.findViewById(R.id.tv_desc);
            holder.distance = convertView.findViewById(R.id.tv_distance);
            holder.designerName = convertView.findViewById(R.id.tv_designername);
            holder.shopName = convertView.findViewById(R.id.tv_shopname);
            holder.price = convertView.findViewById(R.id.tv_price);
            holder.oriPrice = convertView.findViewById(R.id.tv_price_old);
            holder.reserveCount = convertView.findViewById(R.id.tv_cishu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Morning morning = mornings.get(position);
        if (morning != null) {
            // A row with an empty id is still counted and returned; it is only hidden with GONE.
            if (Utils.isEmpty(morning.getId())) {
                convertView.setVisibility(View.GONE);
            } else {
                //复用的视图可能被隐藏过
                convertView.setVisibility(View.VISIBLE);
                //距离
                int meter = (int) (morning.getDistance() * 1000);
                // getDistance() is multiplied by 1000 and truncated to whole units before
                // formatDistance turns it into text; for example, 1.2345 becomes 1234.
                String distance = Utils.formatDistance(meter);
                Utils.setTextOrUnknown(holder.distance, distance);
                //预约数
                Utils.setTextOrUnknown(holder.reserveCount, morning.getReserves() + "");
                //现价
                Utils.setTextOrUnknown(holder.price, "￥" + morning.getPrice());
                //原价
                Utils.setTextOrUnknown(holder.oriPrice, " ￥" + morning.getOriPrice() + " ");
                //加中划线
                holder.oriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                //隐藏描述
                holder.desc.setVisibility(View.GONE);
                // Hidden first so that an empty description leaves the field hidden; it is shown
                // again below only when it is non-empty.
                Utils.setTextOrUnknown(holder.desc, morning.getDesc());
                //设置描述
                if (!Utils.isEmpty(morning.getDesc())) {
                    Utils.setTextOrUnknown(holder.desc, morning.getDesc());
                    holder.desc.setVisibility(View.VISIBLE);
                }

                //隐藏商品名
                holder.name.setVisibility(View.GONE);
                Utils.setTextOrUnknown(holder.name, morning.getName());
                //设置商品名
                if (!Utils.isEmpty(morning.getName())) {
                    // A non-empty name is shown in parentheses; for example, "Cut" displays as
                    // "(Cut)".
                    Utils.setTextOrUnknown(holder.name, "(" + morning.getName() + ")");
                    holder.name.setVisibility(View.VISIBLE);
                }

                //隐藏门店
                holder.shopName.setVisibility(View.GONE);
                // The shop line is shown only when a shop exists and has a non-empty name, and the
                // name gets a leading space.
                MorningShop shop = morning.getShop();
                //设置门店
                if (shop != null && !Utils.isEmpty(shop.getShopName())) {
                    Utils.setTextSafe(holder.shopName, " " + shop.getShopName(), "门店");
                    holder.shopName.setVisibility(View.VISIBLE);
                }
                //隐藏设计师
                holder.designerName.setVisibility(View.GONE);

                //加载图片
                String url = morning.getImage();
                // Requested on every bind of a visible row, so a recycled image view is handed the
                // current row's URL.
                BitmapUtil.loadImage(context, url, holder.headImage, 200, 0, R.drawable.icon_nohead, null);
            }
        }
        return convertView;
    }

    /**
     * Only replaces the reference; call notifyDataSetChanged afterwards for the list to show the
     * new data.
     */
    public void setMornings(List<Morning> mornings) {
        this.mornings = mornings;
    }

    class ViewHolder {
        ImageView headImage;
        TextView name;
        TextView desc;
        TextView distance;
        TextView designerName;
        TextView shopName;
        TextView price;
        TextView oriPrice;
        TextView reserveCount;
    }
}
