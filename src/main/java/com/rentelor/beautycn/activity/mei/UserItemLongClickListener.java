/*
 * A long press looks up the designer at that position in the activity's designers list and, if it
 * is not null, opens the designer popup for it; returning false leaves the long press unconsumed.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;
import android.widget.AdapterView;

import com.rentelor.beautycn.bean.UserTO;

class UserItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyShowActivity activity;

	UserItemLongClickListener(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View view, int position,
			long id) {
		UserTO userTO = activity.designers.get(position);
		if (null != userTO) {
			activity.showDesignerPopup(userTO);
		}
		return false;
	}

}
