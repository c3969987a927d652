/*
 * Shows a shop's price list for a ShopTO passed as JSON under the bundle key shopInfo.
 * initListeners parses it and either shows the shop's price image or reveals the XListView and
 * requests the first page of prices. onRefresh and onLoadMore then move through pages with
 * loadPrices, whose ShopPriceListCallback and ShopPriceListErrorCallback handle the reply.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.ShopPrice;
import com.rentelor.beautycn.bean.ShopTO;

import app.adapter.ShopPriceAdapter;
import app.util.BitmapUtil;
import app.util.GsonHelper;
import app.util.RequestHelper;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class ShopPriceLsActivity extends BaseActivity {
    ShopPriceAdapter priceAdapter;
    private String shopId;
    private String custId;
    private String compId;
    ImageView priceImageView;
    /**
     * One-based page number, which loadPrices turns into the start offset.
     */
    int page = 1;
    private int pageSize = 10;
    List<ShopPrice> priceList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.shop_price_list);
        super.onCreate(savedInstanceState);
        setTitleBar("门店价目表", "", true);
    }

    @Override
    public void initViews() {
        listView = (XListView)findViewById(R.id.shopPriceList);
        priceImageView = (ImageView)findViewById(R.id.image);
    }

    @Override
    public void initListeners() {
        // The adapter is bound to priceList before the intent is checked, so the list has an
        // adapter even when the screen closes early.
        priceAdapter = new ShopPriceAdapter(this, priceList);
        setListAdapter(priceAdapter);

        Intent intent = getIntent();
        if (intent == null) {
            showLongToast("参数错误，请返回重试");
            finish();
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            showLongToast("参数错误，请返回重试");
            finish();
            return;
        }

        String shopInfo = bundle.getString("shopInfo");
        ShopTO shopTo = null;
        try {
            // A parse failure is printed and leaves shopTo null, which the check below turns into
            // a toast and finish.
            shopTo = GsonHelper.getInstance().parseObject(shopInfo, ShopTO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (shopTo == null) {
            showLongToast("门店信息异常，请返回重试");
            finish();
            return;
        }

        shopId = shopTo.getId();
        custId = shopTo.getCustId();
        compId = shopTo.getCompId();


        String priceImage = shopTo.getPriceImage();
        if (isEmpty(priceImage)) { //没有价目表图片地址
            listView.setVisibility(View.VISIBLE);
            priceImageView.setVisibility(View.GONE);
            // Prices are requested only in this branch; when an image is present, no request is
            // sent and the list stays hidden.
            loadPrices(page);
        } else { //优先加载图片
            listView.setVisibility(View.GONE);
            priceImageView.setVisibility(View.VISIBLE);
            BitmapUtil.loadImage(this, priceImage, priceImageView, 400, 0, R.drawable.icon_nopic, null);
        }

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, which is offset 0.
        page = 1;
        loadPrices(page);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent; ShopPriceListErrorCallback lowers it again
        // if the load fails.
        page += 1;
        loadPrices(page);
    }

    private void loadPrices(int page) {
        // start is the zero-based offset of the page's first row: page 3 with pageSize 10 gives
        // limit=10, page=3, start=20.
        String priceListUrl = String.format("http://m.priceserver.example/getShopPriceList?id=%1$s&compId=%2$s&custId=%3$s&limit=%4$d&page=%5$d&start=%6$d",
                shopId, compId, custId, pageSize, page, (page - 1) * pageSize);

        RequestHelper.get(MainApp.getInstance().getRequestQueue(),
                priceListUrl,
                new ShopPriceListCallback(this)
                , new ShopPriceListErrorCallback(this),
                null, headers);
    }
}
