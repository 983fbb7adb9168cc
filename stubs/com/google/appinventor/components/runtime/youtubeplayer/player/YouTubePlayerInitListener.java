// Stand-in for the android-youtube-player library repackaged for YouTube_Player (not served; YouTube
// itself is a server that is not rebuilt): the player view hands its player to this once it is set up.
package com.google.appinventor.components.runtime.youtubeplayer.player;

public interface YouTubePlayerInitListener {
  void onInitSuccess(YouTubePlayer youTubePlayer);
}
