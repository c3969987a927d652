/*
 * Item click listener for the user's advisory list. It reads the clicked AdvisoryTO from the
 * adapter and opens AdvisoryDetailActivity with its id under the key workId.
 */
package com.rentelor.beautycn.activity.mei;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.util.IntentUtil;
import com.rentelor.beautycn.bean.AdvisoryTO;

class MyAdvisoryItemClick implements AdapterView.OnItemClickListener {

     MyAdvisoryItemClick(MyAdvisoryActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Rows with id -1, such as list headers or footers, open nothing, and neither do null
        // items.
        if (id != -1L)
        {
            AdvisoryTO advisoryTO = (AdvisoryTO)adapterView.getItemAtPosition(position);
            if (advisoryTO != null)
            {
                Bundle bundle = new Bundle();
                bundle.putString("workId", advisoryTO.getId());
                IntentUtil.startActivity(activity, com.rentelor.beautycn.activity.mei.AdvisoryDetailActivity.class, bundle);
            }
        }
    }

    final MyAdvisoryActivity activity;
}
