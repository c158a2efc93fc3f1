/*
 * Click handler that stops the WebView's current load and then dismisses the dialog directly, so
 * on the UI thread the popup closes before onClick returns.
 */
package popup;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

public final class NeutralListener implements View.OnClickListener {
  public final AlertDialog dialog;
  public final WebView webView;

  public NeutralListener(AlertDialog dialog, WebView webView) {
    this.dialog = dialog;
    this.webView = webView;
  }

  @Override
  public final void onClick(View v) {
    webView.stopLoading();
    dialog.dismiss();
  }
}
