/*
 * Adapts the ironSource mediation SDK, which is driven through static IronSource calls rather than
 * per-ad objects. The constructor initializes the SDK for the rewarded video and interstitial
 * units, runs the integration check, enables network-state tracking, registers one listener per
 * unit and starts the first interstitial load. Rewarded video is never loaded here; readiness
 * comes from IronSource.isRewardedVideoAvailable. Rewarded outcomes go to the callback saved by
 * the latest showRewardedAd: true on a reward, false on a failed show.
 */
package adsSdk;

import com.bianfeng.hugefishapp.AppActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class AdsIronSource implements AdsInterface {
    private AppActivity activity;

    /**
     * Replaced on each showRewardedAd; until the first call, reward and show-failure events report
     * nothing.
     */
    private ResultCallBack resultCallBack;

    private static final String appKey = "YOUR_IRONSOURCE_APP_KEY";

    public AdsIronSource(AppActivity activity) {
        this.activity = activity;

        IronSource.init(activity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(activity, appKey,IronSource.AD_UNIT.INTERSTITIAL);
        IntegrationHelper.validateIntegration(activity);
        IronSource.shouldTrackNetworkState(activity.getApplicationContext(), true);
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when the interstitial ad was loaded successfully.
             */
            @Override
            public void onInterstitialAdReady() {

            }
            /**
             * Invoked when the ad fails to load.
             *
             * @param error - IronSourceError object which represents the reason
             *              of loading failure.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {

            }
            /**
             * Invoked when the Interstitial Ad Unit has opened.
             */
            @Override
            public void onInterstitialAdOpened() {

            }
            /**
             * Invoked when the Interstitial is Closed; loads the next one.
             */
            @Override
            public void onInterstitialAdClosed() {
                loadInterstitialAd();
            }

            /**
             * Invoked when the Interstitial failed to show.
             *
             * @param error - IronSourceError which represents the reason of the failure.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {

            }
            /**
             * Invoked when end user clicked on the interstitial ad.
             */
            @Override
            public void onInterstitialAdClicked() {

            }
            /**
             * Invoked when the Interstitial was shown.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {

            }
        });
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }
            @Override
            public void onRewardedVideoAdClosed() {

            }
            // 视频状态改变回调
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean isAvailable) {

            }
            @Override
            public void onRewardedVideoAdStarted() {

            }
            @Override
            public void onRewardedVideoAdEnded() {

            }
            // 奖励回调
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // Closing a video without a reward sends nothing, since onRewardedVideoAdClosed is
                // empty; only this event reports true.
                if (resultCallBack != null) {
                    resultCallBack.result(true);
                }
            }
            // 显示失败回调
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                // A failed show is the only path here that reports false.
                if (resultCallBack != null) {
                    resultCallBack.result(false);
                }
            }
            // 点击回调
            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }
        });
        // Only the interstitial is loaded up front; rewarded readiness is read straight from the
        // SDK.
        loadInterstitialAd();
    }

    @Override
    public void hideBanner() {

    }

    @Override
    public boolean showBanner() {
        return false;
    }

    @Override
    public void showInterstitialAd() {
        // A not-ready interstitial starts a load here instead of doing nothing, so a later call
        // may find one ready.
        if (isInterstitialAdLoaded()) {
            IronSource.showInterstitial();
        } else {
            loadInterstitialAd();
        }
    }

    @Override
    public void loadInterstitialAd() {
        IronSource.loadInterstitial();
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        return IronSource.isInterstitialReady();
    }

    @Override
    public void showRewardedAd(ResultCallBack resultCallback) {
        resultCallBack = resultCallback;
        // When no video is available nothing is shown, and the stored callback gets no result from
        // this call.
        if (isRewardedAdReady()) {
            IronSource.showRewardedVideo();
        }
    }

    /**
     * There is no explicit load; since readiness is read from isRewardedVideoAvailable,
     * AdsManager's loadRewardedAd has no effect on this platform.
     */
    @Override
    public void loadRewardedAd() {

    }

    @Override
    public boolean isRewardedAdReady() {
        return IronSource.isRewardedVideoAvailable();
    }

    @Override
    public void onResume() {
        // onResume and onPause forward the activity lifecycle to the SDK; onDestory has nothing to
        // release.
        IronSource.onResume(activity);
    }

    @Override
    public void onPause() {
        IronSource.onPause(activity);
    }

    @Override
    public void onDestory() {

    }
}
