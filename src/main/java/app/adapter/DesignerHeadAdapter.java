/*
 * Shows stylists as items, each with a name and an avatar. getView inflates the item once and
 * caches its name and image views in a holder on the view tag. On later calls it rebinds those
 * cached views with the DesignerTO at that position. A null list counts as zero items, and
 * setDesigners only swaps the list, taking effect when the view is refreshed.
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

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerTO;

import java.util.List;

public class DesignerHeadAdapter extends BaseAdapter {

    private Context context;
    private List<DesignerTO> designers; // 员工列表
    private LayoutInflater inflater;// Layout加载器

    public DesignerHeadAdapter(Context context, List<DesignerTO> designers) {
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
        DesignerHeadViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null root, so the layout's own root layout parameters are not
            // resolved against the parent.
            convertView = inflater.inflate(R.layout.emp_head_item_out, null);
            holder = new DesignerHeadViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.tv_emp_name);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_emp_head);

            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, so no findViewById lookups run again.
            holder = (DesignerHeadViewHolder) convertView.getTag();
        }

        DesignerTO designerTO = designers.get(position);
        if (designerTO != null) {
            // A missing name falls back to the text "匿名" passed to setTextSafe.
            Utils.setTextSafe(holder.name, designerTO.getName(), "匿名");
            // Loads at 150x150 only when an avatar URL is present. Otherwise the default head
            // image is shown.
            if (!Utils.isEmpty(designerTO.getAvatar())) {
                BitmapUtil.loadImage(context, designerTO.getAvatar(), holder.avatar,
                        150, 150, R.drawable.icon_nohead, null);
            } else {
                holder.avatar.setImageResource(R.drawable.icon_nohead);
            }
        }

        return convertView;
    }

    public void setDesigners(List<DesignerTO> designers) {
        this.designers = designers;
    }

    // 显示数据
    private final class DesignerHeadViewHolder {
        public TextView name;
        public ImageView avatar; // 图片
    }
}
