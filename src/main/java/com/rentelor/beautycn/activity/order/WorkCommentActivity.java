/*
 * Lists the comments on one work, identified by the workId from the intent extras, and lets the
 * user post a comment or reply to one. Pages load through loadCommentPage, with
 * WorkCommentListCallback and WorkCommentLoadErrorCallback handling the reply. submitComment and
 * submitReply check the text length, serialize a CommentWork or a Reply with Gson, and post it as
 * JSON. Tapping a row opens a full-screen reply popup addressed to that comment's author, with any
 * draft stored under "reply" plus the user id restored into it.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.CommentWork;
import com.rentelor.beautycn.bean.Reply;
import com.rentelor.beautycn.bean.UserTO;

import adapter.CommentAdapter;
import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.RequestHelper;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 作品评论页面
 */
public class WorkCommentActivity extends BaseActivity {
    private Bundle extras;
    String workId;
    CommentAdapter commentAdapter;
    /**
     * Set when a comment post is sent; while it is true, submitComment returns without posting,
     * and it is not reset in this class.
     */
    boolean isSubmitting = false;
    private PopupWindow replyPopup;
    private EditText replyInput;
    private Button sendButton;
    private EditText commentInput;
    private Button replySendButton;
    private TextView replyToView;
    TextView wordCountView;
    int sentCount = 0;
    int page = 1;
    List<CommentWork> comments = new ArrayList<>();

    /**
     * 供回调类切换软键盘
     */
    static void toggleKeyboard(WorkCommentActivity activity, int status) {
        // status 1 hides the keyboard; any other value toggles it and focuses the comment box.
        activity.setKeyboardVisible(status);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.work_comment);
        super.onCreate(savedInstanceState);
        setTitleBar("作品评论", "", true);

        // An empty workId closes the screen and returns before any list setup; when extras are
        // missing, finish is called.
        extras = getIntent().getExtras();
        if (extras != null) {
            workId = extras.getString("workId");
            if (isEmpty(workId)) {
                showLongToast("作品编码获取失败，请返回重试");
                finishWithAnimation();
                return;
            }
        } else {
            finish();
        }

        // Load-more is switched off here, so this setup fetches pages only through the initial
        // load and onRefresh.
        listView.setPullLoadEnable(false);
        commentAdapter = new CommentAdapter(this, comments);
        setListAdapter(commentAdapter);
        listView.setOnItemClickListener(new CommentItemClickListener());

