/*
 * Empty type that ImageConfig passes along by reference.
 */
package app.factory;

public final class Parameters {
}
