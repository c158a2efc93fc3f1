/*
 * SetProvider fixed to the immutable empty set, so get never returns null.
 */
package app.factory;

import java.util.Collections;

public final class EmptyProvider extends SetProvider {

  public EmptyProvider() {
    super(Collections.emptySet());
  }
}
