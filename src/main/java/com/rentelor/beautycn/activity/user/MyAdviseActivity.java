/*
 * Feedback conversation screen. onCreate binds an empty reply list to ReplyAdapter, turns off pull
 * refresh and load more, and fetches the feedback thread, which AdviseResponseCallback handles. A
 * signed-in user gets an AdviseSubmitClickListener on the send button, and sendReply posts a Reply
 * as JSON. A signed-out user is sent to LoginActivity, and a result with request code 100 closes
 * the screen if there is still no user. ReplyAdapter draws each reply as an incoming or outgoing
 * chat row.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BitmapUtil;
import app.util.DateUtils;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.FeedBackTO;
import com.rentelor.beautycn.bean.Reply;
import com.rentelor.beautycn.bean.UserTO;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 建议与反馈
 */
public class MyAdviseActivity extends BaseActivity {
	/*** 回复列表 */
	List<Reply> replies;

	ReplyAdapter adapter;

	FeedBackTO feedBack;

	EditText replyEdit;

	private Button sendButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.work_comment);
		super.onCreate(savedInstanceState);
		this.setTitleBar("建议与反馈","", true);

		// The adapter stores this list reference rather than a copy, so entries added to replies
		// change what getCount reports.
		replies = new ArrayList<Reply>();
		adapter = new ReplyAdapter(this, replies);
		setListAdapter(adapter);
		// 禁止刷新和加载更多
		this.listView.setPullLoadEnable(false);
		this.listView.setPullRefreshEnable(false);
		loadFeedback();
	}

	/*** 加载反馈 */
	final void loadFeedback() {
		String url = "http://api.salon.example/message/feedback/get";
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new AdviseResponseCallback(MyAdviseActivity.this),
				new AdviseErrorCallback(MyAdviseActivity.this), null, headers);
	}

	@Override
	public void initViews() {
		listView = (XListView) findViewById(R.id.commtList);
		replyEdit = (EditText) findViewById(R.id.commentDetail);
		sendButton = (Button) findViewById(R.id.btn_send);
	}

	@Override
	public void initListeners() {
		// With no MainApp.user the login screen opens and the send button is left without a
		// listener.
		if (MainApp.user == null) {
			IntentUtil.startActivity(this, LoginActivity.class);
		} else {
			this.sendButton.setOnClickListener(new AdviseSubmitClickListener(this));
		}
	}
	
	/**
	 * Only the content goes into the Reply. This method does not add the reply to the local list;
	 * the result goes to the two callback objects.
	 */
	public void sendReply(String content){
		this.showDataLoadingHint();
		Reply reply = new Reply();
		reply.setContent(content);
		String json = GsonHelper.getInstance().getGson().toJson(reply);
		RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(),
				"http://api.salon.example/message/feedback/reply", new ReplySuccessCallback(MyAdviseActivity.this), 
				new ReplyErrorCallback(MyAdviseActivity.this), json, headers,
			"application/json");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// If the user comes back still without MainApp.user, the screen closes rather than
			// staying open with no send listener.
			case 100:
				// 判断登陆状态是否正确
				if (MainApp.user == null) {
					finish();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 内容列表数据适配器
	 */
	class ReplyAdapter extends BaseAdapter {
		private Context context = null;

		private List<Reply> replies = null;

		private LayoutInflater inflater = null;

		/**
		 * ListView requires view type codes from 0 to getViewTypeCount() minus 1: here 0 marks
		 * incoming replies and 1 outgoing ones.
		 */
		private int fromViewType = 0;

		private int toViewType = 1;

		public ReplyAdapter(Context context, List<Reply> replies) {
			this.context = context;
			this.replies = replies;
			inflater = LayoutInflater.from(this.context);
		}

		@Override
		public int getCount() {
			return (replies == null) ? 0 : replies.size();
		}

		@Override
		public Object getItem(int position) {
			return replies.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			// Because types differ by isComeMsg, ListView only hands getView a recycled
			// convertView of the same type, so the layout inflated below stays correct for reuse.
			if (replies.get(position).isComeMsg()) {
				return fromViewType;
			}
			return toViewType;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Reply reply = (Reply) this.getItem(position);
			if (reply != null) {
				ReplyViewHolder holder;
				if (convertView == null) {
					holder = new ReplyViewHolder();
					if (reply.isComeMsg()) {
						convertView = inflater.inflate(R.layout.chat_from_item, null);
					} else {
						convertView = inflater.inflate(R.layout.chat_to_item, null);
					}
					holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
					holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
					holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_user_image);
					holder.failIcon = (ImageView) convertView.findViewById(R.id.send_wrong_show);
					convertView.setTag(holder);
				} else {
					holder = (ReplyViewHolder) convertView.getTag();
				}
				// 时间
				if (reply.getCreateDate() > 0) {
					String date = DateUtils.formatMillis(reply.getCreateDate(), "MM-dd HH:mm");
					holder.timeView.setText(date);
					holder.timeView.setVisibility(View.VISIBLE);
				} else {
					holder.timeView.setVisibility(View.GONE);
				}
				// 内容
				holder.contentView.setText(reply.getContent());

				// 头像
				if (reply.isComeMsg()) {
					// Incoming rows always get the fixed drawable. Outgoing rows load the sender
					// avatar at 100x100 with icon_nohead; when fromUser is null, a recycled view
					// keeps whatever image it already showed.
					holder.avatarView.setImageResource(R.drawable.hairstyle_color_neutral);
				} else {
					UserTO user = reply.getFromUser();
					if (user != null) {
						BitmapUtil.loadImage(MyAdviseActivity.this, user.getAvatar(), holder.avatarView, 100, 100, R.drawable.icon_nohead, null);
					}
				}
				convertView.setTag(holder);
			}
			return convertView;
		}

		/**
		 * Only the reference is swapped here, without notifyDataSetChanged, so the list view
		 * refreshes only once the caller notifies the adapter.
		 */
		final void setReplies(List<Reply> replies) {
			this.replies = replies;
		}

		/**
		 * 列表项视图
		 */

		private class ReplyViewHolder {
			private TextView timeView;

			private ImageView avatarView;

			private ImageView failIcon;

			private TextView contentView;
		}
	}
}
