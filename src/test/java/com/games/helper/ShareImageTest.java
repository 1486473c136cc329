package com.games.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.games.Host;
import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareImageTest {
	/** The host's media store, which Robolectric lacks: each image is a file in a folder. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * One folder holds every image, and ids come from mCount, so the first insert maps to
		 * 1.jpg.
		 */
		private final File mDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("media").toFile();
		private int mCount = 0;

		private File file(Uri uri) {
			return new File(mDir, ContentUris.parseId(uri) + ".jpg");
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The values are ignored and ids start at 1 and only grow. insertImage then writes the
			// pixels through openFile with the returned URI.
			return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ++mCount);
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) {
			try {
				// parseMode turns a mode such as "w" into open flags, and write modes create the
				// file when it is missing.
				return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			// Any URI answers with its file's path in the DATA column, which is how a path is
			// recovered from a content URI.
			cursor.addRow(new Object[] { file(uri).getPath() });
			return cursor;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			// Reports one updated row for any call without storing anything.
			return 1;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}
	}

	@Test
	public void imageGoesToTheMediaStoreAndIsShared() {
		GameActivity activity = Host.start();
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);

		GameHelper.shareImg("src/main/res/drawable/icon.png", "Score");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals("Score", send.getStringExtra(Intent.EXTRA_SUBJECT));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
		// The stream's path must be the readable stored file; the icon it holds is 48 pixels wide.
		assertEquals(48, BitmapFactory.decodeFile(stream.getPath()).getWidth());

		GameHelper.shareImg("README.md", "Score");
		// README.md does not decode as an image, so no chooser is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
