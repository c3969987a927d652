/*
 * Opens the payment screen for a tapped activity row. The row's Morning item is turned into JSON
 * with the shared Gson instance and passed under "strBean" to OrderPayActivity, which is started
 * from the owning HomeFragment's activity.
 */
package app.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rentelor.beautycn.activity.order.OrderPayActivity;
import com.rentelor.beautycn.bean.Morning;

import app.util.GsonHelper;
import app.util.IntentUtil;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment owner;

	ActivityItemClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 点击监听
		Morning morning = (Morning) ((ListView) parent).getItemAtPosition(position);
		// Header and footer rows carry no Morning item, so taps on the banner block or the "more"
		// footer yield null and are ignored.
		if (morning != null) {
			Bundle bundle = new Bundle();
			bundle.putString("strBean", GsonHelper.getInstance().getGson().toJson(morning));
			IntentUtil.startActivity(owner.activity, OrderPayActivity.class, bundle);
		}
	}
}
