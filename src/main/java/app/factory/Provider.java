/*
 * Untyped source of one value through get; subtypes may narrow the return type.
 */
package app.factory;

public interface Provider {
  Object get();
}
