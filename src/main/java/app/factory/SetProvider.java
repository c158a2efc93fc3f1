/*
 * Holds the given Set as is, without copying, so later changes to it show through get.
 */
package app.factory;

import java.util.Set;

/**
 * Not final: EmptyProvider is the shared SetProvider of an empty Set.
 */
public class SetProvider implements Supplier {
  public final Set set;

  public SetProvider(Set set) {
    this.set = set;
  }

  @Override
  public final Set get() {
    return set;
  }
}
