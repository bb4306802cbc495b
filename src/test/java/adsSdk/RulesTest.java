/*
 * Checks the ordering and failure rules the jobs rest on. The first ready network serves and the
 * next ready one stands in while it reloads. A show with nothing ready answers the script false
 * and starts loads, and each of the six networks reports a reward when its turn comes. Sign-in and
 * share errors fall back as expected. Like JobsTest, it reads log lines, evalString lines and
 * started screens on a fresh activity from GameTest.
 */
package adsSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** The rules and error paths the jobs rest on. */
public class RulesTest extends GameTest {

    @Test
    public void firstReadyNetworkServesAndTheNextStandsInWhileItReloads() {
        allLoaded();
        AdsUtil.showInterstitialAd();
        // No idle between the shows, so AdMob's reload has not answered and Vungle serves the
        // second.
        AdsUtil.showInterstitialAd();
        assertEquals(1, count("AdMob", "show interstitial"));
        assertEquals(1, count("Vungle", "play YOUR_VUNGLE_INTERSTITIAL"));
        assertEquals(Collections.nCopies(2, "interstitialAdSuccessCallback(true)"), script());
    }

    @Test
    public void withNothingReadyShowsReportFalseAndStartLoads() {
        // The adapters exist but no first load has answered yet.
        idle(10);
        AdsUtil.showInterstitialAd();
        AdsUtil.showRewardedAd();
        assertEquals(List.of("interstitialAdSuccessCallback(false)", "rewardedAdCallback(false)"), script());
        // Each count is two: the first load plus the one started by the failed show.
        assertEquals(2, count("AdMob", "load interstitial"));
        assertEquals(2, count("AdMob", "load rewarded"));
    }

    @Test
    public void everyNetworkReportsItsRewardInTurn() {
        allLoaded();
        // No idle between shows, so no used ad returns in time and each of the six networks serves
        // exactly once.
        for (int i = 0; i < 6; i++) {
            AdsUtil.showRewardedAd();
        }
        assertEquals(Collections.nCopies(6, "rewardedAdCallback(true)"), script());
        assertEquals(1, count("AdMob", "show rewarded"));
        assertEquals(1, count("Unity", "show rewardedVideo"));
        assertEquals(1, count("Vungle", "play YOUR_VUNGLE_REWARDED"));
        assertEquals(1, count("AppLovin", "show rewarded"));
        assertEquals(1, count("IronSource", "show rewarded video"));
        assertEquals(1, count("InMobi", "show"));
    }

    @Test
    public void signInFailureWithoutMessageFallsBack() {
        AdsUtil.showLeaderboard(5);
        answer(Activity.RESULT_CANCELED, null);
        // With no error extra, the toast shows this fixed text.
        assertEquals("Google signin error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void undecodableImageSharesTheLinkAndCancelReportsFalse() {
        AdsUtil.shareText("I scored 40", "no image");
        ShadowActivity.IntentForResult share = answer(Activity.RESULT_CANCELED, new Intent());
        // The image does not decode, so there is no photos extra and the intent carries the app's
        // store page instead.
        assertNull(share.intent.getParcelableArrayListExtra("photos"));
        assertEquals("https://play.google.com/store/apps/details?id=com.bianfeng.hugefishapp", share.intent.getDataString());
        // A cancelled share reports false.
        assertEquals(List.of("shareCallBack(false)"), script());
    }
}
