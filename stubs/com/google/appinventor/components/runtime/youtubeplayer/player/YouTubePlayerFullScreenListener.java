// Stand-in for the android-youtube-player library repackaged for YouTube_Player (not served; YouTube
// itself is a server that is not rebuilt): told when the player view enters and leaves full screen.
package com.google.appinventor.components.runtime.youtubeplayer.player;

public interface YouTubePlayerFullScreenListener {
  void onYouTubePlayerEnterFullScreen();

  void onYouTubePlayerExitFullScreen();
}
