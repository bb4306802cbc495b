/*
 * Contract that each ad platform adapter and the AdsManager aggregator implement, so callers drive
 * banners, interstitials, rewarded video and lifecycle events without knowing which SDK serves
 * them.
 */
package adsSdk;

public interface AdsInterface {

    public void hideBanner();
    public boolean showBanner();


    public void showInterstitialAd();
    public void loadInterstitialAd();
    public boolean isInterstitialAdLoaded();  //是否load完成



    public void showRewardedAd(AdsInterface.ResultCallBack resultCallback);
    public void loadRewardedAd();
    public boolean isRewardedAdReady();

    public void onResume();
    public void onPause();
    public void onDestory();


    public interface ResultCallBack {
        void result(boolean isOk);
    }
}
