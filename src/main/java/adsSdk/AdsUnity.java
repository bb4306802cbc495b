/*
 * Adapts Unity Ads, initializing both UnityServices and UnityMonetization with the same game id
 * and test flag, and serves banners and rewarded video but no interstitials. Banners load into a
 * bottom-aligned layout added over the activity content; the banner listener adds each delivered
 * view to that layout. Rewarded video shows the "rewardedVideo" placement's content when ready and
 * maps the finish state to true or false on the callback saved by showRewardedAd.
 */
package adsSdk;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bianfeng.hugefishapp.AppActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.IUnityServicesListener;
import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class AdsUnity implements AdsInterface {

    private AppActivity activity;
    /**
     * Passed as the test-mode flag to both initialize calls.
     */
    private boolean isTest = false;
    private LinearLayout bannerLayout;
    /**
     * Non-null from a banner's load until its hide or unload; hideBanner and showBanner use it to
     * decide whether a banner must be torn down.
     */
    private View bannerView;
    private static final String gameId = "YOUR_UNITY_GAME_ID";

    /**
     * Set by each showRewardedAd; giveReward reports to it.
     */
    private AdsInterface.ResultCallBack rewardedAdCallback;
    public AdsUnity(AppActivity activity) {
        this.activity = activity;
        UnityServices.initialize(activity, gameId, new IUnityServicesListener() {
            @Override
            public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String s) {

            }
        }, isTest);

        UnityMonetization.initialize(activity, gameId, new IUnityMonetizationListener() {
            @Override
            public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String s) {

            }

            @Override
            public void onPlacementContentReady(String s, PlacementContent placementContent) {

            }

            @Override
            public void onPlacementContentStateChange(String s, PlacementContent placementContent, UnityMonetization.PlacementContentState placementContentState, UnityMonetization.PlacementContentState placementContentState1) {

            }
        }, isTest);

        createBannerLayout();
        initBanner();
    }

    private void initBanner() {
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String s, View view) {
                // The view is attached here, on load, because showBanner only requests the banner.
                bannerView = view;
                bannerLayout.addView(bannerView);
            }

            @Override
            public void onUnityBannerUnloaded(String s) {
                // Only the reference is cleared here; hideBanner is the path that removes the view
                // from the layout.
                bannerView = null;
            }

            @Override
            public void onUnityBannerShow(String s) {
            
            }

            @Override
            public void onUnityBannerClick(String s) {

            }

            @Override
            public void onUnityBannerHide(String s) {

            }

            @Override
            public void onUnityBannerError(String s) {

            }
        });
    }

    /**
     * Full-screen vertical layout with bottom gravity, so the banner sits at the bottom of the
     * screen.
     */
    private void createBannerLayout() {
        bannerLayout = new LinearLayout(activity);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
        bannerLayout.setGravity(Gravity.BOTTOM);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        activity.addContentView(bannerLayout, linearLayoutParams);
    }

    /**
     * Maps a finish state to a result: COMPLETED on "rewardedVideo" reports true, while SKIPPED or
     * ERROR on any placement reports false. For example, COMPLETED on another placement id reports
     * nothing, and any state reports nothing while the callback is null.
     */
    private void giveReward(String placementId, UnityAds.FinishState finishState) {
        if (finishState == UnityAds.FinishState.COMPLETED) {
            if (placementId.equals("rewardedVideo") && rewardedAdCallback != null) {
                rewardedAdCallback.result(true);
            }
        } else if (finishState == UnityAds.FinishState.SKIPPED) {
            if (rewardedAdCallback != null) {
                rewardedAdCallback.result(false);
            }
        } else if (finishState == UnityAds.FinishState.ERROR) {
            if (rewardedAdCallback != null) {
                rewardedAdCallback.result(false);
            }
        }
    }

    @Override
    public void hideBanner() {
        // Does nothing when no banner is attached; otherwise it hides, detaches and destroys the
        // current banner, then clears the reference so a later show starts fresh.
        if (bannerView != null) {
            bannerView.setVisibility(View.INVISIBLE);
            bannerLayout.removeView(bannerView);
            UnityBanners.destroy();
            bannerView = null;
        }
    }

    @Override
    public boolean showBanner() {

        // Tears down a banner that is already showing before requesting a new one, so this path
        // never stacks two banner views in the layout.
        if (bannerView != null) {
            hideBanner();
        }
        UnityBanners.loadBanner(activity, "banner");
        // Returns true once the request is issued, before any banner has loaded.
        return true;
    }

    @Override
    public void showInterstitialAd() {

    }

    @Override
    public void loadInterstitialAd() {
    
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        // Always false, so AdsManager never picks this adapter to show an interstitial.
        return false;
    }

    @Override
    public void showRewardedAd(ResultCallBack rewardedAdCallback) {
        this.rewardedAdCallback = rewardedAdCallback;
        if (isRewardedAdReady()) {
            PlacementContent pc = UnityMonetization.getPlacementContent("rewardedVideo");
            // Content is cast only after the type check; content that is not SHOW_AD is ignored
            // and the callback gets no result.
            if (pc.getType().equalsIgnoreCase("SHOW_AD")) {
                ShowAdPlacementContent p = (ShowAdPlacementContent) pc;
                p.show(activity, new IShowAdListener() {
                    @Override
                    public void onAdStarted(String s) {

                    }

                    @Override
                    public void onAdFinished(String s, UnityAds.FinishState finishState) {
                        // Result reporting is left to giveReward, using the placement id the SDK
                        // passes back.
                        giveReward(s, finishState);
                    }
                });
            }
        }
    }

    /**
     * There is no explicit load; readiness comes from UnityMonetization.isReady, so load calls
     * have no effect here.
     */
    @Override
    public void loadRewardedAd() {

    }

    @Override
    public boolean isRewardedAdReady() {
        return UnityMonetization.isReady("rewardedVideo");
    }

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
