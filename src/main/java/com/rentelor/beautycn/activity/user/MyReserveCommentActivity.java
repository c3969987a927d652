/*
 * Lets the user rate and review one reservation. The reservation id, date, shop name and designer
 * name arrive as intent extras, and showReserveInfo displays them read-only. The price, text and
 * rating come from the form. submitComment checks that input, packs it into a CommentReserve,
 * serializes it to JSON with Gson and posts it. The title action calls it directly, and the submit
 * button's listener is built with this activity; CommentResponseHandler and CommentErrorHandler
 * receive the outcome.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.GsonHelper;
import app.util.RequestHelper;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.CommentReserve;

/**
 * 预约评价
 */
public class MyReserveCommentActivity extends BaseActivity {
    TextView wordCountText;
    private RadioButton levelRadio1, levelRadio2, levelRadio3, levelRadio4;
    private EditText priceEdit, contentEdit;
    private RelativeLayout shopLayout, designerLayout;
    private TextView shopNameText, designerNameText, dateText, submitButton;
    private String reserveId, shopName, designerName, reserveDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.user_myreserve_comment);
        super.onCreate(savedInstanceState);
        setTitleBar("服务评价", "", true);
        Intent intent = getIntent();
        reserveDate = intent.getStringExtra("reserveDate");
        // This id goes unchanged into the submitted comment.
        reserveId = intent.getStringExtra("reserveId");
        shopName = intent.getStringExtra("shopName");
        designerName = intent.getStringExtra("designerName");
        showReserveInfo();
    }

    @Override
    public void initViews() {
        shopLayout = (RelativeLayout) findViewById(R.id.rl_shop);
        designerLayout = (RelativeLayout) findViewById(R.id.rl_emp);
        shopNameText = (TextView) findViewById(R.id.tv_shopname);
        designerNameText = (TextView) findViewById(R.id.tv_empname);
        dateText = (TextView) findViewById(R.id.tv_date_s);
        submitButton = (TextView) findViewById(R.id.tv_tijiao);
        wordCountText = (TextView) findViewById(R.id.tv_zishu);
        priceEdit = (EditText) findViewById(R.id.et_price);
        contentEdit = (EditText) findViewById(R.id.et_content);
        levelRadio1 = (RadioButton) findViewById(R.id.rb_1);
        levelRadio2 = (RadioButton) findViewById(R.id.rb_2);
        levelRadio3 = (RadioButton) findViewById(R.id.rb_3);
        levelRadio4 = (RadioButton) findViewById(R.id.rb_4);
    }

    @Override
    public void initListeners() {
        contentEdit.addTextChangedListener(new CommentTextWatcher(this));
        submitButton.setOnClickListener(new CommentSubmitClickListener(this));
    }

    private void showReserveInfo() {
        // A value ending in 00:00 is shown by its first 10 characters only, so a date formatted as
        // yyyy-MM-dd HH:mm at midnight shows just the yyyy-MM-dd part.
        if (!isEmpty(reserveDate) && reserveDate.endsWith("00:00")) {
            Utils.setTextOrUnknown(dateText, reserveDate.substring(0, 10));
        } else {
            Utils.setTextOrUnknown(dateText, reserveDate);
        }
        // The shop row is hidden outright when no shop name was passed.
        if (isEmpty(shopName)) {
            shopLayout.setVisibility(View.GONE);
        } else {
            shopLayout.setVisibility(View.VISIBLE);
            Utils.setTextOrUnknown(shopNameText, shopName);
        }
        // With no designer name the row is not hidden; 门店推荐 is passed as the fallback text.
        Utils.setTextSafe(designerNameText, designerName, "门店推荐");
    }

    @Override
    public void onTitleActionClick() {
        // A comment is submitted each time onTitleActionClick runs.
        submitComment();
    }

    void submitComment() {
        // An empty price field is allowed and sends 0.0; text that Double.parseDouble rejects
        // stops the submit with a toast and nothing is sent.
        double price = 0.0;
        String priceStr = priceEdit.getText().toString();
        if (!isEmpty(priceStr)) {
            try {
                price = Double.parseDouble(priceStr);
            } catch (Exception e) {
                showToast("服务价格请填写数字");
                return;
            }
        }
        String content = contentEdit.getText().toString();
        // Length is counted in chars and 2 to 60 inclusive passes, e.g. a single character or 61
        // characters are refused with a toast.
        if (isEmpty(content) || content.length() < 2) {
            showToast("请填写内容(不少于2字)");
            return;
        } else if (content.length() > 60) {
            showToast("填写内容的字数太多了，请删减");
            return;
        }

        // 5 is the level when no radio is checked; the checks run in order and a later checked
        // button overwrites an earlier one, mapping rb_1 to 5, rb_2 to 4, rb_3 to 3 and rb_4 to 2,
        // e.g. only rb_3 checked gives 3.
        int level = 5;
        if (levelRadio1.isChecked()) {
            level = 5;
        }
        if (levelRadio2.isChecked()) {
            level = 4;
        }
        if (levelRadio3.isChecked()) {
            level = 3;
        }
        if (levelRadio4.isChecked()) {
            level = 2;
        }

        CommentReserve comment = new CommentReserve();
        comment.setReserveId(reserveId);
        comment.setPrice(price);
        comment.setContent(content);
        comment.setLevel(level);
        // The progress message appears before the JSON body is built and posted.
        showSystemMessage("数据提交中……");
        String strBean = GsonHelper.getInstance().getGson().toJson(comment);
        // Posted as a raw JSON body with content type application/json and the inherited headers.
        RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), "http://booking.example/reserve/comment/add", new CommentResponseHandler(this), new CommentErrorHandler(this), strBean, headers, "application/json");
    }
}
