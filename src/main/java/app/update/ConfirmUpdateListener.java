/*
 * Accepting the update offer closes the prompt dialog it was built with, then asks the owner to
 * open the download dialog and start downloading.
 */
package app.update;

import android.app.Dialog;
import android.view.View;

class ConfirmUpdateListener implements View.OnClickListener{
		
		Dialog dialog;
		final UpdateManager owner;
		ConfirmUpdateListener(UpdateManager owner,Dialog dialog)
		{
			this.owner=owner;
			this.dialog=dialog;
			
		}
		
		@Override
		public void onClick(View view) {
			dialog.dismiss();
			owner.showDownloadDialog();
		}
};
