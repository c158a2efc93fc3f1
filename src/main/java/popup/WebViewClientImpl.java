/*
 * Returning true after loadUrl tells the WebView the app has handled the URL, so each link loads
 * once, in the same view.
 */
package popup;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links clicked in the popup inside the popup's WebView.
 */
public final class WebViewClientImpl extends WebViewClient {

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
