/*
 * Each test runs one job through AdsUtil's static calls as the script would. It then checks the
 * effect through lines the SDK classes logged under their tags, the evalString lines sent back to
 * the script, the window's views, and the screens started for a result. Timing rests on the
 * main-looper clock. idle(10) lets AdsManager build its adapters, and allLoaded also lets the
 * first loads answer, so each test chooses how far loading has gone before it acts.
 */
package adsSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bianfeng.hugefishapp.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/** One test a job of JOBS.md, run as the game script runs it. */
public class JobsTest extends GameTest {

    @Test
    public void startShowsWelcomeImageAndBuildsEveryAdapter() throws Exception {
        // Assumes the welcome image is the first ImageView in depth-first order under the decor
        // view.
        ImageView welcome = find(ImageView.class, activity.getWindow().getDecorView());
        assertEquals(View.VISIBLE, welcome.getVisibility());
        assertEquals(R.drawable.welcome, shadowOf(welcome.getDrawable()).getCreatedFromResId());

        idle(10);
        // Reads AdsManager's private adapter list by reflection. The order is asserted exactly, so
        // adding or reordering a network means changing this list.
        Field field = AdsManager.class.getDeclaredField("adsPlatform");
        field.setAccessible(true);
        List<String> adapters = ((List<?>) field.get(AdsManager.getInstance())).stream()
                .map(adapter -> adapter.getClass().getSimpleName()).collect(Collectors.toList());
        assertEquals(List.of("AdsAdmob", "AdsUnity", "AdsVungle", "AdsAppLovin", "AdsIronSource", "AdsInMobi"), adapters);
        // Counted right after the adapters are built, before any first load has been repeated.
        assertEquals(1, count("AdMob", "load interstitial"));
        assertEquals(2, count("InMobi", "load"));
    }

    @Test
    public void clearWelcomeImageRemovesItOnce() {
        AdsUtil.clearWelcomeImage();
        // The second call must do nothing and must not throw.
        AdsUtil.clearWelcomeImage();
        assertNull(find(ImageView.class, activity.getWindow().getDecorView()));
    }

