/*
 * Shows users as avatar items with a name and a check mark. getView reuses rows through a holder
 * on the view tag and rebinds the name, avatar and check mark for the UserTO at the position. A
 * null list counts as zero rows, and setUsers only swaps the list without redrawing.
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
import com.rentelor.beautycn.bean.UserTO;

import java.util.List;

/**
 * 用户头像列表
 */
public class UserAdapter extends BaseAdapter {

    private Context context;// Context
    private List<UserTO> users; // 用户列表
    private LayoutInflater inflater;// Layout加载器

    public UserAdapter(Context context, List<UserTO> users) {
        this.context = context;
        this.users = users;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.emp_head_item, null);
            holder = new UserViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.tv_emp_name);

            // 设置图片控件
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_emp_head);

            holder.checkMark = (ImageView) convertView.findViewById(R.id.iv_check);

            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }

        // The check mark is hidden before binding, so a recycled row does not keep it from another
        // user.
        holder.checkMark.setVisibility(View.GONE);

        UserTO userTO = users.get(position);
        if (userTO != null) {
            // The check mark becomes visible only when showTitle is exactly 1; any other value,
            // such as 0 or 2, leaves it hidden.
            if (1 == userTO.getShowTitle()) {
                holder.checkMark.setVisibility(View.VISIBLE);
            }

            // A missing name falls back to "匿名".
            Utils.setTextSafe(holder.name, userTO.getName(), "匿名");

            // Loads only when an avatar URL is present. Otherwise the placeholder is shown.
            if (!Utils.isEmpty(userTO.getAvatar())) {
                // The avatar is requested at 100 by 100, with icon_nopic as the fallback; an empty
                // URL sets icon_nopic directly.
                BitmapUtil.loadImage(context, userTO.getAvatar(), holder.avatar,
                        100, 100, R.drawable.icon_nopic, null);
            } else {
                holder.avatar.setImageResource(R.drawable.icon_nopic);
            }
        }

        return convertView;
    }

    public void setUsers(List<UserTO> users) {
        this.users = users;
    }

    // 显示数据
    private final class UserViewHolder {
        public TextView name;
        public ImageView avatar; // 图片
        public ImageView checkMark;
    }
}
