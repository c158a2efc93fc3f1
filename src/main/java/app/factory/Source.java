/*
 * Holds any target object, null included, for HolderProvider to read.
 */
package app.factory;

public final class Source {
  public final Object target;

  public Source(Object target) {
    this.target = target;
  }
}
