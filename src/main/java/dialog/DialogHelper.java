/*
 * Shows a titled message dialog on the given activity; its OK button has no listener, so clicking
 * it only closes the dialog.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

public final class DialogHelper {

  public final void showAboutDialog(Activity activity, String title, String message) {
    new AlertDialog.Builder(activity)
      .setTitle(title)
      .setMessage(message)
      .setPositiveButton(android.R.string.ok, null)
      .show();
  }
}
