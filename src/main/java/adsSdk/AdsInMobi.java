/*
 * Drives InMobi full-screen ads, using one placement for interstitials and a second for rewarded
 * video, and offers no banner. The constructor posts SDK setup to the UI thread: it initializes
 * InMobi with a GDPR consent object, fires a standalone ad request, and builds both
 * InMobiInterstitial objects with listeners that flag load success and show a Toast on success or
 * failure. It then asks both placements to load. Readiness checks ask the SDK's isReady, and a
 * rewarded result reaches the caller only through onRewardsUnlocked.
 */
package adsSdk;

import android.widget.Toast;

import com.bianfeng.hugefishapp.AppActivity;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsInMobi implements AdsInterface {
    private AppActivity activity;
    private static final String AccountId = "YOUR_INMOBI_ACCOUNT_ID";
    // InMobi placement ids
    private static final Long InterId = 0L;
    private static final Long VideoId = 0L;

    /**
     * Listener for the static requestAd call; its completion callback ignores both the status and
     * the returned ad.
     */
    private InMobiInterstitial.InterstitialAdRequestListener mListener;
    private InMobiAdRequest mInMobiAdRequest;
    private InMobiInterstitial interstitialAd;
    private InMobiInterstitial videoAd;
    /**
     * Set true by the matching load-success listener.
     */
    private boolean interCanShow = false;
    private boolean videoCanShow = false;
    /**
     * Callback from the latest showRewardedAd; onRewardsUnlocked reports true to it, and no path
     * here reports false.
     */
    private AdsInterface.ResultCallBack resultCallBack;

    public AdsInMobi(AppActivity activity) {
        this.activity = activity;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject consentObject  = new JSONObject();
                try {
                    // The same consent object goes to both init and updateGDPRConsent, marking
                    // consent as available with the gdpr flag set to "1".
                    consentObject.put("gdpr_consent_available", true);// Explicit GDPR consent
                    consentObject.put("gdpr", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                InMobiSdk.init(activity.getApplicationContext(), AccountId, consentObject);
                InMobiSdk.updateGDPRConsent(consentObject);
                // Built for the interstitial placement id and used only by the requestAd call
                // below.
                mInMobiAdRequest = new InMobiAdRequest.Builder(InterId).build();

                mListener = new InMobiInterstitial.InterstitialAdRequestListener() {
                    @Override
                    public void onAdRequestCompleted(InMobiAdRequestStatus status, InMobiInterstitial fullscreenAd) {

                    }
                };
                InMobiInterstitial.requestAd(activity.getApplicationContext(), mInMobiAdRequest, mListener);

                // Load success sets interCanShow and shows a Toast; load failure shows a Toast
                // with the status message and code and does not retry.
                interstitialAd = new InMobiInterstitial(activity.getApplicationContext(), InterId, new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        super.onAdLoadSucceeded(inMobiInterstitial);
                        interCanShow = true;
                        Toast.makeText(activity.getApplicationContext(),"onAdLoadSucceeded ",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
                        Toast.makeText(activity.getApplicationContext(),"onAdLoadFailed "+inMobiAdRequestStatus.getMessage()+" "+
                                inMobiAdRequestStatus.getStatusCode(),Toast.LENGTH_LONG).show();
                    }
                });

                // The rewarded placement is also an InMobiInterstitial; its reward arrives through
                // onRewardsUnlocked.
                videoAd = new InMobiInterstitial(activity.getApplicationContext(), VideoId, new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        Toast.makeText(activity.getApplicationContext(),"onAdLoadVideoFailed "+inMobiAdRequestStatus.getMessage()+" "+
                                inMobiAdRequestStatus.getStatusCode(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

                    }

                    @Override
                    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {

                    }

                    @Override
                    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

                    }

                    @Override
                    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {

                    }

                    // Nothing reloads after dismissal, so the next rewarded ad loads only when
                    // loadRewardedAd or a not-ready showRewardedAd asks for it.
                    @Override
                    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {

                    }

                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        Toast.makeText(activity.getApplicationContext(),"onAdLoadSucceeded ",Toast.LENGTH_LONG).show();
                        videoCanShow = true;
                    }

                    @Override
                    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

                    }

                    @Override
                    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        // The reward map is ignored; any unlock counts as success.
                        if (resultCallBack != null) {
                            resultCallBack.result(true);
                        }
                    }
                });
            }
        });

        // These calls dereference interstitialAd and videoAd, which are assigned inside the posted
        // block, so they need that block to have already run, as runOnUiThread does at once when
        // called on the UI thread.
        loadInterstitialAd();
        loadRewardedAd();
    }

    @Override
    public void hideBanner() {

    }

    @Override
    public boolean showBanner() {
        // Reports no banner, so AdsManager's banner loop keeps looking past this adapter.
        return false;
    }

    @Override
    public void showInterstitialAd() {
        // When no interstitial is ready the call does nothing and starts no load.
        if (isInterstitialAdLoaded()) {
            interstitialAd.show();
        }

    }

    @Override
    public void loadInterstitialAd() {
        interstitialAd.load();
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        return interstitialAd.isReady();
    }

    @Override
    public void showRewardedAd(ResultCallBack resultCallback) {
        // Stored before the readiness check; if no ad is ready a load starts instead and this call
        // reports nothing to the callback.
        resultCallBack = resultCallback;
        if (isRewardedAdReady()) {
            videoAd.show();
        } else {
            loadRewardedAd();
        }
    }

    @Override
    public void loadRewardedAd() {
        videoAd.load();
    }

    @Override
    public boolean isRewardedAdReady() {
        return videoAd.isReady();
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
