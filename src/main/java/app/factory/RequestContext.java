/*
 * Immutable holder of the Context a Request is made in.
 */
package app.factory;

import android.content.Context;

public final class RequestContext {
  public final Context context;

  public RequestContext(Context context) {
    this.context = context;
  }
}
