/*
 * List adapter that shows one Reserve per row from the user_myreserve_item layout, reusing rows
 * through a tag-stored ViewHolder. Each bind fills the date, shop and designer, and colors and
 * labels the status. It then shows either the reservation's tags as generated TextViews or, when
 * there are no tags, up to three images of its linked work. Status colors are resolved once in the
 * constructor, and setReserves replaces the list.
 */
package app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.Reserve;
import com.rentelor.beautycn.bean.ReserveTag;
import com.rentelor.beautycn.bean.WorkImage;
import com.rentelor.beautycn.view.LineBreakLayout;

import app.util.BitmapUtil;
import app.util.DateUtils;
import app.util.Utils;

import java.util.List;

/**
 * 预约列表数据适配器
 */
public class ReserveAdapter extends BaseAdapter {

    /**
     * Used to create tag TextViews and to load images; the adapter itself is handed to each
     * ReserveClickListener.
     */
    Context context;
    Gson gson = new Gson();
    private List<Reserve> reserves;
    private LayoutInflater inflater;
    /**
     * Colors s0 to s4 are read once here and matched to statuses 0 to 4 in getView, which avoids a
     * resource lookup per row.
     */
    private int statusColorPending;
    private int statusColorAccepted;
    private int statusColorRejected;
    private int statusColorCancelled;
    private int statusColorExpired;

    public ReserveAdapter(Context context, List<Reserve> reserves) {
        this.context = context;
        this.reserves = reserves;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        statusColorPending = context.getResources().getColor(R.color.s0);
        statusColorAccepted = context.getResources().getColor(R.color.s1);
        statusColorRejected = context.getResources().getColor(R.color.s2);
        statusColorCancelled = context.getResources().getColor(R.color.s3);
        statusColorExpired = context.getResources().getColor(R.color.s4);
    }


    @Override
    public int getCount() {
        // A null list yields zero rows.
        return reserves == null ? 0 : reserves.size();
    }

