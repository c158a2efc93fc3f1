/*
 * combine puts both arguments in a new mutable HashSet; a null argument becomes a null element.
 */
package app.factory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class Sets {

  public static Set combine(Settings settings, Options options) {
    return new HashSet<Object>(Arrays.asList(settings, options));
  }
}
