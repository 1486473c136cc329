package com.games.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class MyUtil {
	/**
	 * Puts the image at path into the media store and returns its content URI as a string, or ""
	 * when the file is no readable image or the media store refuses it.
	 */
	public static String saveBitmapToMedia(Activity activity, String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null)
			return "";
		String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
				new File(path).getName(), null);
		return uri == null ? "" : uri;
	}

	/**
	 * The file behind a media-store URI, or null when the media store has no path for it.
	 */
	public static String getPathFromMediaUri(Activity activity, Uri uri) {
		String path = null;
		Cursor cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },
				null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst())
				path = cursor.getString(0);
			cursor.close();
		}
		return path;
	}
}
