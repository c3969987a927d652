/*
 * Handles a share button tap for a designer work by building share text, a link and a thumbnail,
 * then passing them to ShareHelper. The link template comes from preferences under urlWork and has
 * its {id} placeholder replaced by the work id; an empty id or template stops with a toast before
 * anything else is built.
 */
package app.adapter;

import android.view.View;

import app.util.AppPrefs;
import app.util.BitmapUtil;
import app.util.ShareHelper;
import app.util.Utils;

import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.ShopTO;
import com.rentelor.beautycn.bean.WorkImage;

import java.util.List;

/**
 * 作品分享按钮点击事件
 */
class ShareClickListener implements View.OnClickListener {

    final HairstyleWorkAdapter adapter;
    final String id;
    final DesignerWork work;
    final DesignerTO designer;
    final List images;
    final View shareView;

    ShareClickListener(HairstyleWorkAdapter adapter, String id, DesignerWork work,
                       DesignerTO designer, List images, View shareView) {
        this.adapter = adapter;
        this.id = id;
        this.work = work;
        this.designer = designer;
        this.images = images;
        this.shareView = shareView;
    }

    @Override
    public void onClick(View v) {
        String url = AppPrefs.getStringWithDefault("urlWork", "", adapter.context);
        if (Utils.isEmpty(id) || Utils.isEmpty(url)) {
            Utils.showToast(adapter.context, "分享链接异常，请返回重试");
            return;
        }
        // Topic, shop name and designer name are concatenated with no separator, skipping empty
        // parts; topic "A" and designer "B" with no shop give "AB".
        String text = "";
        if (!Utils.isEmpty(work.getTopic())) {
            text += work.getTopic();
        }
        ShopTO shop = work.getShop();
        if (shop != null && !Utils.isEmpty(shop.getName())) {
            text += shop.getName();
        }
        if (designer != null) {
            if (!Utils.isEmpty(designer.getName())) {
                text += designer.getName();
            }
        }
        String titleUrl = "";
        if (images != null && images.size() > 0) {
            // Only the first image is used, turned into a 200 by 200 thumbnail URL; with no images
            // titleUrl stays empty.
            titleUrl = BitmapUtil.cropThumbnailUrl(200, 200, ((WorkImage) images.get(0)).getUrl());
        }
        url = url.replace("{id}", id);
        ShareHelper.showShare(adapter.context, 1, id, text, url, titleUrl, shareView);
    }
}
