// Stand-in for the android-youtube-player library repackaged for YouTube_Player (not served; YouTube
// itself is a server that is not rebuilt): the player's view: a
// screen for the video and the player's controls, whose full-screen button enters and leaves full screen.
package com.google.appinventor.components.runtime.youtubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.youtubeplayer.ui.PlayerUIController;
import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {
  private final TextView screen;
  private final PlayerUIController playerUIController;
  private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
  private boolean fullScreen;

  public YouTubePlayerView(Context context) {
    super(context);
    screen = new TextView(context);
    screen.setBackgroundColor(Color.BLACK);
    screen.setTextColor(Color.WHITE);
    screen.setGravity(Gravity.CENTER);
    screen.setMinHeight(Math.round(200 * getResources().getDisplayMetrics().density));
    addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    playerUIController = new PlayerUIController(context, new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (fullScreen) {
          exitFullScreen();
        } else {
          enterFullScreen();
        }
      }
    });
    addView(playerUIController.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM));
  }

  public PlayerUIController getPlayerUIController() {
    return playerUIController;
  }

  /** Makes the player; it is handed over, then ready, on the main looper. */
  public void initialize(final YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
    // handleNetworkEvents is ignored here, while the library's view uses it to listen for network
    // changes.
    final YouTubePlayer player = new YouTubePlayer(screen);
    final Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onInitSuccess(player);
        // Posting ready a second time lets onInitSuccess add its listeners before onReady fires,
        // as in the library, where readiness comes later from the loaded page.
        handler.post(new Runnable() {
          @Override
          public void run() {
            player.ready();
          }
        });
      }
    });
  }

  public void addFullScreenListener(YouTubePlayerFullScreenListener listener) {
    fullScreenListeners.add(listener);
  }

  public boolean isFullScreen() {
    return fullScreen;
  }

  public void enterFullScreen() {
    if (fullScreen) {
      return;
    }
    fullScreen = true;
    setLayoutParams(withHeight(LayoutParams.MATCH_PARENT));
    for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
      listener.onYouTubePlayerEnterFullScreen();
    }
  }

  public void exitFullScreen() {
    if (!fullScreen) {
      return;
    }
    fullScreen = false;
    setLayoutParams(withHeight(LayoutParams.WRAP_CONTENT));
    for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
      listener.onYouTubePlayerExitFullScreen();
    }
  }

  private android.view.ViewGroup.LayoutParams withHeight(int height) {
    android.view.ViewGroup.LayoutParams params = getLayoutParams();
    params.height = height;
    return params;
  }
}
