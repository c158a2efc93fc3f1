/*
 * Gives out one layout int; get autoboxes it to an Integer on every call.
 */
package app.factory;

public final class LayoutProvider implements Supplier {
  public final int layout;

  public LayoutProvider(int layout) {
    this.layout = layout;
  }

  public final int getLayout() {
    return layout;
  }

  @Override
  public final Object get() {
    return layout;
  }
}
