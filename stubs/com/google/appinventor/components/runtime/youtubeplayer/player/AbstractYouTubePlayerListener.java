// Stand-in for the android-youtube-player library repackaged for YouTube_Player (not served; YouTube
// itself is a server that is not rebuilt): a listener of the player, told when it is ready to take a video.
package com.google.appinventor.components.runtime.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {
  public void onReady() {
  }
}
