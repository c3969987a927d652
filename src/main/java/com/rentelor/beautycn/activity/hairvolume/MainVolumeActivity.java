/*
 * Screen with three radio buttons. Each button fills one grid with the icons of a category from
 * CommonOptions.categories, keyed by hairStyle, styles or colorStyle. The hairStyle category is
 * loaded on creation, and each button press replaces the grid's adapter with one for the chosen
 * category. A tap on a grid item is handed to VolumeItemClickListener, which opens ModuleActivity
 * for that item.
 */
package com.rentelor.beautycn.activity.hairvolume;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import app.adapter.CommonIconAdapter;
import app.booking.CommonOptions;

import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;

public class MainVolumeActivity extends BaseActivity implements View.OnClickListener {
    private RadioButton hairStyleRadio;
    private RadioButton stylesRadio;
    private RadioButton colorRadio;
    private GridView contentGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.bhsb_main);
        super.onCreate(savedInstanceState);
        setTitleBar("定制发型", "", true);
        // The grid starts filled with the hairStyle category before any button is pressed.
        loadMenu("hairStyle");

    }

    @Override
    public void initViews() {
        this.hairStyleRadio = (RadioButton) this.findViewById(R.id.rb_menu_hairstyls);
        this.stylesRadio = (RadioButton) this.findViewById(R.id.rb_menu_styles);
        this.colorRadio = (RadioButton) this.findViewById(R.id.rb_menu_colors);
        contentGrid = (GridView) this.findViewById(R.id.gv_main_content);
    }

    @Override
    public void initListeners() {
        this.hairStyleRadio.setOnClickListener(this);
        this.stylesRadio.setOnClickListener(this);
        this.colorRadio.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_menu_hairstyls:
                loadMenu("hairStyle");
                break;
            case R.id.rb_menu_styles:
                loadMenu("styles");
                break;
            case R.id.rb_menu_colors:
                loadMenu("colorStyle");
                break;
        }
    }

    /**
     * Package-visible because VolumeItemClickListener reads the tapped item from it; every
     * loadMenu call replaces it.
     */
    CommonIconAdapter adapter;

    private void loadMenu(String key) {
        this.contentGrid.setFastScrollEnabled(true);
        adapter = new CommonIconAdapter(this, R.layout.adapter_menu_item, CommonOptions.categories.get(key));
        this.contentGrid.setAdapter(adapter);
        contentGrid.setOnItemClickListener(new VolumeItemClickListener(this));
    }
}
