/*
 * Adds nothing to Provider, so lambdas for get can implement it.
 */
package app.factory;

public interface Supplier extends Provider {
}
