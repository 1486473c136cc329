/*
 * Bridges native game code to Google Play Games sign-in and leaderboards through one shared
 * instance. Each static entry point stores a pending request in typeRequest (1 login, 2 score
 * submit, 3 show leaderboard) along with its arguments. If already signed in, it runs the request
 * at once; otherwise it starts a sign-in. The listener installed by init4Native replays the
 * pending request when sign-in succeeds and then clears it. Login results go back to native code
 * through onLogin.
 */
package com.games.helper;

import android.app.Activity;
import android.content.Intent;

import com.games.activities.GameActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;

public class GGHelper extends BaseGGHelper {
    /**
     * Request code sent with the leaderboard screen intent; nothing in this class checks it when
     * the screen returns.
     */
    private final static int RESULT_CODE_SHOWLB = 5007;
    private static GGHelper mInstance = null;
    /**
     * Creates the single instance on the first call; every static entry point reaches state
     * through it.
     */
    public static GGHelper getInstance()
    {
        if(mInstance == null)
            mInstance = new GGHelper();
        return mInstance;
    }

    /**
     * Client set passed to init in init4Native.
     */
    protected int mRequestedClients = CLIENT_GAMES;
    /**
     * Reset to -1 once its request has run, so a later sign-in success repeats nothing.
     */
    private int typeRequest = -1;
    /**
     * Score and leaderboard id held between a request and the sign-in that later carries it out;
     * showLeaderBoard reuses mLeaderBoardsubmit for the board to open.
     */
    private int mScoreSubmit = 0;
    private String mLeaderBoardsubmit = "";
    /**
     * Set before init runs; submitScore and showLeaderBoard use it to choose between starting
     * initialization and acting directly, and login uses it to decide whether to act now or only
     * record the request.
     */
    public boolean isInitGG = false;
    private GGHelper()
    {
        typeRequest = -1;
    }
    /**
     * Implemented in native code: status 1 with the account id, an empty token, email and display
     * name on success, or 0 with empty strings on failure.
     */
    public native void onLogin(int status,String id,String token,String email,String name);

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            if (result != null && result.isSuccess()) {
            }
        }

    }
    public void init4Native(Activity ac)
    {
        isInitGG = true;
        init(ac, mRequestedClients, new GameHelperListener() {
            @Override
            public void onSignInFailed() {
                // Only a login request reports failure; a pending score or leaderboard request
                // stays recorded and runs on a later successful sign-in.
                if(typeRequest == 1) {
                    onLogin(0,"","","","");
                }
            }
            @Override
            public void onSignInSucceeded() {
                if(typeRequest == 1)
                {
                    handleLogin();
                }
                else if(typeRequest == 2)
                {
                    Games.Leaderboards.submitScore(getApiClient(),mLeaderBoardsubmit,mScoreSubmit);
                }
                else if(typeRequest == 3)
                {
                    mActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(GGHelper.this.getApiClient()
                            ,mLeaderBoardsubmit),RESULT_CODE_SHOWLB);
                }
                typeRequest = -1;
            }
        });
        // When setup has already completed, the pending request is handled here instead of waiting
        // for a listener callback; if not signed in, a user sign-in is started and the listener
        // finishes the request.
        if(mSetupDone) {
            if(getInstance().isSignedIn())
            {
                if(typeRequest == 1)
                {
                    handleLogin();
                }
                else if(typeRequest == 2)
                {
                    Games.Leaderboards.submitScore(getInstance().getApiClient(),getInstance().mLeaderBoardsubmit,
                            getInstance().mScoreSubmit);
                }
                else if(typeRequest == 3)
                {
                    getInstance().mActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getInstance().getApiClient()
                            ,getInstance().mLeaderBoardsubmit),RESULT_CODE_SHOWLB);
                }
                typeRequest = -1;
            }
            else
                getInstance().beginUserInitiatedSignIn();
        }
    }
    /**
     * Before init, only records the request; init4Native then logs in. After init, logs in at once
     * when signed in, else starts a sign-in whose success logs in.
     */
    public static void login()
    {
        // Recorded first so that a sign-in started below, or a later init4Native, knows to finish
        // with handleLogin.
        getInstance().typeRequest = 1;
        if(getInstance().isInitGG)
        {
            if(getInstance().isSignedIn()) {
                getInstance().handleLogin();
                getInstance().typeRequest = -1;
            }
            else
                getInstance().beginUserInitiatedSignIn();
        }
    }
    private void handleLogin() {
        // A silent sign-in that has already finished is handled at once, a pending one when its
        // result arrives.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        ResultCallback<GoogleSignInResult> callback = new ResultCallback<GoogleSignInResult>() {
            @Override
            public void onResult(GoogleSignInResult result) {
                if(result != null &&  result.isSuccess())
                {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    // Get account information
                    String id = acct.getId();
                    // No server token is requested, so native code always receives an empty token.
                    String token = "";
                    String email = acct.getEmail();
                    String displayName = acct.getDisplayName();
                    // Example: a successful result for an account with id "123" passes (1, "123",
                    // "", email, name) to native code.
                    onLogin(1,id,token,email,displayName);
                }
                else
                    onLogin(0,"","","","");
            }
        };
        if(opr.isDone())
            callback.onResult(opr.get());
        else
            opr.setResultCallback(callback);
    }
    public static void submitScore(int score,String leaderBoard)
    {
        // The request is recorded before initialization or sign-in starts, so whichever path
        // finishes later can submit this score to this board.
        getInstance().typeRequest = 2;
        getInstance().mScoreSubmit = score;
        getInstance().mLeaderBoardsubmit = leaderBoard;
        if(!getInstance().isInitGG)
        {
            // Initialization is posted to the game activity's UI thread rather than run on the
            // caller's thread; the stored request is then carried out by init4Native or its
            // listener.
            GameActivity.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GGHelper.getInstance().init4Native(GameActivity.appActivity);
                }
            });
        }
        else {
            // Already signed in: the score goes straight to the board, and the request is cleared
            // so a later sign-in does not submit it again.
            if(getInstance().isSignedIn()) {
                Games.Leaderboards.submitScore(getInstance().getApiClient(),getInstance().mLeaderBoardsubmit,
                        getInstance().mScoreSubmit);
                getInstance().typeRequest = -1;
            }
            else
                getInstance().beginUserInitiatedSignIn();
        }
    }

    public static void showLeaderBoard(String leaderBoardId) {
        // Same flow as submitScore, but the stored id names the board whose screen opens once a
        // signed-in client is available.
        getInstance().typeRequest = 3;
        getInstance().mLeaderBoardsubmit = leaderBoardId;
        if(!getInstance().isInitGG)
        {
            GameActivity.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GGHelper.getInstance().init4Native(GameActivity.appActivity);
                }
            });
        }
        else {
            if(getInstance().isSignedIn()) {
                getInstance().mActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getInstance().getApiClient()
                        ,getInstance().mLeaderBoardsubmit),RESULT_CODE_SHOWLB);
                getInstance().typeRequest = -1;
            }
            else
                getInstance().beginUserInitiatedSignIn();
        }
        
    }
}
