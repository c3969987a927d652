/*
 * Opens ModuleActivity for a tapped category item, passing the item's id as a string under tag_id
 * and its name under tag_name; ModuleActivity reads these extras for its request and title. The
 * item is read from whichever adapter is current when the tap happens.
 */
package com.rentelor.beautycn.activity.hairvolume;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.util.IntentUtil;

import com.rentelor.beautycn.bean.Common;

class VolumeItemClickListener implements AdapterView.OnItemClickListener {
    final MainVolumeActivity activity;
    VolumeItemClickListener(MainVolumeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Common common = activity.adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("tag_id", "" + common.id);
        bundle.putString("tag_name", common.name);
        IntentUtil.startActivity(activity, ModuleActivity.class, bundle);
    }
}
