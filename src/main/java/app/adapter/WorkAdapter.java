/*
 * Shows hairstyle works as rows with a cover image, title, two prices, distance and reservation
 * count, and opens an image viewer when the cover is tapped. getView inflates the row layout
 * passed to the constructor, caches its widgets in a holder on the view tag and hands the holder
 * to bindView. bindView orders the work's images by type into a URL list and loads the first one
 * as the cover. It also attaches a WorkClickListener that carries that list and the row position.
 * updateCollectAndLike changes the Work in place and redraws the list.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BitmapUtil;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Image;
import com.rentelor.beautycn.bean.Work;

import java.util.ArrayList;

public class WorkAdapter extends ArrayAdapter<Work> {
    private int itemLayout;
    Context context;

    public WorkAdapter(Context context, int itemLayoutId, ArrayList<Work> works) {
        super(context, itemLayoutId, works);
        this.itemLayout = itemLayoutId;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        WorkViewHolder holder = null;
        // 如果缓存convertView为空，则需要创建View
        if (view == null) {
            // The context must be an Activity, since it is cast to reach the layout inflater;
            // passing the parent with attachToRoot false applies the parent's layout parameters
            // without attaching the view.
            view = ((Activity) context).getLayoutInflater().inflate(itemLayout, parent, false);

            // 构造ViewHolder并缓存到View中
            holder = new WorkViewHolder();

            holder.image = (ImageView) view.findViewById(R.id.iv_work_icon);
            holder.title = (TextView) view.findViewById(R.id.tv_work_title);
            holder.hair = (TextView) view.findViewById(R.id.tv_work_hair);
            holder.distance = (TextView) view.findViewById(R.id.tv_distance);
            holder.price = (TextView) view.findViewById(R.id.tv_price);
            holder.reserveCount = (TextView) view.findViewById(R.id.tv_reserveCount);

            view.setTag(holder);
        } else {
            // 否则可以从缓存中获取ViewHolder
            holder = (WorkViewHolder) view.getTag();
        }
        bindView(position, holder);
        return view;
    }

    private void bindView(int position, WorkViewHolder holder) {
        Work work = getItem(position);
        holder.title.setText(work.getTopic());
        holder.hair.setText("￥" + work.getPay());
        holder.price.setText("￥" + work.getPrice());

        // Rows with no reservations hide the count instead of showing "0人约过".
        if (work.getReservedCnt() > 0) {
            holder.reserveCount.setText(work.getReservedCnt() + "人约过");
            holder.reserveCount.setVisibility(View.VISIBLE);
        } else {
            holder.reserveCount.setVisibility(View.GONE);
        }

        holder.distance.setText(Utils.formatDistanceMeters(Utils.doubleOrZero(work.getDistance())));

        ArrayList<String> imageUrls = new ArrayList<String>();
        // Four slots fix the image order as Front, Side, Back, Group, whatever order getImages
        // returns; a later image of the same type overwrites an earlier one, and other types are
        // dropped.
        String slotUrls[] = new String[4];
        for (Image image : work.getImages()) {
            if (image.getType().equals("Front"))
                slotUrls[0] = image.getUrl();
            else if (image.getType().equals("Side"))
                slotUrls[1] = image.getUrl();
            else if (image.getType().equals("Back"))
                slotUrls[2] = image.getUrl();
            else if (image.getType().equals("Group"))
                slotUrls[3] = image.getUrl();
        }
        // Empty slots are skipped, so images Back b and Front f give the list f, b, and f becomes
        // the cover.
        for (int i = 0; i < slotUrls.length; i++)
            if (!Utils.isEmpty(slotUrls[i]))
                imageUrls.add(slotUrls[i]);

        // With no URLs the placeholder is set; otherwise the cover loads at half the screen width,
        // with height 0 passed to the loader.
        if (imageUrls.isEmpty())
            holder.image.setImageResource(R.drawable.icon_nopic);
        else
            BitmapUtil.loadImage(context, imageUrls.get(0), holder.image, MainApp.screenWidth / 2, 0,
                    R.drawable.icon_nopic, null);

        // A new listener is set on each bind, so a recycled view opens the work it now shows
        // rather than the one it showed before.
        holder.image.setOnClickListener(new WorkClickListener(this, work, imageUrls, position));
    }

    public void updateCollectAndLike(int position, int isCollected, int isLiked) {
        Work work = getItem(position);
        work.setCollected(isCollected);
        work.setLiked(isLiked);

        int likeCount = work.getLikeCount();

        // An isLiked of 1 adds one like; any other value removes one but never goes below zero, so
        // a count of 0 with isLiked 0 stays 0.
        if (isLiked == 1) {
            likeCount++;
        } else if (likeCount > 0) {
            likeCount--;
        }
        work.setLikeCount(likeCount);

        notifyDataSetChanged();
    }

    static class WorkViewHolder {
        ImageView image;
        TextView title;
        TextView hair;
        TextView price;
        TextView distance;
        TextView reserveCount;
    }
}
