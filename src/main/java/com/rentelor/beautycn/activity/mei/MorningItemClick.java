/*
 * Item click listener for the morning list. It reads the clicked Morning from the adapter, turns
 * it into JSON with the shared Gson and opens OrderPayActivity with that JSON under strBean.
 */
package com.rentelor.beautycn.activity.mei;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.util.GsonHelper;
import app.util.IntentUtil;
import com.rentelor.beautycn.bean.Morning;

class MorningItemClick implements AdapterView.OnItemClickListener {

     MorningItemClick(MorningActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Rows whose id is -1, such as list headers or footers, open nothing, and neither do null
        // items.
        if (id != -1L)
        {
            Morning morning = (Morning)adapterView.getItemAtPosition(position);
            if (morning != null)
            {
                Bundle bundle = new Bundle();
                bundle.putString("strBean", GsonHelper.getInstance().getGson().toJson(morning));
                IntentUtil.startActivity(activity, com.rentelor.beautycn.activity.order.OrderPayActivity.class, bundle);
            }
        }
    }

    final MorningActivity activity;
}
