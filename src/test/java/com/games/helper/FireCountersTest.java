/*
 * Checks GameHelper's two-counter storage. writeCountFireChess writes the pair as two big-endian
 * ints to three copies under external storage. getCountFireChess returns "a,b" from the first copy
 * in the listed order that exists and holds eight bytes, or "0,0" when no copy does.
 */
package com.games.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.games.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FireCountersTest {
	@Test
	public void countersAreWrittenThriceAndReadFromTheFirstReadableCopy() throws Exception {
		Host.start();
		File base = Environment.getExternalStorageDirectory();
		File[] copies = { new File(base, "Android/data/com.chess/data.dat"), new File(base, "system/data/com.chess/data.dat"),
				new File(base, ".system/data/com.chess/data.dat") };

		GameHelper.writeCountFireChess(3, 7);
		for (File copy : copies) {
			// The bytes 0,0,0,3 and 0,0,0,7 are the ints 3 and 7, high byte first.
			assertArrayEquals(new byte[] { 0, 0, 0, 3, 0, 0, 0, 7 }, Files.readAllBytes(copy.toPath()));
		}
		assertEquals("3,7", GameHelper.getCountFireChess());

		GameHelper.writeCountFireChess(5, 9);
		assertEquals("5,9", GameHelper.getCountFireChess());
		// Copy 1 now differs from copy 2, and with copy 0 gone the read must come from copy 1.
		Files.write(copies[1].toPath(), new byte[] { 0, 0, 0, 1, 0, 0, 0, 1 });
		assertTrue(copies[0].delete());
		assertEquals("1,1", GameHelper.getCountFireChess());
		// Four bytes are too few for two ints, so the read skips copy 1 and falls through to copy
		// 2, which still holds 5,9.
		Files.write(copies[1].toPath(), new byte[] { 0, 0, 0, 1 });
		assertEquals("5,9", GameHelper.getCountFireChess());
		assertTrue(copies[1].delete() && copies[2].delete());
		assertEquals("0,0", GameHelper.getCountFireChess());
	}
}
