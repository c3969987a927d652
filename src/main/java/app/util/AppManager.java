package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the open screens so that the app can close them all on exit.
 */
public class AppManager {

	private static final AppManager instance = new AppManager();

	private final Stack<Activity> activities = new Stack<Activity>();

	public static AppManager getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		for (Iterator<Activity> it = activities.iterator(); it.hasNext();) {
			Activity open = it.next();
			if (open.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && open.isDestroyed())) {
				it.remove();
			}
		}
		activities.add(activity);
	}

	/** Finishes every screen still open. */
	public void exit(Context context) {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
