// Stand-in for the android-youtube-player library repackaged for YouTube_Player (not served; YouTube
// itself is a server that is not rebuilt): the player of one
// video. No video is streamed: the player view's screen shows which video is loaded and whether it plays.
package com.google.appinventor.components.runtime.youtubeplayer.player;

import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer {
  private final TextView screen;
  private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
  private String videoId;
  private boolean playing;

  YouTubePlayer(TextView screen) {
    this.screen = screen;
  }

  public boolean addListener(AbstractYouTubePlayerListener listener) {
    return listeners.add(listener);
  }

  void ready() {
    for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
      listener.onReady();
    }
  }

  /** Loads the video and plays it from startSeconds. */
  public void loadVideo(String videoId, float startSeconds) {
    // startSeconds is ignored; the library's player starts from that second.
    this.videoId = videoId;
    playing = true;
    show();
  }

  public void play() {
    playing = videoId != null;
    show();
  }

  public void pause() {
    playing = false;
    show();
  }

  private void show() {
    screen.setText(videoId == null ? "" : (playing ? "Playing " : "Paused ") + videoId);
  }
}
