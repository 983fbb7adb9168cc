/*
 * Embeds a YouTube player view into a chosen arrangement and drives it from blocks. LoadVideo
 * builds a new player view, sets its UI options and puts it in the arrangement, replacing anything
 * there. When the player reports ready, it stores the player and loads the video. Play and Pause
 * act only after that point. Entering or leaving full screen switches the window's system UI and
 * orientation, then raises onFullScreen or onExitFullScreen. onBackPressed leaves full screen when
 * it is active. Container and context are static, so they are shared by all instances.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.google.appinventor.components.runtime.youtubeplayer.player.YouTubePlayer;
import com.google.appinventor.components.runtime.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.google.appinventor.components.runtime.youtubeplayer.player.YouTubePlayerInitListener;
import com.google.appinventor.components.runtime.youtubeplayer.player.YouTubePlayerView;
import com.google.appinventor.components.runtime.youtubeplayer.ui.PlayerUIController;

@DesignerComponent(version = 1,
        description = "<p>Youtube Play Component , it may be unstable because it is still under development.</p>",
        category = ComponentCategory.MEDIA,
        nonVisible = true,
        iconName = "images/youtube.png"
)
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")
public class YouTube_Player extends AndroidNonvisibleComponent implements Component {
    /**
     * Each constructor overwrites these static fields, so with several instances LoadVideo builds
     * its view from the last-constructed container's context.
     */
    public static ComponentContainer container;
    public static Context context;
    /**
     * Static and only ever set to true, so once any instance is built on a ReplForm it stays true
     * for all instances.
     */
    public static boolean isRepl = false;
    public static boolean appInventor = false;
    public static String parth_appInventor = "/mnt/sdcard/Dordero/assets/";
    public static String parth_dordero = "/mnt/sdcard/Dordero/assets/";


    private ViewGroup arrangement;
    @Nullable
    private YouTubePlayer initializedYouTubePlayer;
    PlayerUIController playerUIController;
    YouTubePlayerView youTubePlayerView;
    public Activity activity;
    // the screen's orientation before full screen, given back when full screen ends
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public void Dordero(final boolean id) {
        appInventor = id;
    }

    public YouTube_Player(ComponentContainer container) {
        super(container.$form());
        YouTube_Player.container = container;
        YouTube_Player.context = container.$context();
        this.activity = container.$context();

        if (container.$form() instanceof ReplForm) {
            isRepl = true;
        }
    }

    @SimpleFunction
    public void Play() {
        if (initializedYouTubePlayer != null) {
            initializedYouTubePlayer.play();
        }
    }

    @SimpleFunction
    public void Pause() {
        if (initializedYouTubePlayer != null) {
            initializedYouTubePlayer.pause();
        }
    }

    @SimpleFunction
    public void LoadVideo(AndroidViewComponent Layout, final String Video_ID, final boolean Live_Mode, final boolean YouTube_Button) {
        // Every call makes a fresh view and controller; the previous view is dropped when the
        // arrangement is cleared below.
        youTubePlayerView = new YouTubePlayerView(container.$context());
        youTubePlayerView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        playerUIController = youTubePlayerView.getPlayerUIController();

        youTubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(final YouTubePlayer initializedYouTubePlayer) {
                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // The player is stored here, not in onInitSuccess, so Play and Pause
                        // cannot reach a player that is not ready yet.
                        YouTube_Player.this.initializedYouTubePlayer = initializedYouTubePlayer;
                        // Starts the requested video at offset 0.
                        initializedYouTubePlayer.loadVideo(Video_ID, 0);
                    }
                });
            }
        }, true);
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // The window is switched first so that the onFullScreen handler already sees the
                // full-screen state.
                startWindowFullscreen();
                onFullScreen();

            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                exitWindowFullscreen();
                onExitFullScreen();
            }
        });
        playerUIController.enableLiveVideoUI(Live_Mode);
        playerUIController.showYouTubeButton(YouTube_Button);
        // The Layout component's view must be a ViewGroup for this cast.
        arrangement = (ViewGroup) Layout.getView();
        // Removes every child of the arrangement, including earlier player views, so only the new
        // player remains.
        arrangement.removeAllViews();
        arrangement.addView(youTubePlayerView);
    }

    @SimpleFunction
    public void onBackPressed() {
        // Acts only when a player view exists and is in full screen. It leaves full screen through
        // the view instead of changing the window directly.
        if (youTubePlayerView != null && youTubePlayerView.isFullScreen()) {
            youTubePlayerView.exitFullScreen();
        }
    }

    @SimpleEvent(description = "SampleDev - Default_Link Extension ")
    public void onFullScreen() {
        EventDispatcher.dispatchEvent(this, "onFullScreen");
    }

    @SimpleEvent(description = "SampleDev - Default_Link Extension ")
    public void onExitFullScreen() {
        EventDispatcher.dispatchEvent(this, "onExitFullScreen");
    }

    public void startWindowFullscreen() {
        // Hides the status and navigation bars with sticky immersive mode so they reappear only
        // briefly after a swipe.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Saves the current orientation before forcing landscape, so exitWindowFullscreen can put
        // it back.
        orientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void exitWindowFullscreen() {
        // The visible flag clears every system UI flag set on entry in one call.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        activity.setRequestedOrientation(orientation);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
