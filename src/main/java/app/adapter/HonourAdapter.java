/*
 * Lists a stylist's honours, each row showing a title, a description and the first image of the
 * honour. getView recycles rows through a holder on the view tag and rebinds them for the Honour
 * at the position. A null list counts as zero rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BitmapUtil;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Honour;
import com.rentelor.beautycn.bean.WorkImage;

import java.util.List;

public class HonourAdapter extends BaseAdapter {

    private Context context;
    private List<Honour> honours; // 内容
    private LayoutInflater inflater;// Layout加载器

    public HonourAdapter(Context context, List<Honour> honours) {
        this.context = context;
        this.honours = honours;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return honours == null ? 0 : honours.size();
    }

    @Override
    public Object getItem(int position) {
        return honours.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HonourViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.designer_honour_item, null);
            holder = new HonourViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_desc);

            convertView.setTag(holder);
        } else {
            holder = (HonourViewHolder) convertView.getTag();
        }

        Honour honour = honours.get(position);
        if (honour != null) {
            List<WorkImage> imageDatas = honour.getWorkImages();
            // The placeholder is set first, so a recycled row never keeps the previous honour's
            // picture when this honour has no usable image.
            holder.image.setImageResource(R.drawable.icon_nopic);
            if (imageDatas != null && imageDatas.size() > 0) {
                // Only the first WorkImage is used, and only when it is non-null with a non-empty
                // URL.
                WorkImage imgInfo = imageDatas.get(0);
                if (imgInfo != null && !Utils.isEmpty(imgInfo.getUrl())) {
                    // The target size is two thirds of the screen width by three eighths of its
                    // height; on a 1080 by 1920 screen that is 720 by 720.
                    BitmapUtil.loadImage(context, imgInfo.getUrl(), holder.image,
                            MainApp.screenWidth * 2 / 3, MainApp.screenHeight * 3 / 8,
                            R.drawable.icon_nopic, null);
                }
            }
            // A missing title or description falls back to empty text.
            Utils.setTextSafe(holder.name, honour.getTitle(), "");
            Utils.setTextSafe(holder.desc, honour.getDesc(), "");
        }

        return convertView;
    }


    /**
     * Only replaces the list; the view updates after notifyDataSetChanged is called.
     */
    public void setHonours(List<Honour> honours) {
        this.honours = honours;
    }

    class HonourViewHolder {
        ImageView image;
        TextView name;
        TextView desc;
    }
}
