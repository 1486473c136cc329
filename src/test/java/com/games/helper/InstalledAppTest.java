/*
 * Checks that both install checks in GameHelper answer false for a package the package manager
 * does not know, and true once the shadow package manager has it. Both checks get the same package
 * and must agree.
 */
package com.games.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.games.Host;
import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppTest {
	@Test
	public void onlyPackagesThePackageManagerKnowsAreInstalled() {
		GameActivity activity = Host.start();
		assertFalse(GameHelper.checkInstallStep1("com.chess.friend"));
		assertFalse(GameHelper.checkInstallStep2("com.chess.friend"));
		PackageInfo friend = new PackageInfo();
		friend.packageName = "com.chess.friend";
		shadowOf(activity.getPackageManager()).installPackage(friend);
		assertTrue(GameHelper.checkInstallStep1("com.chess.friend"));
		assertTrue(GameHelper.checkInstallStep2("com.chess.friend"));
	}
}
