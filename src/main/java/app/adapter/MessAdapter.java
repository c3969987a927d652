/*
 * Binds Mess objects to user_mess_item rows, each showing a title, content, a "MM-dd HH:mm"
 * creation time and a cover image. Rows are reused through a MessHolder kept in the view tag.
 * setMessages replaces the backing list, and getCount treats a null list as empty. Text is written
 * through Utils.setTextOrUnknown rather than setText directly.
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
import com.rentelor.beautycn.bean.Mess;

import java.util.List;

/**
 * 消息管理列表
 * 
 */
public class MessAdapter extends BaseAdapter {

	private List<Mess> messages;
	private Context context;
	private LayoutInflater inflater;

	public MessAdapter(Context context, List<Mess> messages) {
		this.context = context;
		this.messages = messages;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces the reference only; call notifyDataSetChanged afterwards so the list redraws.
	 */
	public void setMessages(List<Mess> messages) {
		this.messages = messages;
	}

	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	public Object getItem(int item) {
		return messages.get(item);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		MessHolder holder = null;
		// First use of a row: inflate it and cache its four children in the tag, so later reuse
		// skips the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.user_mess_item, null);
			holder = new MessHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_head);
			convertView.setTag(holder);
		} else {
			holder = (MessHolder) convertView.getTag();
		}

		Mess mess = messages.get(position);
		if (mess != null) {
			Utils.setTextOrUnknown(holder.title, mess.getTitle());
			// The cover is passed as-is, with 100 by 100 size arguments and icon_nohead as the
			// placeholder; there is no empty-URL branch here, unlike the comment list's avatar.
			BitmapUtil.loadImage(context, mess.getCover(), holder.headImage, 100, 100, R.drawable.icon_nohead, null);
			
			Utils.setTextOrUnknown(holder.content, mess.getContent());
			Utils.setTextOrUnknown(holder.time, DateUtils.formatMillis(mess.getCreateDate(), "MM-dd HH:mm"));
		}
		return convertView;
	}

	private final class MessHolder {
		public TextView title;
		public TextView content;
		public TextView time;
		public ImageView headImage;
	}
}