    @Override
    public Object getItem(int position) {
        return reserves.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per inflated row and kept in the tag; recycled rows reuse
        // them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.user_myreserve_item, null);
            holder = new ViewHolder();

            holder.shopShowText = convertView.findViewById(R.id.tv_shopshow);
            holder.designerShowText = convertView.findViewById(R.id.tv_empshow);
            holder.shopName = convertView.findViewById(R.id.tv_shopname);
            holder.designerName = convertView.findViewById(R.id.tv_empname);
            holder.dateText = convertView.findViewById(R.id.tv_date_s);
            holder.statusText = convertView.findViewById(R.id.tv_status);
            holder.image1 = convertView.findViewById(R.id.iv_img1);
            holder.image2 = convertView.findViewById(R.id.iv_img2);
            holder.image3 = convertView.findViewById(R.id.iv_img3);
            holder.imagesLayout = convertView.findViewById(R.id.ll_imgs);

            holder.remarkLayout = convertView.findViewById(R.id.ll_remark);
            holder.tagLayout = convertView.findViewById(R.id.ll_remark1);
            holder.designerLayout = convertView.findViewById(R.id.ll_designer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Reserve r = reserves.get(position);
        // A null reservation returns the row without binding anything.
        if (r != null) {
            //预约时间
            Utils.setTextOrUnknown(holder.dateText, " " + DateUtils.formatMillis(r.getReserveDate(), "yyyy-MM-dd HH:mm"));
            //门店名
            Utils.setTextOrUnknown(holder.shopName, r.getShopName());
            //设计师名
            Utils.setTextSafe(holder.designerName, r.getDesignerName(), "门店推荐");
            // With an empty designer id, only shopShowText is shown. With a designer id, the
            // designer label and name are shown instead. The name text is set beforehand in both
            // cases.
            if (Utils.isEmpty(r.getDesignerId())) {
                holder.shopShowText.setVisibility(View.VISIBLE);
                holder.designerShowText.setVisibility(View.GONE);
                holder.designerName.setVisibility(View.GONE);
            } else {
                holder.shopShowText.setVisibility(View.GONE);
                holder.designerShowText.setVisibility(View.VISIBLE);
                holder.designerName.setVisibility(View.VISIBLE);
            }

            //设置设计师跳转事件
            holder.designerLayout.setOnClickListener(new ReserveClickListener(this, r));

            //预约状态0:预约状态中  1:已接受 2:已拒绝 3:已取消 4:预约过期'
            if (r.getStatus() == 0) {
                // Statuses 0 to 4 each set a color and a label; any other value sets neither,
                // leaving statusText as it stood.
                holder.statusText.setTextColor(statusColorPending);
                holder.statusText.setText("预约中");
            }
            if (1 == r.getStatus()) {
                holder.statusText.setTextColor(statusColorAccepted);
                holder.statusText.setText("已接受"); // 该预约已经被接受
            }
            if (2 == r.getStatus()) {
                holder.statusText.setTextColor(statusColorRejected);
                holder.statusText.setText("已拒绝"); // 该预约已经被拒绝
            }
            if (3 == r.getStatus()) {
                holder.statusText.setTextColor(statusColorCancelled);
                holder.statusText.setText("已取消"); // 该预约已经被取消
            }
            if (4 == r.getStatus()) {
                holder.statusText.setTextColor(statusColorExpired);
                holder.statusText.setText("预约过期"); // 预约过期
            }

            // Both sections are hidden first so that at most one of them is shown for this row,
            // whatever the recycled row showed before.
            holder.imagesLayout.setVisibility(View.GONE);
            holder.remarkLayout.setVisibility(View.GONE);
            List<ReserveTag> tags = r.getTags();
            // Tags take precedence: work images are considered only when the tag list is null or
            // empty.
            if (tags == null || tags.size() == 0) {
                //显示成品图
                DesignerWork wk = r.getWork();
                if (wk != null) {
                    List<WorkImage> images = wk.getImages();
                    if (images != null && images.size() > 0) {
                        // All three image views are hidden before the loop so that a work with
                        // fewer than three images shows only that many.
                        holder.imagesLayout.setVisibility(View.VISIBLE);
                        holder.image1.setVisibility(View.GONE);
                        holder.image2.setVisibility(View.GONE);
                        holder.image3.setVisibility(View.GONE);
                        // The loop visits every image, but only indexes 0, 1 and 2 load anything.
                        // Five images fill all three views, while two images fill image1 and
                        // image2 and leave image3 hidden.
                        for (int i = 0; i < images.size(); i++) {
                            //只显示前三个成品图
                            String url = "";
                            WorkImage image = images.get(i);
                            // A null entry still uses its slot: the loader gets an empty URL and
                            // the view is made visible.
                            if (image != null) {
                                url = image.getUrl();
                            }
                            if (i == 0) {
                                BitmapUtil.loadImage(context, url, holder.image1, 180, 200, R.drawable.icon_nohead, null);
                                holder.image1.setVisibility(View.VISIBLE);
                            }
                            if (1 == i) {
                                BitmapUtil.loadImage(context, url, holder.image2, 180, 200, R.drawable.icon_nohead, null);
                                holder.image2.setVisibility(View.VISIBLE);
                            }
                            if (2 == i) {
                                BitmapUtil.loadImage(context, url, holder.image3, 180, 200, R.drawable.icon_nohead, null);
                                holder.image3.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else {
                //显示标签
                holder.remarkLayout.setVisibility(View.VISIBLE);
                // Cleared first so that a recycled row does not keep the previous reservation's
                // tags.
                holder.tagLayout.removeAllViews();
                for (ReserveTag tag : tags) {
                    // Null tags and tags with empty names are skipped; if every tag is skipped,
                    // the remark section stays visible but empty.
                    if (tag == null || Utils.isEmpty(tag.getTagName())) continue;
                    //标签内容
                    TextView tagText = new TextView(context);
                    //背景
                    tagText.setBackgroundResource(R.drawable.bg_fang_xuxian);
                    //居中
                    tagText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    //间距
                    tagText.setPadding(7, 3, 7, 3);
                    //文字
                    tagText.setText(tag.getTagName());
                    //添加
                    holder.tagLayout.addView(tagText);
                }
            }
        }
        return convertView;
    }

    /**
     * Replaces the list without notifying; call notifyDataSetChanged for the change to show.
     */
    public void setReserves(List<Reserve> reserves) {
        this.reserves = reserves;
    }

    /**
     * tagLayout is the LineBreakLayout that receives the generated tag TextViews.
     */
    private final class ViewHolder {
        TextView shopName;
        TextView designerName;
        TextView dateText;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        LinearLayout imagesLayout;
        LinearLayout remarkLayout;
        TextView statusText;
        LineBreakLayout tagLayout;
        TextView shopShowText;
        TextView designerShowText;
        LinearLayout designerLayout;
    }
}
