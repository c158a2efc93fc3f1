/*
 * Supplier that builds a new object on each get, chosen by kind. Kind 0 builds a ContextSet from
 * three providers, kind 1 wraps a model with the default options, and any other kind combines
 * settings with the default options into a Set. The first constructor always gives kind 0. The
 * second fills secondProvider with Holders.empty, and kinds other than 0 never read it.
 */
package app.factory;

import android.content.Context;

import java.util.Objects;
import java.util.Set;

public final class ContextSetProvider implements Supplier {
  public final int kind;
  public final Provider firstProvider;
  public final Object thirdProvider;
  public final Provider secondProvider;

  public ContextSetProvider(Provider context, Provider set, Provider holder) {
    this.kind = 0;
    this.firstProvider = context;
    this.secondProvider = set;
    this.thirdProvider = holder;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return new ContextSet((Context) firstProvider.get(), ((SetProvider) secondProvider).get(),
          ((ProviderHolder) thirdProvider).getConfig());
      case 1: {
        ContextModel model = (ContextModel) firstProvider.get();
        Options options = Defaults.options;
        // Throws NullPointerException when no default options are set, instead of building with
        // null.
        Objects.requireNonNull(options);
        return new ModelWrapper(model, options);
      }
      default: {
        Settings settings = (Settings) firstProvider.get();
        Options options = Defaults.options;
        Objects.requireNonNull(options);
        Set set = Sets.combine(settings, options);
        Objects.requireNonNull(set);
        return set;
      }
    }
  }

  public ContextSetProvider(Object holder, Provider provider, int kind) {
    this.kind = kind;
    this.thirdProvider = holder;
    this.firstProvider = provider;
    this.secondProvider = Holders.empty;
  }

}
