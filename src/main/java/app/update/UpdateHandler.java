/*
 * Runs on the thread the owner's handler is bound to: message 1 redraws the progress bar and
 * percentage text from the owner's downloadProgress, and message 2 starts installing the
 * downloaded package.
 */
package app.update;

import android.os.Handler;
import android.os.Message;

class  UpdateHandler extends Handler {
	final UpdateManager owner;
	UpdateHandler(UpdateManager owner)
	{
		this.owner=owner;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.progressBar.setProgress(owner.downloadProgress);
			owner.progressText.setText("已下载 "+owner.downloadProgress+"%");
			break;
		case 2:
			owner.installApk();
			break;
		default:
			break;
		}
	}
};
