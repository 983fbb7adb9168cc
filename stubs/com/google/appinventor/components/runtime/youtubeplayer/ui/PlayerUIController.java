// Stand-in for the android-youtube-player library repackaged for YouTube_Player (not served; YouTube
// itself is a server that is not rebuilt): the player's controls:
// a LIVE badge for live videos, a YouTube button, and the full-screen button.
package com.google.appinventor.components.runtime.youtubeplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlayerUIController {
  private final LinearLayout bar;
  private final TextView liveBadge;
  private final TextView youTubeButton;

  public PlayerUIController(Context context, View.OnClickListener fullScreenToggle) {
    bar = new LinearLayout(context);
    liveBadge = label(context, "LIVE");
    liveBadge.setTextColor(Color.RED);
    liveBadge.setVisibility(View.GONE);
    // No click action; the library's YouTube button opens the video in YouTube.
    youTubeButton = label(context, "YouTube");
    TextView fullScreenButton = label(context, "Full screen");
    fullScreenButton.setOnClickListener(fullScreenToggle);
  }

  private TextView label(Context context, String text) {
    TextView label = new TextView(context);
    label.setText(text);
    label.setTextColor(Color.WHITE);
    bar.addView(label);
    return label;
  }

  public View getView() {
    return bar;
  }

  public void enableLiveVideoUI(boolean enable) {
    liveBadge.setVisibility(enable ? View.VISIBLE : View.GONE);
  }

  public void showYouTubeButton(boolean show) {
    youTubeButton.setVisibility(show ? View.VISIBLE : View.GONE);
  }
}
