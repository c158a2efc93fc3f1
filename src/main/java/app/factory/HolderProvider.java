/*
 * Supplier that hands out the Target held by a Source; getTarget and get return the same value.
 */
package app.factory;

import java.util.Objects;

public final class HolderProvider implements Supplier {

  public final Source holder;

  public final Target getTarget() {
    // Read fresh on every call, so a later change to holder.target is seen; a null target throws
    // NullPointerException.
    Target target = (Target) this.holder.target;
    Objects.requireNonNull(target);
    return target;
  }

  @Override
  public final Object get() {
    Target target = (Target) this.holder.target;
    Objects.requireNonNull(target);
    return target;
  }

  public HolderProvider(Source holder) {
    this.holder = holder;
  }
}
