/*
 * Renders each Common item as a row whose only bound view is an icon decoded from the item's
 * iconResId. Rows are inflated from the layout id given at construction and recycled through an
 * IconHolder stored as the view tag, so the ImageView lookup happens once per inflated row.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import app.util.BitmapUtil;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Common;

import java.util.ArrayList;

/**
 * 带图标的通用适配器类
 */
public class CommonIconAdapter extends ArrayAdapter<Common> {

    private Context context;
    private int itemLayoutRes;

    public CommonIconAdapter(Context context, int resItemLayout, ArrayList<Common> data) {
        super(context, resItemLayout, data);
        this.itemLayoutRes = resItemLayout;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IconHolder holder;

        if (convertView == null) {
            // The context must be an Activity because its inflater is reached through a cast; any
            // other Context throws ClassCastException here.
            convertView = ((Activity) context).getLayoutInflater().inflate(itemLayoutRes, parent, false);
            holder = new IconHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_item_icon);
            convertView.setTag(holder);
        } else {
            holder = (IconHolder) convertView.getTag();
        }

        Common cmn = getItem(position);
        holder.iconView.setImageBitmap(BitmapUtil.decodeRawResource(context, cmn.iconResId));

        return convertView;
    }

    static class IconHolder {
        ImageView iconView;
    }
}
