/*
 * Builds a grid of tappable hairstyle category labels from two parallel arrays, sized so three
 * labels fit across the screen. initListeners first works out the label width from the display
 * width, then fills the line-breaking layout with one inflated item per name. Each item gets a
 * HairStyleMoreClick carrying that name and its code.
 */
package com.rentelor.beautycn.activity.mei;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.view.LineBreakLayout;

import app.util.Utils;

/**
 * 发型主题更多类目
 */
public class HairStyleMoreActivity extends BaseActivity {
    LayoutInflater inflater;
    // 标签布局
    private LineBreakLayout styleLayout;

    /**
     * styleNames and styleCodes are matched by index, so a category must be added or removed at
     * the same position in both arrays; the codes array must be at least as long as the names
     * array.
     */
    String[] styleNames = {"BOBO", "爆炸头", "编发", "长直发", "大卷", "雕刻", "韩系", "荷叶头", "渐变", "接发", "空气刘海", "梨花头",
            "染色", "日系", "水波纹", "挑染", "舞台妆", "西瓜头", "小波浪", "小卷", "新娘妆", "油头", "脏辫", "中卷", "内扣", "盘发",
            "平头", "奶奶灰", "睡不醒头"};
    String[] styleCodes = {"610", "623", "615", "628", "625", "614", "601", "619", "604", "603", "612", "617",
            "622", "602", "629", "621", "606", "618", "624", "627", "605", "620", "609", "626", "613", "608", "616",
            "630", "631"};
    /**
     * Label width in pixels, set in initListeners before any item is added.
     */
    int itemWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.o_hairstyle_more);
        super.onCreate(savedInstanceState);

        setTitleBar("发型主题", "", true);
    }

    @Override
    public void initViews() {
        styleLayout = (LineBreakLayout) findViewById(R.id.lbl_faxing);
    }

    @Override
    public void initListeners() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int winW = dm.widthPixels;
        int padding = Utils.dpToPx(this, 10);
        int margin = 25;
        // One third of the width left after padding and a fixed 25-pixel margin; for example a
        // 1080-pixel screen with 30 pixels of padding gives (1080 - 30 - 25) / 3 = 341.67, rounded
        // to 342.
        double pw = Math.round((winW - padding - margin) * 1.0 / 3);
        itemWidth = (int) pw;

        // Must be set before addStyleItems, which inflates every item with it.
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        addStyleItems(styleLayout, styleNames, styleCodes);
    }

    @Override
    public View.OnClickListener createRetryListener() {
        // No retry listener, as this screen sends no request.
        return null;
    }

    private void addStyleItems(LineBreakLayout container, String[] titles, String[] ids) {
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String id = ids[i];

            // Inflated without a parent, so the item's root layout params are dropped; the width
            // is forced on the text view instead.
            RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.city_grid_item, null);

            TextView tv = (TextView) v.findViewById(R.id.text1);
            tv.setWidth(itemWidth);
            tv.setText(title);

            v.setOnClickListener(new HairStyleMoreClick(this, title, id));

            container.addView(v);
        }
    }
}
