/*
 * Closes the owner's download dialog and sets its cancelled flag, which ends the download loop
 * after the current chunk.
 */
package app.update;

import android.view.View;

class CancelDownloadListener implements View.OnClickListener {
		final UpdateManager owner;
		CancelDownloadListener(UpdateManager owner)
		{
			this.owner=owner;
		}
		@Override
		public void onClick(View view) {
			
			owner.progressDialog.dismiss();
			owner.cancelled=true;			
		}
	};
