// Stand-in for the page-analytics SDK wrapper that BaseActivity calls on resume and pause: there is no
// analytics service here, so it only writes the page to the log.
package analytics;

import android.content.Context;
import android.util.Log;

public class AnalyticsUtils {

	public static void onResume(Context context) {
		Log.d("analytics", "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("analytics", "pause " + context.getClass().getSimpleName());
	}
}
