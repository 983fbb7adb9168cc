// Stand-in for App Inventor's WebViewer: a WebView filling its container's width and height, which
// loads HomeUrl.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends AndroidViewComponent {
  private final WebView webview;
  private String homeUrl = "";

  public WebViewer(ComponentContainer container) {
    super(container);
    webview = new WebView(container.$context());
    webview.setWebViewClient(new WebViewClient());
    // Unlike App Inventor's WebViewer, this adds no AppInventor JavaScript interface for pages.
    webview.getSettings().setJavaScriptEnabled(true);
    container.$add(this);
    Width(LENGTH_FILL_PARENT);
    Height(LENGTH_FILL_PARENT);
  }

  @Override
  public View getView() {
    return webview;
  }

  public String HomeUrl() {
    return homeUrl;
  }

  public void HomeUrl(String url) {
    homeUrl = url;
    webview.loadUrl(url);
  }
}
