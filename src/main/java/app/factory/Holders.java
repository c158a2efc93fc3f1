/*
 * One shared EmptyProvider, created when the class is first initialized.
 */
package app.factory;

public final class Holders {
  public static final EmptyProvider empty = new EmptyProvider();
}
