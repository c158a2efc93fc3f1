/*
 * Empty type that ViewModel carries as its model.
 */
package app.factory;

public final class Model {
}
