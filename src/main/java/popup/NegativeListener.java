/*
 * Click handler that moves the WebView one page back in its history and does nothing when there is
 * no earlier entry.
 */
package popup;

import android.view.View;
import android.webkit.WebView;

public final class NegativeListener implements View.OnClickListener {
  public final WebView webView;

  public NegativeListener(WebView webView) {
    this.webView = webView;
  }

  @Override
  public final void onClick(View v) {
    if (webView.canGoBack()) {
      webView.goBack();
    }
  }
}