        page =1;
        loadCommentPage(page);
    }

    final void refreshAndClearInput() {
        onRefresh();
        commentInput.setText("");
    }

    @Override
    public void initViews() {
        listView = (XListView)findViewById(R.id.commtList);
        commentInput = (EditText)findViewById(R.id.commentDetail);
        sendButton = (Button)findViewById(R.id.btn_send);

    }
    @Override
    public void initListeners() {
        sendButton.setOnClickListener(new WorkCommentSubmitClickListener(this));
    }

    @Override
    public View.OnClickListener createRetryListener() {
        return new WorkCommentRefreshClickListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadCommentPage(page);
    }

    @Override
    public void onLoadMore() {
        page += 1;
        loadCommentPage(page);
    }

    void loadCommentPage(int page) {
        loadComments(workId, page);
    }

    private void loadComments(String workId, int page) {
        // The URL uses the workId field, not the parameter of the same name; through
        // loadCommentPage both hold the same value.
        String loadUrl = "http://api.worksapi.example/designer/work/get/" + this.workId + "/comment?page=" + page;
        RequestHelper.get(MainApp.getInstance().getRequestQueue(),
                loadUrl,
                new WorkCommentListCallback(this)
                , new WorkCommentLoadErrorCallback(this),
                null, headers);
    }

    final void submitComment() {
        // Length is counted in chars: an empty text gets its own message, 1 char fails the
        // minimum, 41 fails the maximum, and 2 to 40 pass.
        String comment = commentInput.getText().toString();
        if (isEmpty(comment)) {
            showToast("请输入评价内容");
            return;
        } else if (comment.length() < 2) {
            showToast("至少输入2个字!");
            return;
        } else if (comment.length() > 40) {
            showToast("最多输入40个字!");
            return;
        }

        // The guard comes after validation, so invalid text never sets isSubmitting.
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;

        // Only the current user's id is set on the posted user object.
        UserTO user = new UserTO();
        user.setId(currentUser.getId());
        CommentWork commentObj = new CommentWork();
        commentObj.setContent(comment);
        commentObj.setWorkId(workId);
        commentObj.setUser(user);
        String jsonBody = GsonHelper.getInstance().getGson().toJson(commentObj);
        RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(),
                "http://api.worksapi.example/designer/work/add/comment",
                new WorkCommentPostCallback(this)
                , new WorkCommentPostErrorCallback(this),
                jsonBody, headers, "application/json");
    }

    /**
     * showSoftInput with SHOW_FORCED runs first on every call; the status then either hides the
     * keyboard for the comment box's window or toggles it and moves focus to the box.
     */
    private void setKeyboardVisible(int status)
    {
        ((InputMethodManager) commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(commentInput, InputMethodManager.SHOW_FORCED);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (status == 1) {
            imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        } else {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            commentInput.requestFocus();
        }
    }


    /**
     * A new full-screen popup is built on each call, and replyInput, replySendButton, replyToView
     * and wordCountView are rebound to its views, so they always refer to the latest popup.
     */
    private void showReplyPopup(final String commentId, final String toUserId, String toUserName) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.pop_reply, null);

        replyPopup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        replyPopup.setFocusable(true);
        replyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        replyPopup.setOutsideTouchable(true);
        // On older Android versions a PopupWindow reacts to outside touches only when it has a
        // background, which is why an empty BitmapDrawable is set.
        replyPopup.setBackgroundDrawable(new BitmapDrawable());
        popupView.setFocusableInTouchMode(true);
        // The root view is made focusable so that its key listener receives keys such as back
        // while the popup is shown.
        popupView.setOnKeyListener(new WorkCommentBackKeyListener(this));

        replyInput = (EditText)popupView.findViewById(R.id.et_reply);
        replySendButton = (Button)popupView.findViewById(R.id.btn_reply);
        replyToView = (TextView)popupView.findViewById(R.id.tv_touser);
        wordCountView = (TextView)popupView.findViewById(R.id.tv_zishu);
        LinearLayout closeLayout = (LinearLayout)popupView.findViewById(R.id.ll_close);
        ((InputMethodManager) replyInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(replyInput, InputMethodManager.SHOW_FORCED);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        replyInput.requestFocus();
        // Both the text watcher and the draft lookup are keyed by the recipient, so each recipient
        // keeps a separate draft; for example, toUserId 42 uses the key reply42.
        replyInput.addTextChangedListener(new ReplyTextWatcher(this, toUserId));

        replyToView.setText("回复  " + toUserName);
        String cachedComment = AppPrefs.getStringWithDefault("reply" + toUserId, "", this);
        if (!isEmpty(cachedComment)) {
            replyInput.setText(cachedComment);
        }

        closeLayout.setOnClickListener(new WorkCommentBackClickListener(this));
        // The send listener is given the tapped comment's id and the recipient's id for the reply
        // it posts.
        replySendButton.setOnClickListener(new WorkCommentTagClickListener(this, commentId, toUserId));

        replyPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
    }

    public void dismissReplyPopup() {
        // Nulling the field after dismissing makes a second call do nothing.
        if (replyPopup != null && replyPopup.isShowing()) {
            replyPopup.dismiss();
            replyPopup = null;
        }
    }


    /**
     * The commentId argument is the one passed from showReplyPopup. Replies follow
     * the same 2 to 40 char rule.
     */
    final void submitReply(String commentId, String toUserId) {
        String reply = replyInput.getText().toString();
        if (isEmpty(reply)) {
            showToast("请输入回复内容");//如果评论为空
            return;
        } else if (reply.length() < 2) {
            showToast("至少输入2个字!");
            return;
        } else if (reply.length() > 40) {
            showToast("最多输入40个字!");
            return;
        }

        // Here the UserTO is the recipient, set as toUser, whereas in submitComment it is the
        // author; replies have no isSubmitting guard.
        UserTO user = new UserTO();
        user.setId(toUserId);

        Reply replyObj = new Reply();
        replyObj.setCommentId(commentId);
        replyObj.setContent(reply);
        replyObj.setToUser(user);

        String replyJson = GsonHelper.getInstance().getGson().toJson(replyObj);
        RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(),
                "http://api.worksapi.example/designer/work/reply/comment",
                new WorkReplyCallback(this, toUserId)
                , new WorkCommentErrorCallback(this),
                replyJson, headers, "application/json");
    }

    /**
     * Opens the reply popup for a tapped comment, addressed to that comment's author; rows whose
     * item or user is null are ignored.
     */
    private class CommentItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            showToast("");

            // AdapterView reports id -1 for rows that have no adapter id, such as ListView header
            // and footer rows, so those taps do nothing.
            if (id != -1) {
                CommentWork comment = (CommentWork)parent.getItemAtPosition(position);
                if (comment == null || comment.getUser()==null) {
                    return;
                }

                String toUserId = comment.getUser().getId();
                String toUserName = comment.getUser().getName();
                showReplyPopup(comment.getId(), toUserId, toUserName);
            }
        }
    }
}
