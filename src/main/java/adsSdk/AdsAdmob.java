/*
 * Wraps the Google Mobile Ads SDK so the app can drive a banner, an interstitial and a rewarded
 * video through AdsInterface calls. The constructor initializes the SDK with the app id, builds
 * the three ad objects, attaches the banner in a bottom-aligned layout over the activity content
 * and starts the first loads. The banner is loaded once and then only toggled between invisible
 * and visible. Reward results go to the callback stored by the latest showRewardedAd and fire from
 * the SDK's onRewarded event.
 */
package adsSdk;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bianfeng.hugefishapp.AppActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Adapter for AdMob banner, interstitial and rewarded video ads behind AdsInterface. Each ad object
 * is created once, in the constructor; interstitial and rewarded video reload through their own
 * close listeners.
 */
public class AdsAdmob implements AdsInterface {

    private AppActivity activity;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Replaced by each showRewardedAd call and null before the first one; while null, a reward
     * event reports nothing.
     */
    private ResultCallBack rewardResultCallback;

    private static  final  String appId = "YOUR_ADMOB_APP_ID";
    private static  final  String interstitialId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private static  final  String rewardVideoId = "YOUR_ADMOB_REWARDED_UNIT_ID";
    private static  final  String bannerId = "ca-app-pub-3940256099942544/6300978111";

    /**
     * Order matters: createInterstitial and createVideo must run before loadInterstitialAd and
     * loadRewardedAd, which dereference interstitialAd and rewardedVideoAd, while createBanner
     * issues its own banner load.
     */
    public AdsAdmob(AppActivity activity) {
        this.activity = activity;
        MobileAds.initialize(activity, appId);
        createInterstitial();
        new AdRequest.Builder().addTestDevice("C3B1E6849F31A80C79A3F4B9966D57EE");
        createVideo();
        createBanner();
        loadInterstitialAd();
        loadRewardedAd();
    }

    private void createBanner() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.BOTTOM);
        // The layout fills the parent, so its bottom gravity pins the banner to the bottom edge of
        // the screen.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerId);
        // Starts hidden, so a loaded banner appears only after showBanner.
        adView.setVisibility(View.INVISIBLE);
        layout.addView(adView);
        // addContentView layers the layout over the activity's existing content instead of
        // replacing it.
        activity.addContentView(layout, linearLayoutParams);
        // Banner events only log under the AdViewLoadBanner tag; nothing here starts another load
        // after a failure.
        adView.setAdListener(new AdListener(){
            public void onAdLoaded() {
                Log.d("AdViewLoadBanner", "onAdLoaded");
            }
            public void onAdFailedToLoad(int errorCode) {
                Log.d("AdViewLoadBanner", "onAdFailedToLoad" + errorCode);
            }
            public void onAdOpened() {
                Log.d("AdViewLoadBanner","onAdOpened");
            }
            public void onAdLeftApplication() {
                Log.d("AdViewLoadBanner", "onAdLeftApplication");
            }
            public void onAdClosed() {
                Log.d("AdViewLoadBanner", "onAdClosed");
            }
        });

        loadBanner();
    }

    private void loadBanner() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Requests built here mark that device as a test device, so ads served to it are test ads.
        builder = builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = builder.build();
        adView.loadAd(request);
    }

    @Override
    public void hideBanner() {
        adView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean showBanner() {
        adView.setVisibility(View.VISIBLE);
        // Reports success even if the banner has not loaded yet; AdsManager stops its banner loop
        // at the first adapter returning true.
        return true;
    }

    private void createInterstitial() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(interstitialId);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

    }

    @Override
    public void showInterstitialAd() {
        // Without a loaded ad the call does nothing and starts no load.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void loadInterstitialAd() {
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        return interstitialAd.isLoaded();
    }

    private void createVideo() {
        // The rewarded object is obtained from MobileAds rather than constructed, and is paused,
        // resumed and destroyed through the lifecycle methods below.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener(){
            @Override
            public void onRewardedVideoAdClosed() {
                loadRewardedAd();
            }
            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Only the reward event reports a result; closing the video without a reward never
                // calls the callback with false.
                if (  rewardResultCallback != null) {
                    rewardResultCallback.result(true);
                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

        });
    }

    @Override
    public void showRewardedAd(ResultCallBack resultCallback) {
        // Stored before the readiness check so the onRewarded listener sees this caller's
        // callback; when no ad is ready a load starts instead and this call yields no result.
        rewardResultCallback = resultCallback;
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        } else {
            loadRewardedAd();
        }
    }

    @Override
    public void loadRewardedAd() {
        AdRequest request = new AdRequest.Builder().build();
        rewardedVideoAd.loadAd(rewardVideoId,request);
    }

    @Override
    public boolean isRewardedAdReady() {
        return  rewardedVideoAd.isLoaded();
    }

    @Override
    public void onResume() {
        // Only the rewarded video object receives lifecycle events; the banner and interstitial
        // are not paused, resumed or destroyed here.
        rewardedVideoAd.resume(activity);
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(activity);
    }

    @Override
    public void onDestory() {
        rewardedVideoAd.destroy(activity);
    }
}
