/*
 * Opens the designer detail screen for one designer when the top area of a HairstyleWorkAdapter
 * row is tapped, passing the id under "designerId"; an empty id shows a retry toast through the
 * adapter's context instead.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import com.rentelor.beautycn.activity.order.DesignerDetailActivity;

import app.util.IntentUtil;
import app.util.Utils;

class DesignerDetailClickListener implements View.OnClickListener {
	final HairstyleWorkAdapter adapter;
	final String designerId;

	DesignerDetailClickListener(HairstyleWorkAdapter adapter, String designerId) {
		this.adapter = adapter;
		this.designerId = designerId;
	}

	@Override
	public void onClick(View v) {
		if (!Utils.isEmpty(designerId)) {
			Bundle args = new Bundle();
			args.putString("designerId", designerId);
			IntentUtil.startActivity(adapter.context, DesignerDetailActivity.class, args);
		} else {
			Utils.showToast(adapter.context, "发型师信息获取失败，请稍后重试");
		}
	}
}
