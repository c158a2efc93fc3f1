/*
 * Gives out one fixed String; get narrows Provider's return type to String.
 */
package app.factory;

public final class StringProvider implements Supplier {
  public final String value;

  public StringProvider(String value) {
    this.value = value;
  }

  @Override
  public final String get() {
    return value;
  }
}
