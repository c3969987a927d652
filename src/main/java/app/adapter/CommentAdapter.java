/*
 * Feeds a list view with one row per CommentShop, showing the commenter's name, text, a "MM-dd
 * HH:mm" timestamp, avatar and star rating. The list is held by reference and can be replaced
 * through setComments. getCount reports zero rows for a null list. getView reuses rows through a
 * CommentHolder kept in the view tag, so child lookups run only once per inflated row.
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
import app.util.DateUtils;
import app.util.Utils;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.CommentShop;

import java.util.List;

/**
 * 评论列表
 * 
 */
public class CommentAdapter extends BaseAdapter {

	private List<CommentShop> comments;
	private Context context;
	private LayoutInflater inflater;

	public CommentAdapter(Context context, List<CommentShop> comments) {
		this.context = context;
		this.comments = comments;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only swaps the reference; the owner must call notifyDataSetChanged afterwards so visible
	 * rows are bound again.
	 */
	public void setComments(List<CommentShop> comments) {
		this.comments = comments;
	}

	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	public Object getItem(int item) {
		return comments.get(item);
	}

	/**
	 * The row position doubles as its id, so an id follows the position rather than the comment.
	 */
	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		CommentHolder holder = null;
		// A null convertView means no row is free for reuse: inflate one, look up its children
		// once and cache them in the tag; otherwise the cached holder is taken back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shop_comment_item, null);
			holder = new CommentHolder();
			holder.user = (TextView) convertView.findViewById(R.id.tv_comment_user);
			holder.content = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.time = (TextView) convertView.findViewById(R.id.tv_comment_time);
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.commentRatingBar);
			convertView.setTag(holder);
		} else {
			holder = (CommentHolder) convertView.getTag();
		}

		CommentShop comment = comments.get(position);
		if (comment != null) {
			holder.content.setText(comment.content);
			holder.time.setText(DateUtils.formatMillis(comment.createDate, "MM-dd HH:mm"));
			holder.user.setText(comment.name);
			// Without an avatar URL the placeholder is loaded as a resource; otherwise the URL is
			// loaded with MainApp.screenWidth and 0 as size arguments and the same placeholder as
			// fallback.
			if (Utils.isEmpty(comment.avatar)) {
				BitmapUtil.loadResourceImage(context, holder.headImage, R.drawable.icon_nohead);
			} else {
				BitmapUtil.loadImage(context, comment.avatar, holder.headImage, MainApp.screenWidth, 0, R.drawable.icon_nohead, null);
			}
			holder.ratingBar.setRating((float) comment.level);
		}
		return convertView;
	}

	/**
	 * Caches the five child views of one inflated row.
	 */
	private final class CommentHolder {
		public TextView user;
		public TextView content;
		public TextView time;
		public ImageView headImage;
		public RatingBar ratingBar;
	}
}
