/*
 * Immutable bundle of a Context, a raw Set and a ConfigData; ContextSetProvider builds it from
 * three suppliers.
 */
package app.factory;

import android.content.Context;

import java.util.Set;

public final class ContextSet {
  public final Context context;
  public final Set set;
  public final ConfigData config;

  public ContextSet(Context context, Set set, ConfigData config) {
    this.context = context;
    this.set = set;
    this.config = config;
  }
}