    @Test
    public void bannerShowsAtTheBottomThenHides() {
        // Adapters exist only after AdsManager's 10 ms, so showBanner needs this wait first.
        idle(10);
        AdsUtil.showBanner();
        AdView banner = find(AdView.class, activity.getWindow().getDecorView());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Masking drops horizontal bits. For example, BOTTOM | CENTER_HORIZONTAL masked with
        // VERTICAL_GRAVITY_MASK gives BOTTOM.
        assertEquals(Gravity.BOTTOM, ((LinearLayout) banner.getParent()).getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        AdsUtil.hideBanner();
        // INVISIBLE rather than GONE, so the banner keeps its place in the layout.
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsAndReloads() {
        allLoaded();
        AdsUtil.showInterstitialAd();
        assertEquals(List.of("interstitialAdSuccessCallback(true)"), script());
        assertEquals(1, count("AdMob", "show interstitial"));
        // The reload started when the shown ad ended answers within this second, giving two loads
        // in all: the first and the reload.
        idle(1000);
        assertTrue(AdsManager.getInstance().isInterstitialAdLoaded());
        assertEquals(2, count("AdMob", "load interstitial"));
    }

    @Test
    public void rewardedAdShowsAndRewards() {
        allLoaded();
        AdsUtil.showRewardedAd();
        assertEquals(1, count("AdMob", "show rewarded"));
        assertEquals(List.of("rewardedAdCallback(true)"), script());
    }

    @Test
    public void loadRewardedAdAsksOnlyNetworksWithoutOne() {
        allLoaded();
        // After the show AdMob has no rewarded ad left, but AppLovin still holds its preloaded
        // one.
        AdsUtil.showRewardedAd();
        long admob = count("AdMob", "load rewarded");
        long applovin = count("AppLovin", "load");
        AdsUtil.loadRewardedAd();
        // Only AdMob is asked again; AppLovin's count stays the same because its ad is still
        // ready.
        assertEquals(admob + 1, count("AdMob", "load rewarded"));
        assertEquals(applovin, count("AppLovin", "load"));
    }

    @Test
    public void isRewardedAdReadyAnswersTheScript() {
        idle(10);
        // The call answers the script through evalString and also starts a load, giving two AdMob
        // loads: the first and this one.
        AdsUtil.isRewardedAdReady();
        assertEquals(2, count("AdMob", "load rewarded"));
        idle(1000);
        AdsUtil.isRewardedAdReady();
        // These lines end in a semicolon, unlike the other callbacks the script receives.
        assertEquals(List.of("rewardedAdReadyCallback(false);", "rewardedAdReadyCallback(true);"), script());
    }

    @Test
    public void scoreIsUploadedOnlyWhenSignedIn() {
        AdsUtil.uploadLeaderboardScore(40);
        // Before sign-in, the upload logs nothing under Games.
        assertTrue(logs("Games").isEmpty());
        signIn();
        AdsUtil.uploadLeaderboardScore(40);
        assertEquals(List.of("submit YOUR_LEADERBOARD_ID 40"), logs("Games"));
    }

    @Test
    public void leaderboardAsksForSignInThenShowsTheScore() {
        AdsUtil.showLeaderboard(12);
        ShadowActivity.IntentForResult signInScreen = answer(Activity.RESULT_OK, new Intent().putExtra("account", "p@example.com"));
        // Request 10002 is the sign-in screen. After it succeeds nothing further starts, so the
        // leaderboard needs a second call.
        assertEquals(10002, signInScreen.requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(logs("Games").isEmpty());

        AdsUtil.showLeaderboard(12);
        ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
        // Request 10003 is the leaderboard screen, carrying the leaderboard id and the score as
        // extras.
        assertEquals(10003, board.requestCode);
        assertEquals("YOUR_LEADERBOARD_ID", board.intent.getStringExtra("leaderboard"));
        assertEquals(12, board.intent.getLongExtra("score", 0));
    }

    @Test
    public void signInFailureShowsItsMessageAndSuccessLastsAcrossResume() {
        AdsUtil.showLeaderboard(0);
        answer(Activity.RESULT_CANCELED, new Intent().putExtra("error", "Network error"));
        // The error extra of a cancelled sign-in is shown as a toast.
        assertEquals("Network error", ShadowToast.getTextOfLatestToast());

        signIn();
        controller.pause().resume();
        // The resume after a successful sign-in logs a silent sign-in success under AdsManager.
        assertTrue(logs("AdsManager").contains("signInSilently(): success"));
    }

    @Test
    public void shareStartsTheShareScreenWithThePhotoAndReportsSuccess() {
        AdsUtil.shareText("I scored 40", "data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");
        ShadowActivity.IntentForResult share = answer(Activity.RESULT_OK, null);
        assertEquals(1, share.intent.getParcelableArrayListExtra("photos").size());
        assertEquals(List.of("shareCallBack(true)"), script());
    }

    @Test
    public void eventReachesTheEventsLogger() {
        AdsUtil.logEvent("level_up", "{\"level\":3}");
        // Exactly one line under the Facebook tag per event.
        assertEquals(List.of("event level_up 1.0"), logs("Facebook"));
    }

    @Test
    public void lifecycleReachesTheAdapters() {
        allLoaded();
        controller.pause().resume();
        // stop forwards nothing, so the AdMob rewarded lines are pause, resume, pause and destroy.
        controller.pause().stop().destroy();
        assertEquals(List.of("rewarded pause", "rewarded resume", "rewarded pause", "rewarded destroy"),
                logs("AdMob").stream().filter(msg -> msg.startsWith("rewarded ")).collect(Collectors.toList()));
        assertEquals(List.of("pause", "resume", "pause"),
                logs("IronSource").stream().filter(msg -> msg.matches("pause|resume")).collect(Collectors.toList()));
        // Two silent sign-ins: one from setup's resume and one from the explicit resume; pause
        // starts none.
        assertEquals(2, logs("AdsManager").stream().filter(msg -> msg.startsWith("signInSilently")).count());
    }
}
