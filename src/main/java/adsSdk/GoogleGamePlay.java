/*
 * Signs the player into Google Play Games and submits scores to, or shows, the single leaderboard
 * whose id is given to init. The sign-in client is built lazily, and a silent sign-in is attempted
 * on each onResume. Interactive sign-in is started only when the leaderboard is requested and no
 * account is signed in. Sign-in and leaderboard screens report back through onActivityResult,
 * which claims the two request codes defined here and shows a toast when sign-in fails. When no
 * account is signed in, score submission is skipped without any report.
 */
package adsSdk;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.bianfeng.hugefishapp.AppActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class GoogleGamePlay {

    private static GoogleGamePlay instance = null;
    private AppActivity activity;
    private GoogleSignInClient signInClient;
    private String leaderboardKey;

    public static GoogleGamePlay getInstance() {
        if (instance == null) {
            instance = new GoogleGamePlay();
        }
        return instance;
    }

    /**
     * Must run before the static methods, which read instance.activity; the leaderboardKey is the
     * id used both for submitting scores and for showing the board.
     */
    public void init(AppActivity activity,  String leaderboardKey) {
        this.activity = activity;
        this.leaderboardKey = leaderboardKey;
    }

    public static void uploadLeaderboard(final int best){

        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.updateLeaderboard(best);
            }
        });

    }

    /**
     * Runs on the calling thread; leaderboard posts its own UI-thread task.
     */
    public static void showLeaderboard(int best){

        instance.leaderboard(best);
    }

    /**
     * With no signed-in account, this only starts interactive sign-in and does not show the board,
     * so the call must be repeated after sign-in. With an account, it submits best first, then
     * requests the leaderboard intent and starts it under RC_Leaderboard.
     */
    public void leaderboard(final int best){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GoogleSignIn.getLastSignedInAccount(activity) == null) {
                    checkSigninGoogle();
                }else{
                    updateLeaderboard(best);
                    Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                            .getLeaderboardIntent(leaderboardKey)
                            .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                @Override public void onSuccess(Intent intent) {
                                    activity.startActivityForResult(intent, RC_Leaderboard);
                                }
                            });
                }
            }
        });
    }

    /**
     * Request codes that let onActivityResult tell the sign-in screen from the leaderboard screen.
     */
    static final int RC_SIGN_IN = 10002;
    static final int RC_Leaderboard = 10003;

    /**
     * Returns true when requestCode is one of the two codes above, so the caller can stop
     * dispatching, and false otherwise. Only a failed sign-in has a visible effect: its status
     * message, or a fallback text when the message is null or empty, is shown as a short toast.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == RC_SIGN_IN ) {


            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (!result.isSuccess()) {
                String message = result.getStatus().getStatusMessage();
                if (message == null || message.isEmpty()) {
                    message = "Google signin error";
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

            return true;
        }else if(requestCode ==  RC_Leaderboard){
            return true;
        }
        return false;
    }


    public void onResume() {
        signInSilently();
    }


    /**
     * Both this task and the one in initGoogleSigninClient go through runOnUiThread, which runs at
     * once on the UI thread and otherwise queues tasks in order, so signInClient is assigned
     * before its sign-in intent is read.
     */
    public void checkSigninGoogle() {
        if(signInClient == null)
            initGoogleSigninClient();
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);

            }
        });
    }

    /**
     * The signed-in check runs on the calling thread, and the account is read again on the UI
     * thread when the score is submitted. Nothing reports whether the submit succeeded.
     */
    public void updateLeaderboard(final int best) {

        //检查玩家是否登录，如果已登录，则上传成绩
        if (GoogleSignIn.getLastSignedInAccount(this.activity) != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                            .submitScore(leaderboardKey, best);
                }
            });
        }
    }


    /**
     * Relies on the same runOnUiThread ordering as checkSigninGoogle to have a client; the outcome
     * is only logged.
     */
    public void signInSilently() {

        if(signInClient == null)
            initGoogleSigninClient();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                signInClient.silentSignIn().addOnCompleteListener(activity,
                        new OnCompleteListener<GoogleSignInAccount>() {
                            @Override
                            public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                                if (task.isSuccessful()) {
                                    Log.d("AdsManager", "signInSilently(): success");
                                } else {
                                    Log.d("AdsManager", "signInSilently(): failure", task.getException());
                                }
                            }
                        });
            }
        });

    }

    public void initGoogleSigninClient() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the default games sign-in options with no extra scopes.
                GoogleSignInOptions signInOptions = new GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .build();

                signInClient = GoogleSignIn.getClient(activity, signInOptions);

            }
        });
    }
}
