/*
 * Checks what the game receives from remote config: the values read at start from the first
 * database file, then, across five reloads from a temp file with partial, misplaced, empty or
 * unparsable content and one with the file gone, just one more onGetConfig line of empty strings
 * and null.
 */
package com.games.helper.fir;

import static org.junit.Assert.assertEquals;

import com.games.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
	@Test
	public void configReachesTheGameAtStartAndBadDataIsSkipped() throws Exception {
		System.setProperty("firebase.database.file", "stubs/firebase-database.json");
		Host.start();

		File db = File.createTempFile("database", ".json");
		System.setProperty("firebase.database.file", db.getPath());
		String[] databases = { "{\"config\": {\"status_write_did\": 1, \"rate_4_emu\": 0}}", "{\"config\": {\"hot_num\": 5}}",
				"{\"idx_ads_show\": {\"step\": \"0\"}}",
				"{}", "not json" };
		for (String database : databases) {
			Files.write(db.toPath(), database.getBytes("UTF-8"));
			FIRDatabaseHelper.getInstance().init();
			Host.idle();
		}
		// Deleting the file makes the last init run with no database; the expected log still holds
		// only two lines.
		db.delete();
		FIRDatabaseHelper.getInstance().init();
		Host.idle();
		assertEquals(Arrays.asList("onGetConfig FORGOT FORGOT username example.com 0900000000 https://example.com/policy",
				"onGetConfig \"\" \"\" \"\" \"\" null"), Host.game());
	}
}
