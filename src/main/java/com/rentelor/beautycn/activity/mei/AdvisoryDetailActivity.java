/*
 * Shows a single advisory, identified by the workId intent extra, with its paged comments listed
 * below it. The user can comment, reply to a comment, toggle a like or open a report dialog.
 * Without a workId the screen closes at once. Otherwise loadDetail requests the current page, and
 * loadComments either replaces the list or appends to it. Before each append, loadComments keeps a
 * copy of the list, and refreshAfterReply uses that copy to re-request the page it is on. The
 * comment and reply popups share the replyEdit field, so both send methods need that popup to have
 * been shown. When dataChanged is set, goBack stores the advisory as JSON, and the list screen
 * patches its row from that JSON.
 */
package com.rentelor.beautycn.activity.mei;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.CommentAdapter2;
import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.ViewPicActivity;
import com.rentelor.beautycn.bean.AdvisoryTO;
import com.rentelor.beautycn.bean.CommentAdvisory;
import com.rentelor.beautycn.bean.Location;
import com.rentelor.beautycn.bean.Reply;
import com.rentelor.beautycn.bean.UserTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.maxwin.view.XListView;

public class AdvisoryDetailActivity extends BaseActivity {

	/**
	 * comments is the list the adapter shows. savedComments is the list as it stood before the
	 * latest page was appended.
	 */
	private List<CommentAdvisory> comments = new ArrayList<CommentAdvisory>();
	private List<CommentAdvisory> savedComments = new ArrayList<CommentAdvisory>();
	private ImageView likeIcon;
	private TextView likeCountText;
	private LinearLayout sendLayout;
	private LinearLayout likeLayout;
	private PopupWindow replyPopup;
	private EditText replyEdit;

	private CommentAdapter2 commentAdapter;
	TextView wordCountText;

	Dialog reportDialog;

	/**
	 * The workId goes into the detail URL, becomes the advisoryId of new comments and is the id
	 * parameter of like requests.
	 */
	String workId;
	int likeCount;
	/**
	 * A likeState of 1 means liked; it selects the cancel URL in toggleLike and the pink icon in
	 * refreshLikeState.
	 */
	int likeState;
	/**
	 * When this is true, goBack saves the advisory snapshot for the list screen.
	 */
	boolean dataChanged = false;
	int page;

	AdvisoryTO advisory;
	CommentAdvisory comment;
	CommentAdvisory selectedComment;
	Reply reply;
	/**
	 * sendComment sends only while this is false, and it sets the flag to true before issuing the
	 * request.
	 */
	boolean sending = false;

	ImageView headImage, image1, image2, image3;
	TextView authorText, contentText, addressText, timeText, commentCountText, praiseText;
	
