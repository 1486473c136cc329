/*
 * Handles Firebase token refresh: takes the new token, removes the instance ID and its following
 * colon from the front, and stores what is left as the registration ID through the GCM helper.
 */
package com.services;

import com.diamond.gcm.GCMHelper;
import com.games.activities.GameActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        if (refreshedToken != null && refreshedToken.length() > 0) {
            String instanceId = FirebaseInstanceId.getInstance().getId();
            // Strip the instance id prefix from the token.
            if (instanceId != null && instanceId.length() > 0) {
                // replaceFirst takes a regular expression. For token "abc:XYZ" and ID "abc", this
                // leaves ":XYZ".
                refreshedToken = refreshedToken.replaceFirst(instanceId, "");
            }

            // The token is stored only when a colon follows the removed ID; ":XYZ" becomes "XYZ".
            if (refreshedToken.length() > 0 && refreshedToken.charAt(0) == ':') {
                refreshedToken = refreshedToken.substring(1);

                try {
                    // The activity is held in a static field; while it is null, the refreshed
                    // token is not stored.
                    if (GameActivity.appActivity != null) {
                        GCMHelper.getInstance().storeRegistrationId(GameActivity.appActivity, refreshedToken);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
