/*
 * Opens the detail screen of a tapped designer from the shop page's designer list, or shows an
 * incomplete-info toast when the entry has no usable id.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.util.IntentUtil;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.bean.DesignerTO;

class ShopDetailDesignerClickListener implements AdapterView.OnItemClickListener {

    final ShopDetailActivity activity;

    ShopDetailDesignerClickListener(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position indexes activity.designers directly, so the adapter rows must match that list
        // one to one.
        DesignerTO to = this.activity.designers.get(position);
        if (to != null) {
            if (BaseActivity.isEmpty(to.getId())) {
                this.activity.showLongToast("此人很懒，信息不完整");
                return;
            }

            Bundle arg = new Bundle();
            // Both ids travel as serializable extras; only designerId is checked, so empId may be
            // missing.
            arg.putSerializable("designerId", to.getId());
            arg.putSerializable("empId", to.getEmpId());
            IntentUtil.startActivity(this.activity, DesignerDetailActivity.class, arg);
            // The usage log with code 7005 is sent only after the detail screen has been started.
            MainApp.getInstance().sendLog(this.activity, "7005", "");
        } else {
            this.activity.showLongToast("此人很懒，信息不完整");
        }
    }
}
