/*
 * Click handler that moves the WebView one page forward in its history and does nothing when there
 * is no forward entry.
 */
package popup;

import android.view.View;
import android.webkit.WebView;

public final class ButtonListener implements View.OnClickListener {
  public final WebView webView;

  public ButtonListener(WebView webView) {
    this.webView = webView;
  }

  @Override
  public final void onClick(View v) {
    if (webView.canGoForward()) {
      webView.goForward();
    }
  }
}
