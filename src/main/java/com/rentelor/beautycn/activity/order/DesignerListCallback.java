/*
 * Stores the parsed designer list on ReserveActivity as it is and replaces any earlier list; a
 * null or empty value is stored too, and nothing else changes.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.DesignerTO;

import app.callback.ValueCallback;

import java.util.List;

class DesignerListCallback implements ValueCallback<List<DesignerTO>> {
	final DesignerListResponse parent;

	DesignerListCallback(DesignerListResponse designerListResponse) {
		parent = designerListResponse;
	}

	@Override
	public void onDone() {
	}

	@Override
	public void onValue(List<DesignerTO> designers) {
		parent.activity.designers = designers;
	}
}
