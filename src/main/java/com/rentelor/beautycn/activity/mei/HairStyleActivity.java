/*
 * Shows three groups of hairstyle choices, for length, style and color, each as icon-and-label
 * tiles sized to fit three per row, and hands every tap to HairStyleTagClickListener with the
 * tile's label and id. Each group's arrays run in parallel: fillItems walks the names array and
 * takes the id and icon at the same index, so the id and icon arrays must be at least as long as
 * the names. Any nonzero fromW extra drops the fourth length name, which hides its tile while its
 * id and icon go unused.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.view.LineBreakLayout;
import app.util.Utils;

public class HairStyleActivity extends BaseActivity {
	private LineBreakLayout hairLayout, styleLayout, colorLayout;
	
	String[] lengthNames = {"短发", "中发", "长发", "男发"};
	String[] styleNames = {"可爱", "时尚", "青春", "优雅", "柔美", "华丽", "摩登"};
	String[] colorNames = {"冷色", "暖色", "中性", "时尚色"};
	String[] lengthIds = {"6", "5", "4", "0"};
	String[] styleIds = {"100", "101", "102", "103", "104", "107", "108"};
	String[] colorIds = {"200", "201", "202", "203"};
	int[] lengthIcons = {R.drawable.hairstyle_short_hair, R.drawable.hairstyle_mediun_hair, R.drawable.hairstyle_long_hair, R.drawable.hairstyle_man_hair};
	int[] styleIcons = {R.drawable.hairstyle_lovely, R.drawable.hairstyle_fashion, R.drawable.hairstyle_youth,
			R.drawable.hairstyle_elegant, R.drawable.hairstyle_morbidezza, R.drawable.hairstyle_gorgeous, R.drawable.hairstyle_modern};
	int[] colorIcons = {R.drawable.hairhair_color_cool, R.drawable.hairstyle_color_warm, R.drawable.hairstyle_color_neutral, R.drawable.hairstyle_color_fashion};
	int from = 0;
	int itemSize; // tag和项目layout中item边长
	LayoutInflater inflater;
	LinearLayout.LayoutParams itemParams;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.o_hairstyle);
		super.onCreate(savedInstanceState);

		setTitleBar("全部发型", "", true);
		
		Intent intent = getIntent();
		if (intent != null) {
			from = intent.getIntExtra("fromW", 0);
			if (from != 0) {
				// This is reassigned before fillItems runs, so only three length tiles are built.
				lengthNames = new String[] {"短发", "中发", "长发"};
			}
		}
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Three tiles per row after 20 px and 18 dp of spacing: on a 1080 px screen where 18 dp is
		// 54 px, (1080 - 20 - 54) / 3 = 335.33, which rounds to 335.
		itemSize = (int) Math.round(1.0 * (dm.widthPixels - 20 - Utils.dpToPx(this, 18)) / 3);
		
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// One LayoutParams object is shared by every tile image, so all tiles get the same square
		// size.
		itemParams = new LinearLayout.LayoutParams(itemSize, itemSize);
		fillItems(hairLayout, lengthNames, lengthIds, lengthIcons);
		fillItems(styleLayout, styleNames, styleIds, styleIcons);
		fillItems(colorLayout, colorNames, colorIds, colorIcons);
	}

    @Override
    public View.OnClickListener createRetryListener() {
        return null;
    }

    @Override
	public void initViews() {
		hairLayout = (LineBreakLayout) findViewById(R.id.lbl_faxing);
		styleLayout = (LineBreakLayout) findViewById(R.id.lbl_fengge);
		colorLayout = (LineBreakLayout) findViewById(R.id.lbl_fase);
	}

	@Override
	public void initListeners() {
		
	}

	/**
	 * 添加Layout
	 */
	private void fillItems(LineBreakLayout layout, String[] texts, String[] tags, int[] icons) {
		for (int i = 0; i < texts.length; i++) {
			String text = texts[i];
			String tag = tags[i];
			LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.o_hairstyle_item, null);
			
			ImageView imageView = (ImageView) itemLayout.findViewById(R.id.iv_img);
			TextView textView = (TextView) itemLayout.findViewById(R.id.tv_text);
			imageView.setLayoutParams(itemParams);
			textView.setText(text);
			imageView.setImageResource(icons[i]);
			itemLayout.setOnClickListener(new HairStyleTagClickListener(this, text, tag));
			layout.addView(itemLayout);
		}
	}
}
