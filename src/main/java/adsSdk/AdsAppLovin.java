/*
 * Adapts AppLovin to AdsInterface. The constructor builds the SDK, the interstitial dialog and the
 * rewarded object, and starts both first loads. Those loads answer asynchronously, so neither ad
 * reads as ready right after construction. The interstitial lives in interstitialAd from
 * adReceived until a show takes it, and the dialog's hide listener loads the next. The rewarded
 * object tracks its own ad. Its outcomes go through reward to whichever callback the latest
 * showRewardedAd stored. There is no banner, and lifecycle calls are ignored.
 */
package adsSdk;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.bianfeng.hugefishapp.AppActivity;

import java.util.Map;

/**
 * AppLovin adapter. The interstitial is an ad taken from the SDK's ad service and rendered by a
 * dialog; the rewarded video is an incentivized interstitial. Each is loaded again once hidden.
 */
public class AdsAppLovin implements AdsInterface {
    private AppActivity activity;
    private AppLovinSdk sdk;
    private AppLovinAd interstitialAd;
    private AppLovinInterstitialAdDialog interstitialDialog;
    private AppLovinIncentivizedInterstitial rewardedAd;

    private ResultCallBack resultCallBack;

    private static final String sdkKey = "YOUR_APPLOVIN_SDK_KEY";

    public AdsAppLovin(AppActivity activity) {
        this.activity = activity;

        sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(), activity);
        // The display listener is set before the first load, so every hide, the first ad's
        // included, starts the next load.
        interstitialDialog = AppLovinInterstitialAd.create(sdk, activity);
        interstitialDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {
                loadInterstitialAd();
            }
        });
        rewardedAd = AppLovinIncentivizedInterstitial.create(sdk);

        loadInterstitialAd();
        loadRewardedAd();
    }

    @Override
    public void hideBanner() {

    }

    @Override
    public boolean showBanner() {
        // Reports that no banner was shown; this adapter never adds one.
        return false;
    }

    /**
     * Does nothing when no ad has been received.
     */
    @Override
    public void showInterstitialAd() {
        if (isInterstitialAdLoaded()) {
            // interstitialAd is cleared before showAndRender. An ad is thus never shown twice, and
            // an ad that arrives while this one is up is kept rather than wiped afterwards.
            AppLovinAd ad = interstitialAd;
            interstitialAd = null;
            interstitialDialog.showAndRender(ad);
        }
    }

    @Override
    public void loadInterstitialAd() {
        // Each answer overwrites interstitialAd, so duplicate loads just replace the held ad. A
        // failure leaves the field as it was, which is null after a show, and nothing retries
        // until the next load call.
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        return interstitialAd != null;
    }

    /**
     * Reports true when the reward is verified, false when it is over quota, rejected, could not
     * be validated or the user declined to watch.
     */
    @Override
    public void showRewardedAd(ResultCallBack resultCallback) {
        // Stored even when nothing is ready. In that case this adapter never reports a result for
        // the request, and a later call replaces the callback.
        resultCallBack = resultCallback;
        if (isRewardedAdReady()) {
            rewardedAd.show(activity, new AppLovinAdRewardListener() {
                @Override
                public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
                    reward(true);
                }

                @Override
                public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
                    reward(false);
                }

                @Override
                public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
                    reward(false);
                }

                @Override
                public void validationRequestFailed(AppLovinAd ad, int responseCode) {
                    reward(false);
                }

                @Override
                public void userDeclinedToViewAd(AppLovinAd ad) {
                    reward(false);
                }
            }, null, new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {

                }

                @Override
                public void adHidden(AppLovinAd ad) {
                    // Reloads after the ad is hidden, so the next rewarded request can find one.
                    loadRewardedAd();
                }
            });
        }
    }

    private void reward(boolean isOk) {
        // Guards against showRewardedAd(null); the outcome is then dropped.
        if (resultCallBack != null) {
            resultCallBack.result(isOk);
        }
    }

    @Override
    public void loadRewardedAd() {
        // No load listener is given; readiness is read later through isAdReadyToDisplay instead.
        rewardedAd.preload(null);
    }

    @Override
    public boolean isRewardedAdReady() {
        return rewardedAd.isAdReadyToDisplay();
    }

    /**
     * AppLovin follows the activity by itself, so there is nothing to forward.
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
