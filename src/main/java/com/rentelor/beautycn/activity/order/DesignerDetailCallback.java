/*
 * Sets the parsed designer on ReserveActivity, then loads appointment dates; this is the same
 * order ReserveClickListener uses, with the designer set before the dates load.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.DesignerTO;

import app.callback.ValueCallback;

class DesignerDetailCallback implements ValueCallback<DesignerTO> {
	final DesignerDetailResponse parent;

	DesignerDetailCallback(DesignerDetailResponse designerDetailResponse) {
		parent = designerDetailResponse;
	}

	@Override
	public void onDone() {
	}

	@Override
	public void onValue(DesignerTO designerTO) {
		parent.activity.setDesigner(designerTO);
		parent.activity.loadAppointmentDates();
	}
}
