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
import com.rentelor.beautycn.bean.CommentAdvisory;
import com.rentelor.beautycn.bean.UserTO;

import java.util.List;

/**
 * 询问的评论列表
 */
public class CommentAdapter2 extends BaseAdapter {

	private List<CommentAdvisory> comments;
	private Context context;
	private LayoutInflater inflater;

	public CommentAdapter2(Context context, List<CommentAdvisory> comments) {
		this.context = context;
		this.comments = comments;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged() for the list to
	 * redraw.
	 */
	public void setData(List<CommentAdvisory> comments) {
		this.comments = comments;
	}

	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	public Object getItem(int item) {
		return comments.get(item);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CommentHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mei_zixun_comment_item, null);
			holder = new CommentHolder();
			holder.user = (TextView) convertView.findViewById(R.id.tv_comment_user);
			holder.content = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_head);
			convertView.setTag(holder);
		} else {
			holder = (CommentHolder) convertView.getTag();
		}

		CommentAdvisory comment = comments.get(position);
		if (comment != null) {
			holder.content.setText(comment.getContent());
			UserTO user = comment.getUser();
			Utils.setTextSafe(holder.user, user == null ? null : user.getName(), "匿名");
			if (user == null || Utils.isEmpty(user.getAvatar())) {
				BitmapUtil.loadResourceImage(context, holder.headImage, R.drawable.icon_nohead);
			} else {
				BitmapUtil.loadImage(context, user.getAvatar(), holder.headImage, 100, 100, R.drawable.icon_nohead, null);
			}
		}
		return convertView;
	}

	private final class CommentHolder {
		public TextView user;
		public TextView content;
		public ImageView headImage;
	}
}
