/*
 * Checks that the push id GameHelper stores is empty at start and, after the instance-id service
 * handles a token refresh, equals the token minus its leading instance id and one more character.
 */
package com.services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.games.Host;
import com.games.helper.GameHelper;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
	@Test
	public void refreshedTokenIsStoredWithoutItsIdPrefix() {
		Host.start();
		assertEquals("", GameHelper.getGCMID());

		Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
				.create().startCommand(0, 1);
		FirebaseInstanceId iid = FirebaseInstanceId.getInstance();
		// For an id of 3 characters, the stored value is expected to be the token from index 4 on.
		assertEquals(iid.getToken().substring(iid.getId().length() + 1), GameHelper.getGCMID());
	}
}
