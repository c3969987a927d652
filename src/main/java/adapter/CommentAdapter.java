package adapter;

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
import com.rentelor.beautycn.bean.UserComment;
import com.rentelor.beautycn.bean.UserTO;

import java.util.List;

/**
 * 作品评论列表; with another row layout, the comments of a question (app.adapter.CommentAdapter2).
 */
public class CommentAdapter extends BaseAdapter {

	private List<? extends UserComment> comments;
	private Context context;
	private LayoutInflater inflater;
	private final int rowLayout;

	public CommentAdapter(Context context, List<? extends UserComment> comments) {
		this(context, comments, R.layout.work_comment_item);
	}

	protected CommentAdapter(Context context, List<? extends UserComment> comments, int rowLayout) {
		this.context = context;
		this.comments = comments;
		this.rowLayout = rowLayout;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged() for the list to
	 * redraw.
	 */
	public void setData(List<? extends UserComment> comments) {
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
			convertView = inflater.inflate(rowLayout, null);
			holder = new CommentHolder();
			holder.user = (TextView) convertView.findViewById(R.id.tv_comment_user);
			holder.content = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_head);
			convertView.setTag(holder);
		} else {
			holder = (CommentHolder) convertView.getTag();
		}

		UserComment comment = comments.get(position);
		if (comment != null) {
			holder.content.setText(comment.getContent());
			UserTO user = comment.getUser();
			String avatar = user == null ? null : user.getAvatar();
			holder.user.setText(user == null ? "" : user.getName());
			if (Utils.isEmpty(avatar)) {
				BitmapUtil.loadResourceImage(context, holder.headImage, R.drawable.icon_nohead);
			} else {
				BitmapUtil.loadImage(context, avatar, holder.headImage, 100, 100, R.drawable.icon_nohead, null);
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
