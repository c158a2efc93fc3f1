/*
 * Immutable bundle of a Model, Options, Context, layout int and ViewGroup; ViewProvider with kind
 * 1 builds it, taking Defaults.options when no Options supplier is given.
 */
package app.factory;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewModel {
  public final Model model;
  public final Options options;
  public final Context context;
  public final int layout;
  public final ViewGroup group;

  public ViewModel(Model model, Options options, Context context, int layout, ViewGroup group) {
    this.model = model;
    this.options = options;
    this.context = context;
    this.layout = layout;
    this.group = group;
  }
}
