/*
 * Closes the dialog it was built with; the update prompt uses it for its postpone button.
 */
package app.update;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
	
	final Dialog dialog;
	final UpdateManager owner;
	
	DismissListener(UpdateManager owner,Dialog dialog)
	{
		this.owner=owner;
		this.dialog=dialog;
		
	}
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
};
