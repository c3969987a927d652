package com.rentelor.beautycn.activity.mei;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.rentelor.beautycn.activity.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.booking.BookingPaths;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's camera and album for the photo slots of the question and show screens: a slot is
 * tapped, the popup's camera or album entry chosen, and the picture handed back as the system would.
 */
final class Photos {

	/** The album: the MediaStore provider, answering a picture's file path. */
	public static final class Album extends ContentProvider {
		static final Map<Uri, String> files = new HashMap<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			if (files.containsKey(uri)) {
				cursor.addRow(new Object[] { files.get(uri) });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private Photos() {
	}

	/** A camera's JPEG of 320x240 noisy pixels. */
	static void writeJpeg(String path, long seed) {
		BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
		Random random = new Random(seed);
		for (int y = 0; y < 240; y++) {
			for (int x = 0; x < 320; x++) {
				image.setRGB(x, y, random.nextInt(0x1000000));
			}
		}
		try {
			ImageIO.write(image, "jpg", new File(path));
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the slot, chooses the camera or the album in the popup and hands a new picture back. */
	static void pick(Activity activity, int slotId, boolean camera, long seed) {
		activity.findViewById(slotId).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(camera ? R.id.tv_photograph : R.id.tv_album).performClick();
		Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
		if (camera) {
			writeJpeg(BookingPaths.photoPath, seed);
			shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
		} else {
			Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
			String path = BookingPaths.bokaDir + "album-" + seed + ".jpg";
			writeJpeg(path, seed);
			Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, seed);
			Album.files.put(uri, path);
			shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
		}
	}
}
