/*
 * Opens DesignerDetailActivity for the designer attached to the picture, passing designerId and
 * empId in a Bundle. A designer with an empty id gets a long toast instead and no navigation.
 */
package com.rentelor.beautycn.activity;

import android.os.Bundle;
import android.view.View;

import com.rentelor.beautycn.activity.order.DesignerDetailActivity;

import app.util.IntentUtil;

// Click listener: navigate to designer detail
class ViewPicDetailClickListener implements View.OnClickListener {
    final ViewPicActivity activity;

    ViewPicDetailClickListener(ViewPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Checked before building the Bundle, so the detail screen is never opened without an id.
        if (BaseActivity.isEmpty(activity.designer.getId())) {
            activity.showLongToast("\u6b64\u4eba\u5f88\u61d2\uff0c\u4fe1\u606f\u4e0d\u5b8c\u6574");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("designerId", activity.designer.getId());
        bundle.putString("empId", activity.designer.getEmpId());
        IntentUtil.startActivity(activity, DesignerDetailActivity.class, bundle);
    }
}
