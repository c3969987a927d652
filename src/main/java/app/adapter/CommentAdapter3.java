/*
 * Shows customer comments as rows, each with a name, avatar, text, time and satisfaction label.
 * getView reuses rows through a holder stored in the view tag. It fills every widget from the
 * Comment at that position, with fallback values where data is missing. A null list makes the
 * adapter report no rows.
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
import app.util.DateUtils;
import app.util.Utils;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Comment;

import java.util.List;

/**
 * 顾客评论列表
 */
public class CommentAdapter3 extends BaseAdapter {

    private Context context;
    private List<Comment> comments; // 内容
    private LayoutInflater inflater;// Layout加载器

    public CommentAdapter3(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        // On first use of a row view, the layout is inflated once and its widgets are cached in a
        // holder on the tag, so recycled views skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.adapter_designer_comment_item, null);
            holder = new CommentViewHolder();
            holder.username = (TextView) convertView.findViewById(R.id.tv_username);
            holder.content = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.time = (TextView) convertView.findViewById(R.id.tv_comment_time);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);

            holder.avatar = (ImageView) convertView.findViewById(R.id.siv_user_avatar);

            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        Comment commentTO = comments.get(position);
        if (commentTO != null) {
            Utils.setTextOrUnknown(holder.username, commentTO.getName());

            // The avatar is requested at 100 by 100, with icon_nopic passed as the fallback
            // drawable.
            BitmapUtil.loadImage(context, commentTO.getAvatar(), holder.avatar,
                    100, 100, R.drawable.icon_nopic, null);

            Utils.setTextSafe(holder.content, commentTO.getContent(), "没有内容");
            // Creation time is formatted from milliseconds with the pattern MM-dd HH:mm, with
            // empty text as the fallback.
            Utils.setTextSafe(holder.time,
                    DateUtils.formatMillis(commentTO.getCreateDate(), "MM-dd HH:mm"), "");
            //满意度
            switch (commentTO.getSatisfy()) {
                // Satisfaction values 2 to 5 map to hand icons 4 down to 1 and to labels from
                // "不满意" up to "非常满意"; the value 1 has no case of its own.
                case 2:
                    holder.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hand4, 0, 0, 0);
                    holder.status.setText("不满意");
                    break;
                case 3:
                    holder.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hand3, 0, 0, 0);
                    holder.status.setText("一般");
                    break;
                case 4:
                    holder.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hand2, 0, 0, 0);
                    holder.status.setText("满意");
                    break;
                case 5:
                    holder.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hand1, 0, 0, 0);
                    holder.status.setText("非常满意");
                    break;
                default:
                    // Any other score clears both icon and text, so a recycled row never keeps the
                    // previous comment's status.
                    holder.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.status.setText("");
                    break;
            }

        }

        return convertView;
    }


    /**
     * Only swaps the list; rows are redrawn after the caller calls notifyDataSetChanged.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }


    // 显示数据
    private final class CommentViewHolder {
        public TextView username;
        public TextView content;
        public TextView time;
        public TextView status;

        public ImageView avatar; // 用户头像

    }

}
