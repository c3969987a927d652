/*
 * Handles taps on the nearby-designer list by turning the tapped index into an entry of the
 * activity's designerList. It then opens DesignerDetailActivity with the designer and employee
 * ids, or shows a toast when that entry is null or has no id.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;

import app.adapter.LoadMoreAdapter;
import app.util.IntentUtil;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.bean.DesignerTO;

class NearDesignerItemListener implements LoadMoreAdapter.OnItemClickListener {
	final NearDesignerActivity activity;

	NearDesignerItemListener(NearDesignerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int index) {
		// 位置偏移一位
		if (activity.isListView) {
			// In list mode a tap reported at index 3 reads designerList entry 2; in other modes
			// the index is used unchanged.
			index = index - 1;
		}
		DesignerTO designer = activity.designerList.get(index);
		if (designer != null && !BaseActivity.isEmpty(designer.getId())) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("designerId", designer.getId());
			bundle.putSerializable("empId", designer.getEmpId());
			IntentUtil.startActivity(activity, DesignerDetailActivity.class, bundle);
		} else {
			activity.showLongToast("此人很懒，信息不完整");
		}
	}

	@Override
	public void onItemLongClick(View view, int position) {

	}
}
