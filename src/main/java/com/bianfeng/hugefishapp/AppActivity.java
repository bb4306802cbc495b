/*
 * Hosts the Cocos2d-x game and wires the SDK helpers to it. onCreate lays a full-screen welcome
 * image over the game view, then initialises AdsUtil, FB and GoogleGamePlay with this activity.
 * Resume goes to AdsUtil and GoogleGamePlay, while pause and destroy go to AdsUtil only. A result
 * from a started screen goes first to GoogleGamePlay and reaches FB only if GoogleGamePlay returns
 * false.
 */
package com.bianfeng.hugefishapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxActivity;

import adsSdk.AdsUtil;
import adsSdk.FB;
import adsSdk.GoogleGamePlay;

/**
 * The game's activity. The welcome image covers the game view until the script calls
 * AdsUtil.clearWelcomeImage; the SDK helpers get the activity and its lifecycle here.
 */
public class AppActivity extends Cocos2dxActivity {

    private static final String leaderboardId = "YOUR_LEADERBOARD_ID";

    /**
     * Static, so the script-facing clearWelcomeImage needs no activity instance. Each onCreate
     * replaces it with that activity's image.
     */
    private static ImageView welcomeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        welcomeImage = new ImageView(this);
        welcomeImage.setImageResource(R.drawable.welcome);
        welcomeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added after super.onCreate has set up the game view, so the image is drawn over it and
        // stretched by FIT_XY to fill the screen.
        addContentView(welcomeImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        AdsUtil.getInstance().init(this);
        FB.getInstance().init(this);
        GoogleGamePlay.getInstance().init(this, leaderboardId);
    }

    /**
     * Must run on the UI thread. Does nothing once the image is gone.
     */
    public static void clearWelcomeImage() {
        // The null check, together with clearing the field, makes a second call a no-op.
        if (welcomeImage != null) {
            ((ViewGroup) welcomeImage.getParent()).removeView(welcomeImage);
            welcomeImage = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsUtil.getInstance().onResume();
        GoogleGamePlay.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsUtil.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdsUtil.getInstance().onDestory();
    }

    /**
     * Results the sign-in and leaderboard screens do not claim go on to Facebook's share dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // True means GoogleGamePlay handled the result, as it does for its sign-in and leaderboard
        // request codes.
        if (!GoogleGamePlay.getInstance().onActivityResult(requestCode, resultCode, data)) {
            FB.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }
}
