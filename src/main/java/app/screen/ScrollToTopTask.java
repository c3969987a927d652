/*
 * Scrolls the user center's ScrollView to its top; it extends TimerTask but is posted through
 * View.postDelayed, which takes it as a Runnable.
 */
package app.screen;

import android.widget.ScrollView;

import java.util.TimerTask;

class ScrollToTopTask extends TimerTask {
	final LogoutCallback owner;

	ScrollToTopTask(LogoutCallback owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.owner.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
}