	View headerView;
	/**
	 * These are the image URLs handed to the picture viewer under the key imgList.
	 */
	ArrayList<String> imageUrls;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.mei_zixun_detail);
		super.onCreate(savedInstanceState);
		setTitleBar("询问详情", "举报", true);

		Bundle extras = getIntent().getExtras();
		// Either a missing extras bundle or an empty workId closes the screen before any view
		// setup or request runs.
		if (extras == null) {
			showLongToast("系统异常，请稍后重试");
			finishWithAnimation();
		} else {
			workId = extras.getString("workId");
			if (isEmpty(workId)) {
				showLongToast("作品编码获取失败，请返回重试");
				finishWithAnimation();
			} else {
				listView.setPullLoadEnable(true);
				listView.setPullRefreshEnable(true);
				commentAdapter = new CommentAdapter2(AdvisoryDetailActivity.this, comments);
				listView.setAdapter(commentAdapter);

				listView.setXListViewListener(this);
				listView.setOnItemClickListener(new CommentItemClickListener());

				// Every load goes through loadDetail, which reads page, so onRefresh and
				// onLoadMore only change page before calling it.
				page = 1;
				loadDetail();
				MainApp.getInstance().sendLog(this, "9000", "");
			}
		}
	}

	final void loadDetail() {
		String url = "http://api.salon-app.example/advisory/get/" + workId + "?page=" + page;
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new AdvisoryDetailLoader(AdvisoryDetailActivity.this), new DetailLikeErrorCallback(
				AdvisoryDetailActivity.this), null, headers);
	}

	@Override
	public void initViews() {
		// The header reuses the list-item layout to show the advisory itself above the comments.
		headerView = LayoutInflater.from(AdvisoryDetailActivity.this).inflate(R.layout.mei_zixun_item, null);
		sendLayout = (LinearLayout) findViewById(R.id.ll_gosend);
		likeLayout = (LinearLayout) findViewById(R.id.ll_zan);
		likeIcon = (ImageView) findViewById(R.id.iv_zan);
		likeCountText = (TextView) findViewById(R.id.tv_zan);
		

		headImage = (ImageView) headerView.findViewById(R.id.iv_head);
		authorText = (TextView) headerView.findViewById(R.id.tv_author);
		contentText = (TextView) headerView.findViewById(R.id.tv_content);
		addressText = (TextView) headerView.findViewById(R.id.tv_addr);
		timeText = (TextView) headerView.findViewById(R.id.tv_ctime);
		commentCountText = (TextView) headerView.findViewById(R.id.tv_comment);
		praiseText = (TextView) headerView.findViewById(R.id.tv_praise);
		image1 = (ImageView) headerView.findViewById(R.id.iv_img1);
		image2 = (ImageView) headerView.findViewById(R.id.iv_img2);
		image3 = (ImageView) headerView.findViewById(R.id.iv_img3);
		
		
		// The header hides its comment and praise counts, although refreshLikeState still updates
		// praiseText.
		commentCountText.setVisibility(View.GONE);
		praiseText.setVisibility(View.GONE);

		listView = (XListView) findViewById(R.id.lv_work_show);
		// Because the header is added to the list, clicks on it carry id -1 and are skipped by
		// CommentItemClickListener.
		listView.addHeaderView(headerView);
		
		// A click anywhere on the header opens the image viewer at index 0.
		headerView.setOnClickListener(new ImageClickListener(0));
	}
	
	/**
	 * Opens the full-screen image viewer on all of imageUrls, starting at the index this listener
	 * was built with.
	 */
	public class ImageClickListener implements View.OnClickListener {

        int position;

        public ImageClickListener(int position) {
            this.position = position;

        }

        @Override
        public void onClick(View v) {
        	Bundle extras = new Bundle();
            extras.putStringArrayList("imgList", imageUrls);
            extras.putInt("itemIndex", position);
            extras.putBoolean("needReserve", false);
            IntentUtil.startActivity(AdvisoryDetailActivity.this,ViewPicActivity.class,extras);
            MainApp.getInstance().sendLog(AdvisoryDetailActivity.this, "9001", "");
        }
    }

	@Override
	public void initListeners() {
		sendLayout.setOnClickListener(new DetailActionClickListener(AdvisoryDetailActivity.this));		
		likeLayout.setOnClickListener(new AdvisoryDetailReloadClickListener(AdvisoryDetailActivity.this));
	}

	@Override
	public void onTitleActionClick() {
		// A fresh dialog is built on every tap. onDestroy dismisses whichever one is still showing
		// so that its window does not outlive the activity.
		reportDialog = new Dialog(this, R.style.Dialog);
		LayoutInflater inf = LayoutInflater.from(this);
		View dg = inf.inflate(R.layout.dialog_push_msg, null);
		reportDialog.setContentView(dg, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView title = (TextView) dg.findViewById(R.id.title);
		TextView message = (TextView) dg.findViewById(R.id.message);
		Button okBtn = (Button) dg.findViewById(R.id.positiveButton);
		Button cancelBtn = (Button) dg.findViewById(R.id.negativeButton);
		title.setText("温馨提醒");
		message.setText("花语时光坚决反对色情、欺诈、侵权等非法信息，如有发现欢迎举报！");
		okBtn.setText("我要举报");
		cancelBtn.setText("点错了");
		cancelBtn.setOnClickListener(new AdvisoryDetailDismissClickListener(AdvisoryDetailActivity.this));
		okBtn.setOnClickListener(new AdvisoryReportClickListener(AdvisoryDetailActivity.this));
		reportDialog.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (reportDialog != null && reportDialog.isShowing()) {
			reportDialog.dismiss();
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadDetail();
	}

	@Override
	public void onLoadMore() {
		page = page + 1;
		loadDetail();
	}

	public void loadComments(List<CommentAdvisory> comments) {
		// On page 1 the passed list itself is adopted, so later pages append into that same list
		// object.
		if (page == 1) {
			this.comments = comments;
		} else {
			// Before a non-empty page is appended, the current list is copied into savedComments
			// so that refreshAfterReply can drop that page and fetch it again.
			if (comments != null && comments.size() != 0) {
				savedComments = new ArrayList<CommentAdvisory>();
				for (CommentAdvisory comment : this.comments) {
					savedComments.add(comment);
				}
				this.comments.addAll(comments);
			} else {
				// An empty later page rolls page back, e.g. if page 3 comes back empty, page
				// returns to 2 and the next load-more asks for 3 again.
				page--;
			}
		}
		if (this.comments == null || this.comments.size() == 0) {
			// 无数据
			listView.noMoreData();
		} else {
			// The adapter receives the list only when the batch just received is non-empty;
			// otherwise the list view is told there is no more data.
			if (comments == null || comments.size() == 0) {
				listView.noMoreData();
			} else {
				commentAdapter.setData(this.comments);
				commentAdapter.notifyDataSetChanged();
			}
		}
	}

	void refreshAfterReply(int position) {
		replyEdit.setText("");
		// On page 1 a plain refresh reloads everything. On a later page, the list is restored to
		// the snapshot and only the current page is re-requested. For example, 20 comments plus 5
		// from page 2 go back to 20, then page 2 is appended again.
		if (page == 1) {
			onRefresh();
		} else {
			comments = new ArrayList<CommentAdvisory>();
			for (CommentAdvisory comment: savedComments) {
				comments.add(comment);
			}
			loadDetail();
		}
		listView.setSelection(comments.size() - 1);
	}

	final void sendComment() {
		showToast("");
		// replyEdit belongs to the popup, so the popup must have been shown before this method
		// runs.
		String content = replyEdit.getText().toString();
		// Length counts UTF-16 units, so 2 to 40 is accepted, e.g. a single character is rejected
		// and 40 characters pass.
		if (isEmpty(content)) {
			showLongToast("请输入内容");
			showToast("请输入内容");
		} else if (content.length() < 2) {
			showLongToast("至少输入2个字!");
			showToast("至少输入2个字!");
		} else if (content.length() > 40) {
			showLongToast("最多输入40个字!");
			showToast("最多输入40个字!");
		} else {
			if (!sending) {
				sending = true;
				comment = new CommentAdvisory();
				comment.setContent(content);
				// 询问id
				comment.setAdvisoryId(workId);
				// 经纬度
				float lat = AppPrefs.getFloat("latitude", 0, getApplicationContext());
				float lon = AppPrefs.getFloat("longitude", 0, getApplicationContext());
				// Location is attached only when both stored values exceed 0.000001, so the
				// default of 0 sends none, and neither do negative coordinates.
				if ((lat - 0) > 0.000001f && (lon - 0) > 0.000001f) {
					Location loc = new Location();
					loc.setLat(lat);
					loc.setLng(lon);
					comment.setLoc(loc);
				}
				// Gson serializes the comment into the raw JSON body, and the same string is also
				// passed to sendLog.
				String body = GsonHelper.getInstance().getGson().toJson(comment);
				RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), "http://api.salon-app.example/advisory/add/comment", new AdvisoryCommentResponseListener(
						AdvisoryDetailActivity.this), new AdvisoryCommentErrorListener(AdvisoryDetailActivity.this), body, headers,
						"application/json");
				MainApp.getInstance().sendLog(this, "9004", body);
			}
		}
	}

	private class CommentItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			showToast("");
			// An id of -1 marks the header row, which has no comment behind it.
			if (id != -1) {
				selectedComment = (CommentAdvisory) parent.getItemAtPosition(position);
				// A comment without a user gives no one to reply to, so no popup opens.
				if (selectedComment == null || selectedComment.getUser() == null) {
					return;
				}

				String userId = selectedComment.getUser().getId();
				String userName = selectedComment.getUser().getName();
				showReplyPopup(selectedComment.getId(), userId, userName);
			}
		}
	}

	void showReplyPopup(String commentId, final String userId, String userName) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popView = inflater.inflate(R.layout.pop_reply, null);
		// The popup fills the screen and resizes for the soft keyboard. The background drawable
		// lets outside touches take effect on platform versions that need one.
		replyPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		replyPopup.setFocusable(true);
		replyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		replyPopup.setOutsideTouchable(true);
		replyPopup.setBackgroundDrawable(new BitmapDrawable());
		popView.setFocusableInTouchMode(true);
		popView.setOnKeyListener(new AdvisoryDetailKeyListener(AdvisoryDetailActivity.this));

		// replyEdit and wordCountText are reassigned on every popup, so the send methods always
		// read the newest popup.
		replyEdit = (EditText) popView.findViewById(R.id.et_reply);
		Button replyButton = (Button) popView.findViewById(R.id.btn_reply);
		Button closeButton = (Button) popView.findViewById(R.id.btn_close);
		TextView usernameText = (TextView) popView.findViewById(R.id.tv_touser);
		wordCountText = (TextView) popView.findViewById(R.id.tv_zishu);
		LinearLayout closeLayout = (LinearLayout) popView.findViewById(R.id.ll_close);

		// 自动弹出软键盘
		InputMethodManager imm = (InputMethodManager) replyEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(replyEdit, InputMethodManager.SHOW_FORCED);
		InputMethodManager imm0 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm0.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

		replyEdit.requestFocus();
		// 输入内自动保存
		replyEdit.addTextChangedListener(new ReplyDraftTextWatcher(AdvisoryDetailActivity.this, userId));

		// An empty userId means a new comment rather than a reply, so the label changes and no
		// draft is loaded.
		if (isEmpty(userId)) {
			usernameText.setText("我的建议");
		} else {
			String reply = "回复: " + userName;
			usernameText.setText(reply);
			// 查看是否有存储的草稿
			String content = AppPrefs.getStringWithDefault("reply" + userId, "", AdvisoryDetailActivity.this);
			if (!isEmpty(content)) {
				replyEdit.setText(content);
			}
		}

		closeLayout.setOnClickListener(new RefreshClickListener(AdvisoryDetailActivity.this));
		closeButton.setOnClickListener(new ReloadClickListener(AdvisoryDetailActivity.this));
		replyButton.setOnClickListener(new ConditionalActionClickListener(AdvisoryDetailActivity.this, userId, commentId));

		replyPopup.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
	}

	public void dismissReplyPopup() {
		// The field is cleared only when the popup was actually showing.
		if (replyPopup != null && replyPopup.isShowing()) {
			replyPopup.dismiss();
			replyPopup = null;
		}
	}

	final void sendReply(String commentId, String userId) {
		showToast("");
		String content = replyEdit.getText().toString();
		// The same 2 to 40 character bounds apply as for comments.
		if (isEmpty(content)) {
			showLongToast("请输入回复内容");
			showToast("请输入回复内容");
		} else if (content.length() < 2) {
			showLongToast("期待您的回复，不少于2个字!");
			showToast("期待您的回复，不少于2个字!");
		} else if (content.length() > 40) {
			showLongToast("感谢您的回复，最多40字!");
			showToast("感谢您的回复，最多40字!");
		} else {
			// The target user is sent with only its id set.
			UserTO userTO = new UserTO();
			userTO.setId(userId);
			reply = new Reply();
			reply.setCommentId(commentId);
			reply.setContent(content);
			reply.setToUser(userTO);

			String requestBody = GsonHelper.getInstance().getGson().toJson(reply);
			RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), "http://api.salon-app.example/advisory/reply/comment", new ReplySubmitLoader(
					AdvisoryDetailActivity.this, userId), new DetailLoadErrorCallback(AdvisoryDetailActivity.this), requestBody, headers,
					"application/json");

			MainApp.getInstance().sendLog(this, "9004", requestBody);
		}
	}

	final void toggleLike() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", workId);
		// The current likeState picks the endpoint: a liked advisory is unliked, and any other
		// state is liked.
		String url = likeState == 1 ? "http://api.salon-app.example/advisory/like/cancel" : "http://api.salon-app.example/advisory/like";
		RequestHelper.post(MainApp.getInstance().getRequestQueue(), url, new LikeRequestLoader(this), new DetailReplyErrorCallback(this),
				params, headers);
	}

	void refreshLikeState(boolean doAnim) {
		if (likeState == 1) {
			likeIcon.setImageResource(R.drawable.icon_heart_40_pink);
			praiseText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_heart_40_pink, 0, 0, 0);
		} else {
			likeIcon.setImageResource(R.drawable.icon_heart_40_gray);
			praiseText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_heart_40_gray, 0, 0, 0);
		}
		// The count is read from advisory, so advisory must be set before this is called.
		likeCount = advisory.getLikeCount();
		Utils.setTextOrUnknown(likeCountText, likeCount + "");
		Utils.setTextOrUnknown(praiseText, likeCount + "");
		if (doAnim) {
			likeIcon.startAnimation(AnimationUtils.loadAnimation(AdvisoryDetailActivity.this, R.anim.bigger_disappear));
		}
	}

	@Override
	public void goBack() {
		if (dataChanged) {
			// 更新点赞数、评论数
			AppPrefs.saveString("refresh_advisory_part", GsonHelper.getInstance().getGson().toJson(advisory), AdvisoryDetailActivity.this);
		}
		finishWithAnimation();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed through goBack so that the snapshot gets saved. The method returns false
		// for every key and never calls super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return false;
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return new ShowUserInfoClickListener(AdvisoryDetailActivity.this);
	}
}
