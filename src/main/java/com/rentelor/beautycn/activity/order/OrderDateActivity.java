/*
 * Builds a date picker for booking. A JSON list of appointment dates from the "datelist" extra
 * becomes a horizontal strip of radio tabs, one per date, each a third of the screen wide. An
 * absent or empty list closes the screen at once. Building the strip checks and clicks the first
 * tab, so its DateTabClickListener runs right away. That listener scrolls the tapped tab into
 * view, stores the chosen date, week and time list in shared fields, and uses the first time slot
 * to choose between the time grid (day or night) and the no-time panel.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.adapter.DateAdapter;
import app.util.DateUtils;
import app.util.GsonHelper;
import app.util.Utils;

import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.AppointmentDate;

import java.util.Date;
import java.util.List;

public class OrderDateActivity extends BaseActivity {
    private GridView dateGrid;
    private LinearLayout noTimeLayout, dayNightLayout;
    private HorizontalScrollView scrollView;
    private RadioGroup titleGroup;
    private RadioButton dayButton, nightButton;
    ImageView dayImage, nightImage;
    private Button chooseButton;
    /**
     * Read from the "nowtime" extra in onCreate and set to an empty string by every tab click,
     * including the automatic first one; the adapter receives whatever this holds when
     * initListeners runs.
     */
    String nowTime;
    private List<AppointmentDate> appointmentDates;
    /**
     * Written together with selectedTimes by DateTabClickListener from the matching
     * AppointmentDate; the time list is kept as the date returns it and may be null or empty.
     */
    String selectedFdate, selectedWeek;
    String selectedTime;
    List<String> selectedTimes;
    DateAdapter adapter;
    /**
     * Display width in pixels, read before showDateTabs; each tab is a third of it wide, and the
     * tab scroll uses the same third as its offset.
     */
    private int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and showDateTabs below uses titleGroup,
        // which is only bound in initViews, so the views must exist before the else branch runs.
        setContentView(R.layout.order_list_date);
        super.onCreate(savedInstanceState);
        setTitleBar("选择预约时间", "", true);

        Intent intent = getIntent();
        String strDates = intent.getStringExtra("datelist");
        appointmentDates = GsonHelper.getInstance().parseType(strDates, new AppointmentDateListType(this).getType());
        // A null parse result and an empty list both close the screen, so showDateTabs and the tab
        // listener only ever see at least one date.
        if (appointmentDates == null || appointmentDates.size() <= 0) {
            showLongToast("时间获取异常，请返回重试");
            finishWithAnimation();
        } else {
            nowTime = intent.getStringExtra("nowtime");
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            screenWidth = metric.widthPixels; // 屏幕宽度（像素）
            showDateTabs();
        }
    }

    @Override
    public void initViews() {
        dateGrid = (GridView) findViewById(R.id.gv_order_time);
        noTimeLayout = (LinearLayout) findViewById(R.id.ll_notime);
        dayNightLayout = (LinearLayout) findViewById(R.id.ll_day_night);
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollview1);
        titleGroup = (RadioGroup) findViewById(R.id.rg_title);
        dayButton = (RadioButton) findViewById(R.id.rb_day);
        nightButton = (RadioButton) findViewById(R.id.rb_night);
        dayImage = (ImageView) findViewById(R.id.iv_day);
        nightImage = (ImageView) findViewById(R.id.iv_night);
        chooseButton = (Button) findViewById(R.id.btn_choose);
    }

    @Override
    public void initListeners() {
        adapter = new DateAdapter(this, 1, nowTime, null);
        dateGrid.setAdapter(adapter);
        dateGrid.setOnItemClickListener(new OrderDateItemClickListener(this));
        dayButton.setOnClickListener(new DayButtonClickListener(this));
        nightButton.setOnClickListener(new NightButtonClickListener(this));
        chooseButton.setOnClickListener(new ChooseButtonClickListener(this));
    }

    private void showDateTabs() {
        // Clears earlier tabs first, so a repeated call does not stack duplicates.
        titleGroup.removeAllViews();
        boolean clickedFirst = false;
        RadioButton tagButton;
        for (AppointmentDate date : appointmentDates) {
            tagButton = (RadioButton) getLayoutInflater().inflate(R.layout.order_list_date_radio_title, null);
            tagButton.setHeight(Utils.dpToPx(this, 50));
            String fdate = date.getFdate();
            try {
                // Keeps characters 5 to 9, so a value in yyyy-MM-dd form shows as MM-dd; a string
                // shorter than ten characters throws, and the full value is shown instead.
                fdate = fdate.substring(5, 10);
            } catch (Exception e) {
                System.out.println("不切时间格式");
            }
            tagButton.setText(fdate + "\n" + date.getWeek());
            tagButton.setWidth(screenWidth / 3);
            // The listener gets the untrimmed date, because the click loop matches it against
            // getFdate() with equals.
            tagButton.setOnClickListener(new DateTabClickListener(date.getFdate()));
            titleGroup.addView(tagButton);
            // Only the first tab is checked and clicked; performClick runs its listener at once,
            // so the page opens on the first date's times.
            if (clickedFirst) {
                tagButton.setChecked(false);
            } else {
                clickedFirst = true;
                tagButton.setChecked(true);
                tagButton.performClick();
            }
        }
    }

    class DateTabClickListener implements View.OnClickListener {
        String fdate;

        public DateTabClickListener(String fdate) {
            super();
            this.fdate = fdate;
        }

        @Override
        public void onClick(View v) {
            // 滚动标题栏，使点击的日期居中显示
            int scrollX = scrollView.getScrollX();
            // orgX is the tab's left edge within the visible strip, and scrolling by orgX minus a
            // third of the screen puts that edge one tab width from the left. E.g. width 1080, tab
            // left 1440, scroll 0: the strip scrolls by 1080 and the tab spans 360 to 720, the
            // middle slot.
            int orgX = v.getLeft() - scrollX;
            scrollView.smoothScrollBy(orgX - screenWidth / 3, 0);
            nowTime = "";

            for (AppointmentDate date : appointmentDates) {
                // An empty date stops the search and leaves the selection and the views as they
                // were.
                if (isEmpty(fdate)) {
                    break;
                }
                // The first matching date wins; the break at the end of this block ends the loop.
                if (fdate.equals(date.getFdate())) {
                    selectedFdate = fdate;
                    selectedWeek = date.getWeek();
                    selectedTimes = date.getTime();
                    if (selectedTimes != null && selectedTimes.size() > 0) {
                        String time = selectedTimes.get(0);
                        if (isEmpty(time)) {
                            dayNightLayout.setVisibility(View.GONE);
                            dateGrid.setVisibility(View.GONE);
                            noTimeLayout.setVisibility(View.VISIBLE);
                        } else {
                            // The clock time is parsed on a fixed day with ":00" appended, so only
                            // the time of day is compared; e.g. "09:30" becomes 09:30:00. An
                            // unparsable time gives null and is shown as having no times.
                            Date checkTime = DateUtils.parseDateTime("2014-11-11 " + time + ":00");
                            if (checkTime == null) {
                                dayNightLayout.setVisibility(View.GONE);
                                dateGrid.setVisibility(View.GONE);
                                noTimeLayout.setVisibility(View.VISIBLE);
                            } else {
                                // 第一个时段与16点比较，决定显示晚上还是白天
                                if (DateUtils.isNotBefore(checkTime, DateUtils.parseDateTime("2014-11-11 16:00:00"))) {
                                    // A first slot at exactly 16:00 counts as night, because
                                    // isNotBefore includes equality. In that case the night list
                                    // shows and the day/night switch is hidden; an earlier first
                                    // slot selects day and keeps the switch visible.
                                    nightButton.performClick();
                                    dayNightLayout.setVisibility(View.GONE);
                                } else {
                                    dayButton.performClick();
                                    dayNightLayout.setVisibility(View.VISIBLE);
                                }
                                dateGrid.setVisibility(View.VISIBLE);
                                noTimeLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A null or empty time list shows the no-time panel, just as an empty or
                        // unparsable first slot does.
                        dayNightLayout.setVisibility(View.GONE);
                        dateGrid.setVisibility(View.GONE);
                        noTimeLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }

    }
}
