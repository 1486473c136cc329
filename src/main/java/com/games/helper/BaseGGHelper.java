/*
 * Builds a GoogleApiClient and reports the outcome of each connect attempt through the listener
 * given to init. The client gets the Games API and scope only when the clients mask has the
 * CLIENT_GAMES bit. init must run first: beginUserInitiatedSignIn, both callbacks and
 * onActivityResult use the client and listener it sets, and isSignedIn stays false until then.
 * Subclasses reach the activity, client and setup flag through the protected fields.
 */
package com.games.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Google sign-in for Play Games. A failed connection that the user can resolve starts the sign-in
 * screen for RC_SIGN_IN; its result comes back through onActivityResult.
 */
public class BaseGGHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public static final int CLIENT_GAMES = 1;
    protected static final int RC_SIGN_IN = 9001;

    public interface GameHelperListener {
        void onSignInFailed();
        void onSignInSucceeded();
    }

    protected Activity mActivity = null;
    protected GoogleApiClient mGoogleApiClient = null;
    protected boolean mSetupDone = false;
    private GameHelperListener mListener = null;

    public void init(Activity activity, int clients, GameHelperListener listener) {
        mActivity = activity;
        mListener = listener;
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity, this, this);
        // clients is a bit mask: 1 or 3 adds the Games API, while 0 or 2 builds a client without
        // it.
        if ((clients & CLIENT_GAMES) != 0) {
            builder.addApi(Games.API).addScope(Games.SCOPE_GAMES);
        }
        mGoogleApiClient = builder.build();
        mSetupDone = true;
    }

    public boolean isSignedIn() {
        // False before init and while a connect is still pending.
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    public void beginUserInitiatedSignIn() {
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Runs after either connect, the first one or the retry that follows a successful sign-in
        // screen.
        mListener.onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (result.hasResolution()) {
            // The intent is started on the stored activity, so that activity must forward its
            // results to onActivityResult here.
            mActivity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_SIGN_IN);
        } else {
            mListener.onSignInFailed();
        }
    }

    /**
     * After the sign-in screen, RESULT_OK connects again; anything else is a failed sign-in.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Other request codes are ignored, so a caller can forward every activity result to this
        // method.
        if (requestCode == RC_SIGN_IN) {
            if (responseCode == Activity.RESULT_OK) {
                mGoogleApiClient.connect();
            } else {
                mListener.onSignInFailed();
            }
        }
    }
}
