package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.widget.Toast;

import app.booking.BookingPaths;

import java.io.File;

/**
 * Starts screens, shows short toasts and reads the screen size.
 */
public class IntentUtil {

	/**
	 * From an activity the screen is started for request code 100, which the callers' onActivityResult
	 * reads on return (for example, closing when the user is still not logged in).
	 */
	public static void startActivity(Context context, Class<?> cls, Bundle extras) {
		Intent intent = new Intent(context, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 100);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static void startActivity(Context context, Class<?> cls) {
		startActivity(context, cls, null);
	}

	/** Opens the camera, which writes the photo to BookingPaths.photoPath; it comes back as request 2. */
	public static void startCamera(Activity activity) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(BookingPaths.photoPath)));
		activity.startActivityForResult(intent, 2);
	}

	/** Opens the album; the chosen picture comes back as request 1. */
	public static void startAlbum(Activity activity) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/** Width at index 0, height at index 1, in pixels. */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}

	public static int getScreenHeight(Context context) {
		return getScreenSize(context)[1];
	}
}
