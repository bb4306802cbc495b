/*
 * Logs analytics events and opens a Facebook share dialog, then reports the share outcome to
 * script. Both static entry points post to the UI thread and, on first use, call lazyInit. The
 * logger null check decides whether lazyInit runs, so the logger, callback manager and dialog are
 * always created together. An image string is Base64-decoded into a bitmap and shared as a photo
 * with the store link, or the link alone is shared if decoding fails. Dialog results only arrive
 * if the host activity forwards onActivityResult, and they are sent to script through shareResult
 * on the GL thread.
 */
package adsSdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.bianfeng.hugefishapp.AppActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Facebook event logging and link or photo sharing. The SDK objects are created on the first log
 * or share, not in init.
 */
public class FB {

    private static FB instance = null;

    /**
     * Set by init; the static methods dereference it through the singleton, so init must come
     * before them.
     */
    private AppActivity activity;
    private AppEventsLogger logger;

    private CallbackManager callbackManager;
    private ShareDialog shareDialog;


    public static FB getInstance() {
        if (instance == null) {
            instance = new FB();
        }
        return instance;
    }

    public void init(AppActivity activity){
        this.activity = activity;

    }

    /**
     * Callers test only logger for null, so all three objects here must keep being created in this
     * one method. The registered callback sends true on success and false on both cancel and
     * error.
     */
    private void lazyInit() {
        logger = AppEventsLogger.newLogger(activity);


        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                FB.getInstance().shareResult(true);

            }

            @Override
            public void onCancel() {
                FB.getInstance().shareResult(false);
            }

            @Override
            public void onError(FacebookException error) {
                FB.getInstance().shareResult(false);
            }
        });

    }

    /**
     * Each event is logged with a value of 1.0 and a null parameter bundle.
     */
    public static void logEvent(String eventName, String jsonExtra) {

         FB.getInstance().activity.runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 if (FB.getInstance().logger == null) {
                    FB.getInstance().lazyInit();
                 }
                 FB.getInstance().logger.logEvent(eventName, 1.0, null);
             }
         });
    }

    /**
     * Decodes only the text after the first comma, so "a,b,c" yields the Base64 of "b". If there
     * is no comma, index 1 throws, and a null input also throws; both exceptions are caught and
     * null is returned. Bytes that are not an image make decodeStream return null as well.
     */
    private Bitmap StringToBitMap(String image){
            Bitmap bitmap = null;
            try {
                byte[] encodeByte = Base64.decode(image.split(",")[1], Base64.DEFAULT);
                InputStream inputStream  = new ByteArrayInputStream(encodeByte);
                bitmap = BitmapFactory.decodeStream(inputStream);
            }catch(Exception e){
                Log.d("tobitmap","decodeImage = "+e.getMessage());
            }
            return bitmap;
    }
    public static void share(final String txt,final String imageStr) {
        FB.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FB.getInstance().logger == null) {
                    FB.getInstance().lazyInit();
                }
                // Nothing is shared, and no shareResult is sent, when the dialog cannot show link
                // content.
                if(ShareDialog.canShow(ShareLinkContent.class)) {
                    Bitmap bitMap = FB.getInstance().StringToBitMap(imageStr);
                    //通过SharePhoto分享图片
                    if (bitMap != null) {
                        Log.d("tobitmap","bitmap ok");
                        SharePhoto sharePhoto = new SharePhoto.Builder()
                                .setBitmap(bitMap)
                                .build();

                        ShareMediaContent content = new ShareMediaContent.Builder()
                                .addMedium(sharePhoto)
                                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.bianfeng.hugefishapp"))
                                .build();

                        FB.getInstance().shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
                    } else {
                        //通过ShareLinkContent分享URL
                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.bianfeng.hugefishapp"))
                                .build();

                        FB.getInstance().shareDialog.show(linkContent);

                    }
                }
            }
        });
    }

    /**
     * Called from the dialog callback registered in lazyInit; sends the result to script's
     * shareCallBack on the GL thread.
     */
    public void shareResult(boolean isSuccess){

        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("var AdsUtil = __require('AdsUtil');AdsUtil.instance.shareCallBack("
                        + isSuccess + ")");
            }
        });
    }

    /**
     * Before lazyInit has run, results are dropped; after it, the SDK routes them to the dialog
     * callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
