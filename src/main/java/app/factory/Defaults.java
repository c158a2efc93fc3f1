/*
 * One shared Options instance; providers fill it in where no Options is supplied.
 */
package app.factory;

public final class Defaults {
  public static final Options options = new Options();
}
