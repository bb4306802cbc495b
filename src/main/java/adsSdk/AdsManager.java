/*
 * Single shared entry point that fans each AdsInterface call out to a list of platform adapters.
 * init stores the activity and, after a 10 ms Handler delay, creates the adapters in a fixed order
 * that also sets their priority. Show calls go to the first adapter reporting ready, while load
 * calls go to every adapter not yet ready. Until the delayed block runs the list is empty, so
 * checks return false and show and load calls do nothing.
 */
package adsSdk;

import android.os.Handler;

import com.bianfeng.hugefishapp.AppActivity;

import java.util.ArrayList;

public class AdsManager implements AdsInterface {
    private  static  AdsManager instance;
    /**
     * Lazily created on first call; every caller shares the one instance, whose adapter list init
     * fills.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    private AppActivity activity;
    private ArrayList<AdsInterface> adsPlatform = new ArrayList<AdsInterface>();

    public void init(AppActivity activity) {
        this.activity = activity;
        delayInit();
    }

    private void delayInit() {
        // new Handler() binds to the looper of the thread calling init, so the adapters are built
        // on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
            public void run() {
                // List order is priority order: with AdMob first, its always-true showBanner ends
                // the banner loop before later adapters are tried.
                instance.adsPlatform.add(new AdsAdmob(activity));
                instance.adsPlatform.add(new AdsUnity(activity));
                instance.adsPlatform.add(new AdsVungle(activity));
                instance.adsPlatform.add(new AdsAppLovin(activity));
                instance.adsPlatform.add(new AdsIronSource(activity));
                instance.adsPlatform.add(new AdsInMobi(activity));
            }
        }, 10);
    }

    @Override
    public void hideBanner() {
        for (AdsInterface ads : adsPlatform) {
            ads.hideBanner();
        }
    }

    @Override
    public boolean showBanner() {
        // Stops at the first adapter that accepts; adapters after it are not asked to show a
        // banner.
        boolean isOk = false;
        for (AdsInterface ads : adsPlatform) {
            if (ads.showBanner()) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    @Override
    public void showInterstitialAd() {
        // If no adapter is ready the call does nothing and starts no load.
        for (AdsInterface ads : adsPlatform) {
            if (ads.isInterstitialAdLoaded()) {
                ads.showInterstitialAd();
                break;
            }
        }
    }

    @Override
    public void loadInterstitialAd() {
        for (AdsInterface ads : adsPlatform) {
            // Skipping adapters that are already loaded avoids re-requesting an ad that is already
            // waiting.
            if (!ads.isInterstitialAdLoaded()) {
                ads.loadInterstitialAd();
            }
        }
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        for (AdsInterface ads : adsPlatform) {
            if (ads.isInterstitialAdLoaded()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showRewardedAd(ResultCallBack resultCallback) {
        // The callback goes only to the chosen adapter; with no ready adapter it is never called,
        // so the caller gets no result at all.
        for (AdsInterface ads : adsPlatform) {
            if (ads.isRewardedAdReady()) {
                ads.showRewardedAd(resultCallback);
                break;
            }
        }
    }

    @Override
    public void loadRewardedAd() {
        for (AdsInterface ads : adsPlatform) {
            if (!ads.isRewardedAdReady()) {
                ads.loadRewardedAd();
            }
        }
    }

    @Override
    public boolean isRewardedAdReady() {
        for (AdsInterface ads : adsPlatform) {
            if (ads.isRewardedAdReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        for (AdsInterface ads : adsPlatform) {
            ads.onResume();
        }
    }

    @Override
    public void onPause() {
        for (AdsInterface ads : adsPlatform) {
            ads.onPause();
        }
    }

    @Override
    public void onDestory() {
        for (AdsInterface ads : adsPlatform) {
            ads.onDestory();
        }
    }
}
