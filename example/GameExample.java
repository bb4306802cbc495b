/*
 * Runs the game once under Robolectric as a printed walkthrough and checks nothing. It starts
 * AppActivity, idles the main looper so delayed loads can answer, then makes each AdsUtil call the
 * script makes, printing a banner before each. Screens that the activity starts for a result are
 * answered through answer. Each answer must come right after the call that started its screen,
 * because it takes the next screen started for a result. Lifecycle teardown comes last so the
 * steps before it run on a resumed activity.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bianfeng.hugefishapp.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import adsSdk.AdsUtil;

/**
 * Plays the game script's part, and the user's where a screen answers, against the started
 * activity. Every log line is printed: evalString lines are what reached the script, the others
 * what the stand-ins were asked to do.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    private ActivityController<AppActivity> controller;

    @Test
    public void play() {
        // Sends every android.util.Log call to standard output, so what the SDK classes log
        // appears between the step banners.
        ShadowLog.stream = System.out;
        step("start AppActivity");
        // setup() takes the activity through create, start and resume. onCreate therefore lays the
        // welcome image and initialises the helpers, and onResume then forwards to AdsUtil and
        // GoogleGamePlay.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Virtual time only: one second of main-looper tasks run here, so loads posted with a
        // delay (the AppLovin ad service answers after 100 ms) finish before any ad is asked for.
        wait(1000);
        screen();
        step("clearWelcomeImage");
        AdsUtil.clearWelcomeImage();
        screen();
        step("showBanner");
        AdsUtil.showBanner();
        screen();
        step("hideBanner");
        AdsUtil.hideBanner();
        screen();
        step("isRewardedAdReady");
        AdsUtil.isRewardedAdReady();
        step("showInterstitialAd");
        AdsUtil.showInterstitialAd();
        step("showRewardedAd");
        AdsUtil.showRewardedAd();
        step("loadRewardedAd");
        AdsUtil.loadRewardedAd();
        step("uploadLeaderboardScore(40), not signed in");
        AdsUtil.uploadLeaderboardScore(40);
        step("showLeaderboard(40): the player signs in");
        AdsUtil.showLeaderboard(40);
        // Answers the screen that showLeaderboard started with success and an account extra, as a
        // sign-in would. The second showLeaderboard then starts the leaderboard screen itself.
        answer(Activity.RESULT_OK, new Intent().putExtra("account", "player@example.com"));
        step("showLeaderboard(40), signed in");
        AdsUtil.showLeaderboard(40);
        answer(Activity.RESULT_OK, null);
        step("shareText with a PNG data URI: the player shares");
        // The image is a base64 PNG data URI. When it decodes, the share screen's intent carries
        // it as one photo.
        AdsUtil.shareText("I scored 40", "data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");
        answer(Activity.RESULT_OK, null);
        step("logEvent(game_over)");
        AdsUtil.logEvent("game_over", "{}");
        step("pause, resume, destroy");
        // The second resume runs onResume again, so AdsUtil and GoogleGamePlay see a second
        // resume; destroy reaches AdsUtil.onDestory.
        controller.pause().resume().pause().stop().destroy();
    }

    private static void step(String name) {
        System.out.println("== " + name);
    }

    /** The views over the game view, with the visible ones marked. */
    private void screen() {
        // android.R.id.content is the frame that addContentView added the welcome image to, so the
        // image shows here until it is cleared.
        System.out.println("   on screen: " + describe(controller.get().findViewById(android.R.id.content)));
    }

    /**
     * Recursive. For example, a group holding a visible A and an invisible B prints as "Group[A,
     * B(invisible)]", and a ViewGroup with no children prints like a leaf.
     */
    private static String describe(View view) {
        String name = view.getClass().getSimpleName() + (view.getVisibility() == View.VISIBLE ? "" : "(invisible)");
        if (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0) {
            return name;
        }
        StringBuilder children = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            children.append(i == 0 ? "" : ", ").append(describe(((ViewGroup) view).getChildAt(i)));
        }
        return name + "[" + children + "]";
    }

    private static void wait(int millis) {
        // Advances the main looper's clock by millis and runs every task due by then, including
        // tasks posted during the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void answer(int resultCode, Intent data) {
        ShadowActivity activity = shadowOf(controller.get());
        // Takes the oldest start-for-result not yet taken and delivers the result to the
        // activity's onActivityResult with that screen's request code.
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        System.out.println("   screen started: " + started.intent + " request " + started.requestCode);
        activity.receiveResult(started.intent, resultCode, data);
    }
}
