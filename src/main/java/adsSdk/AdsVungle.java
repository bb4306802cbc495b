/*
 * Adapts Vungle's static API to AdsInterface, holding no ad state of its own. Readiness of each
 * placement is asked of Vungle.canPlayAd. The constructor starts both first loads only from init's
 * onSuccess, so if initialisation fails nothing is loaded until a later load call. Both placements
 * share loadAdCallback and ignore its outcome, because readiness is polled instead. Rewarded
 * results go to the callback stored by the latest showRewardedAd.
 */
package adsSdk;

import com.bianfeng.hugefishapp.AppActivity;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

/**
 * Vungle adapter for interstitial and rewarded video, each on its own placement. Vungle is driven
 * through static calls; both placements are first loaded once the SDK reports its initialisation.
 */
public class AdsVungle implements AdsInterface {
    private ResultCallBack resultCallBack;

    private static final String appId = "YOUR_VUNGLE_APP_ID";
    private static final String interstitialId = "YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID";
    private static final String rewardedId = "YOUR_VUNGLE_REWARDED_PLACEMENT_ID";

    /**
     * Empty bodies: a failed load is neither reported nor retried here, so a placement stays
     * unready until something calls load again.
     */
    private LoadAdCallback loadAdCallback = new LoadAdCallback() {
        @Override
        public void onAdLoad(String placementId) {

        }

        @Override
        public void onError(String placementId, Throwable throwable) {

        }
    };

    public AdsVungle(AppActivity activity) {
        // Given the application context, not the activity.
        Vungle.init(appId, activity.getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                loadInterstitialAd();
                loadRewardedAd();
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {

            }
        });
    }

    @Override
    public void hideBanner() {

    }

    @Override
    public boolean showBanner() {
        // Reports that no banner was shown; this adapter has none.
        return false;
    }

    /**
     * Does nothing when not loaded; the next interstitial is loaded when this one ends.
     */
    @Override
    public void showInterstitialAd() {
        if (isInterstitialAdLoaded()) {
            Vungle.playAd(interstitialId, new AdConfig(), new PlayAdCallback() {
                @Override
                public void onAdStart(String placementId) {

                }

                @Override
                public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                    // Reloads whether the ad was completed or not.
                    loadInterstitialAd();
                }

                @Override
                public void onError(String placementId, Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void loadInterstitialAd() {
        Vungle.loadAd(interstitialId, loadAdCallback);
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        return Vungle.canPlayAd(interstitialId);
    }

    /**
     * Reports true when the video was watched to the end, false when it was cut short or failed
     * to play.
     */
    @Override
    public void showRewardedAd(ResultCallBack resultCallback) {
        // Stored even when nothing is ready. In that case no result is reported from here, and a
        // later call replaces the callback.
        resultCallBack = resultCallback;
        if (isRewardedAdReady()) {
            Vungle.playAd(rewardedId, new AdConfig(), new PlayAdCallback() {
                @Override
                public void onAdStart(String placementId) {

                }

                @Override
                public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                    if (resultCallBack != null) {
                        // completed is false when the video was cut short, so a skipped video
                        // reports false.
                        resultCallBack.result(completed);
                    }
                    // The result is reported before the reload starts, and the reload runs whether
                    // the callback is set or not.
                    loadRewardedAd();
                }

                @Override
                public void onError(String placementId, Throwable throwable) {
                    // An error reports false but starts no reload here.
                    if (resultCallBack != null) {
                        resultCallBack.result(false);
                    }
                }
            });
        }
    }

    @Override
    public void loadRewardedAd() {
        Vungle.loadAd(rewardedId, loadAdCallback);
    }

    @Override
    public boolean isRewardedAdReady() {
        return Vungle.canPlayAd(rewardedId);
    }

    /**
     * Vungle follows the activity by itself, so there is nothing to forward.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestory() {

    }
}
