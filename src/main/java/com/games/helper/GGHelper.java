package com.games.helper;

import android.app.Activity;
import android.content.Intent;

import com.games.activities.GameActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.games.Games;

/**
 * Singleton over BaseGGHelper. typeRequest records which Games action runs once sign-in completes:
 * 1 login, 2 submit score, 3 show leaderboard, -1 none.
 */
public class GGHelper extends BaseGGHelper {
    private final static int RESULT_CODE_SHOWLB = 5007;
    private static GGHelper mInstance = null;
    /**
     * Lazy and unsynchronized; the static entry points all share this one instance.
     */
    public static GGHelper getInstance()
    {
        if(mInstance == null)
            mInstance = new GGHelper();
        return mInstance;
    }

    protected int mRequestedClients = 1;
    /**
     * Not reset after a request runs, so any later sign-in success repeats the last request type.
     */
    private int typeRequest = -1;
    private int mScoreSubmit = 0;
    private String mLeaderBoardsubmit = "";
    public boolean isInitGG = false;
    private GGHelper()
    {
        typeRequest = -1;
    }
    public native void onLogin(int status,String id,String token,String email,String name);

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            if (result.isSuccess()) {
            }
        }

    }
    /**
     * isInitGG is set first so that submitScore and showLeaderBoard stop scheduling init again.
     */
    public void init4Native(Activity ac)
    {
        isInitGG = true;
        init(ac, mRequestedClients, new GameHelperListener() {
            @Override
            public void onSignInFailed() {
                // Only a login request reports failure to native code; score and leaderboard
                // requests end silently.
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
            }
        });
        // If setup is already complete, the pending request runs right away when signed in.
        // Otherwise a sign-in starts, and its success reaches the listener above.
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
            }
            else
                getInstance().beginUserInitiatedSignIn();
        }
    }
    /**
     * Only records the request; login happens when init4Native or a sign-in success next sees
     * typeRequest == 1.
     */
    public static void login()
    {
        getInstance().typeRequest = 1;
    }
    private void handleLogin() {
        // Only a silent sign-in that has already finished is handled. A pending result sends no
        // onLogin at all.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if(opr.isDone())
        {
            GoogleSignInResult result = opr.get();
            if(result != null &&  result.isSuccess())
            {
                GoogleSignInAccount acct = result.getSignInAccount();
                // Get account information
                String id = acct.getId();
                // The token passed to native code is always empty.
                String token = "";
                String email = acct.getEmail();
                String dis = acct.getDisplayName();
                onLogin(1,id,token,email,dis);
            }
            else
                onLogin(0,"","","","");
        }
    }
    /**
     * Score and leaderboard are stored first so the sign-in listener can submit them if sign-in
     * has to happen.
     */
    public static void submitScore(int score,String leaderBoad)
    {
        getInstance().typeRequest = 2;
        getInstance().mScoreSubmit = score;
        getInstance().mLeaderBoardsubmit = leaderBoad;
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
                Games.Leaderboards.submitScore(getInstance().getApiClient(),getInstance().mLeaderBoardsubmit,
                        getInstance().mScoreSubmit);
            }
            else
                getInstance().beginUserInitiatedSignIn();
        }
    }

    public static void showLeaderBoard(String leaderBoardId) {
        getInstance().typeRequest = 3;
        // Shares mLeaderBoardsubmit with submitScore, so whichever call comes last sets the id
        // used.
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
            }
            else
                getInstance().beginUserInitiatedSignIn();
        }
        
    }
}
