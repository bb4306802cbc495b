/*
 * Bridges calls from the Cocos2d-x JavaScript layer to native ads, leaderboard, Facebook sharing
 * and event logging, and reports results back to script. Most static entry points post their work
 * to the activity's UI thread through the shared instance, and the callback methods then move to
 * the GL thread to run a script statement with Cocos2dxJavascriptJavaBridge.evalString. Every
 * static entry point either reads instance.activity directly or calls into classes that need their
 * own setup, so getInstance() and init(activity) must run before script calls any of them. The
 * lifecycle methods only forward to AdsManager.
 */
package adsSdk;

import android.util.Log;

import com.bianfeng.hugefishapp.AppActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdsUtil {

    /**
     * Shared singleton that the static entry points read directly instead of calling getInstance,
     * so it has to be created before they are used.
     */
    private static AdsUtil instance = null;

    /**
     * Set by init; every hop to the UI thread or the GL thread goes through this activity.
     */
    private AppActivity activity;

    /**
     * Creates the singleton on the first call and returns that same object on every later call.
     */
    public static AdsUtil getInstance() {
        if (instance == null) {
            instance = new AdsUtil();
        }
        return instance;
    }

//    1、清除欢迎界面
    public static void clearWelcomeImage(){
            instance.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppActivity.clearWelcomeImage();
                }
            });
        }

//    2、隐藏Banner
	public static void hideBanner() {			
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().hideBanner();
            }
        });		
	}
//    3、显示Banner
	public static void showBanner() {	
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().showBanner();
            }
        });			
	}

    /**
     * Sends the interstitial outcome to script through interstitialAdSuccessCallback, which moves
     * it to the GL thread.
     */
    private static AdsInterface.ResultCallBack interstitialCallback = new AdsInterface.ResultCallBack() {
		
		@Override
		public void result(boolean isSuccess) {
			instance.interstitialAdSuccessCallback(isSuccess);
		}
	};
//    4、显示插入广告
	public static void showInterstitialAd() {
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {		
                // The callback fires before anything is shown. It gets true when an ad is loaded
                // and is about to show, and false when none is loaded, in which case a load is
                // started so a later call can succeed.
                if (AdsManager.getInstance().isInterstitialAdLoaded()) {
                    // 回调
                    interstitialCallback.result(true);
                    AdsManager.getInstance().showInterstitialAd();
                } else {
                    // 回调
                    interstitialCallback.result(false);

                    AdsManager.getInstance().loadInterstitialAd();
                }
            }
        });				
	}

    /**
     * Passed to AdsManager.showRewardedAd as its completion callback, and also called directly
     * with false when no ad is ready; either way the result reaches script through
     * rewardAdCompleted.
     */
    private static AdsInterface.ResultCallBack rewardCallback = new AdsInterface.ResultCallBack() {
		
		@Override
		public void result(boolean isSuccess) {
			instance.rewardAdCompleted(isSuccess);
		}
	};
//    5、显示激励广告
	public static void showRewardedAd() {	
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {	
                // When no ad is ready, script gets false at once and loadRewardedAd posts a
                // separate UI-thread task to start a load.
                if (AdsManager.getInstance().isRewardedAdReady()) {
                    // 正常显示广告，并回调
                    AdsManager.getInstance().showRewardedAd(rewardCallback);
                } else {
                    // 回调
                    rewardCallback.result(false);

                    AdsUtil.loadRewardedAd();
                }
            }
        });					
	}
//    6、加载激励广告
	public static void loadRewardedAd() {
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {		
                AdsManager.getInstance().loadRewardedAd();
            }
        });		
	}

//    7、检测激励广告状态
	public static void isRewardedAdReady() {
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {		
                if(AdsManager.getInstance().isRewardedAdReady()){
                    // 广告加载完成，可以开始播放广告
                    instance.rewardedAdReady(true);
                }else{
                    // 广告未准备好，回调给游戏
                    instance.rewardedAdReady(false);

                    AdsUtil.loadRewardedAd();
                }
            }
        });	
	}
	
//    8、上传排行榜成绩
	public static void uploadLeaderboardScore(int best) {
        // Runs on the calling thread; GoogleGamePlay.uploadLeaderboard does its own UI-thread
        // post.
        GoogleGamePlay.uploadLeaderboard(best);
	}
//    9、打开排行榜
	public static void showLeaderboard(int best) {
        GoogleGamePlay.showLeaderboard(best);
	}
//    10、分享
	public static void shareText(final String txt,final String imageData){
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.ShareText(txt,imageData);
            }
        });
	}
//    11、记录事件
    public static void logEvent(String eventName,String jsonExtra){
        // Runs on the calling thread; FB.logEvent posts its own UI-thread task.
        FB.logEvent(eventName, jsonExtra);
	}

//    回调
    public void rewardedAdReady(boolean isReady) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("var AdsUtil = __require('AdsUtil');AdsUtil.instance.rewardedAdReadyCallback("
                        + isReady + ");");
            }
        });
    }

	
	public void rewardAdCompleted(boolean isSuccess) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("var AdsUtil = __require('AdsUtil');AdsUtil.instance.rewardedAdCallback("
                        + isSuccess + ")");
            }
        });
	}

	public void interstitialAdSuccessCallback(boolean isSuccess){
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("var AdsUtil = __require('AdsUtil');AdsUtil.instance.interstitialAdSuccessCallback("
                        + isSuccess + ")");
            }
        });
    }


    /**
     * Logs the raw image string, then hands both values to FB.share, which does the decoding and
     * the UI-thread hop itself.
     */
    private void ShareText(String txt,String imageStr){
	    Log.d("shareText","imageStr = "+imageStr);
	    FB.share(txt,imageStr);
    }

    /**
     * Stores the activity for every later thread hop and initialises AdsManager with the same
     * activity.
     */
    public void init(AppActivity activity) {
        this.activity = activity;
        AdsManager.getInstance().init(activity);
    }

    public void onResume() {
        AdsManager.getInstance().onResume();
    }

    public void onPause() {
        AdsManager.getInstance().onPause();
    }

    public void onDestory() {
        AdsManager.getInstance().onDestory();
    }

}
