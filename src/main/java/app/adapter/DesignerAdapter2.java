/*
 * Renders stylist rows with avatar, name, salon, reservation count, rank and star rating. The
 * caller can switch which of distance and rank are shown through a display mode. getView recycles
 * rows via a holder in the view tag, binds the DesignerTO at the position and, as its last step,
 * applies the display mode to the distance and rank views. The mode is one field shared by all
 * rows, so calling setDisplayMode and then refreshing the list changes every row.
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

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ShopTO;

import java.util.List;

/**
 * list展示发型师列表
 */
public class DesignerAdapter2 extends BaseAdapter {

    private Context context;// Context
    private List<DesignerTO> designers; // 员工列表
    private LayoutInflater inflater;// Layout加载器

    /**
     * Mode 4 hides distance and rank, 1 hides distance, 3 hides rank, and any other value,
     * including the default 0, shows both.
     */
    private int displayMode;

    public DesignerAdapter2(Context context, List<DesignerTO> designersList) {
        this.context = context;
        this.designers = designersList;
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
        DesignerViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.designer_item, null);
            holder = new DesignerViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.tv_title_show);//list的标题头
            // 设置图片控件
            holder.head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.realName = (TextView) convertView.findViewById(R.id.tv_realname);
            holder.salonName = (TextView) convertView.findViewById(R.id.tv_salonName);
            holder.workCount = (TextView) convertView.findViewById(R.id.tv_workCount);
            holder.reserveCount = (TextView) convertView.findViewById(R.id.tv_reserveCount);
            holder.distance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.hairLabel = (TextView) convertView.findViewById(R.id.tv_fa);

            holder.rank = (TextView) convertView.findViewById(R.id.tv_mingci);
            holder.level = (RatingBar) convertView.findViewById(R.id.rb_xingji);

            convertView.setTag(holder);
        } else {
            holder = (DesignerViewHolder) convertView.getTag();
        }

        DesignerTO designerTO = designers.get(position);
        if (designerTO != null) {
            // The title header is hidden on every row.
            holder.title.setVisibility(View.GONE);//list内容的标题头
            Utils.setTextSafe(holder.realName, designerTO.getName(), "匿名");
            ShopTO shopTO = designerTO.getShop();
            // The salon line appears only when the shop exists and has a non-empty name; otherwise
            // it is hidden and its text is cleared, so a recycled view keeps no old name.
            if (shopTO != null && !Utils.isEmpty(shopTO.getName())) {
                Utils.setTextSafe(holder.salonName, shopTO.getName(), "");
                holder.salonName.setVisibility(View.VISIBLE);
            } else {
                holder.salonName.setVisibility(View.GONE);
                Utils.setTextOrUnknown(holder.salonName, "");
            }
            // Concatenating with "" turns the int count into text; for example, 12 becomes "12".
            Utils.setTextSafe(holder.reserveCount, designerTO.getReserveCnt() + "", "0");
            // Distance starts hidden here; the display-mode block below decides its final
            // visibility.
            holder.distance.setVisibility(View.GONE);

            //设置发型师荣誉名次
            Utils.setTextOrUnknown(holder.rank, Utils.formatRank(designerTO.getRank()));
            //设置星级
            try {
                // Any exception while reading or applying the level drops the rating to 0 instead
                // of failing the row.
                holder.level.setRating(designerTO.getLevel());
            } catch (Exception e) {
                e.printStackTrace();
                holder.level.setRating(0);
            }
            // 加载图片
            if (Utils.isEmpty(designerTO.getAvatar())) {
                // 直接展示默认图片
                holder.head.setImageResource(R.drawable.icon_nohead);
            } else {
                // 按头像地址加载图片
                BitmapUtil.loadImage(context, designerTO.getAvatar(), holder.head,
                        MainApp.screenWidth, 0, R.drawable.icon_nohead, null);
            }
            // 根据显示模式控制距离和名次的显示
            if (displayMode == 4) {
                // Example: with mode 4 both views end up GONE; with mode 2 the distance view
                // becomes visible and rank stays visible.
                holder.distance.setVisibility(View.GONE);
                holder.rank.setVisibility(View.GONE);
            } else {
                if (displayMode == 1) {
                    holder.distance.setVisibility(View.GONE);
                } else {
                    holder.distance.setVisibility(View.VISIBLE);
                }
                if (displayMode == 3) {
                    holder.rank.setVisibility(View.GONE);
                } else {
                    holder.rank.setVisibility(View.VISIBLE);
                }
            }
        }

        return convertView;
    }

    public void setDesigners(List<DesignerTO> designers) {
        this.designers = designers;
    }

    /**
     * Takes effect on rows bound after the call; rows already on screen change once the list is
     * refreshed.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    // 显示数据
    private final class DesignerViewHolder {
        TextView title;
        ImageView head;// 头像
        TextView realName;
        TextView salonName;
        TextView workCount;
        TextView reserveCount;
        TextView distance;
        TextView hairLabel;

        TextView rank;//发型师排行名次
        RatingBar level; //星级
    }
}
