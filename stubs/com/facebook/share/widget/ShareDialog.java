// Stand-in for Facebook's share dialog: show starts the share screen for its content (the link,
// and the photos' bitmaps under "photos"); the screen's result comes back through the
// CallbackManager: RESULT_OK is a success, anything else a cancel.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;

import java.util.ArrayList;

public class ShareDialog {
    private static final int requestCode = 20001;
    private final Activity activity;

    public enum Mode {
        AUTOMATIC
    }

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always true here; Facebook's canShow is false when neither the app nor the web dialog can
     * share this content type.
     */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(requestCode, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result());
            } else {
                callback.onCancel();
            }
        });
    }

    public void show(ShareContent content) {
        show(content, Mode.AUTOMATIC);
    }

    /**
     * The mode is ignored here; Facebook's dialog uses it to choose between native, web and feed
     * sharing.
     */
    public void show(ShareContent content, Mode mode) {
        Intent intent = new Intent("com.facebook.share.SHARE", content.getContentUrl());
        if (content instanceof ShareMediaContent) {
            ArrayList<Bitmap> photos = new ArrayList<>();
            for (SharePhoto photo : ((ShareMediaContent) content).getMedia()) {
                photos.add(photo.getBitmap());
            }
            intent.putParcelableArrayListExtra("photos", photos);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
