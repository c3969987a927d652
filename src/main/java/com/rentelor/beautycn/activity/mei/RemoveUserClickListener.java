/*
 * Removes the long-pressed designer from the activity's designers list and saves the remaining
 * list as JSON under the "bblist" preference. It then shows the add button again and refreshes the
 * adapter with the list.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

import app.util.AppPrefs;
import app.util.GsonHelper;
import com.rentelor.beautycn.bean.UserTO;

class RemoveUserClickListener implements View.OnClickListener {
	final MyShowActivity activity;
	final UserTO userTO;

	RemoveUserClickListener(MyShowActivity activity, UserTO userTO) {
		this.activity = activity;
		this.userTO = userTO;
	}

	@Override
	public void onClick(View arg0) {
		activity.dismissDesignerPopup();

		// Entries are matched by id, and the loop stops at the first match right after the
		// removal.
		for (UserTO user : activity.designers) {
			if (user.getId().equals(userTO.getId())) {
				activity.designers.remove(userTO);
				break;
			}
		}

		String showList = GsonHelper.getInstance().getGson()
				.toJson(activity.designers);
		AppPrefs.saveString("bblist", showList, activity);

		activity.addDesignerButton.setVisibility(View.VISIBLE);

		activity.designerAdapter.setUsers(activity.designers);
		activity.designerAdapter.notifyDataSetChanged();

	}

}
