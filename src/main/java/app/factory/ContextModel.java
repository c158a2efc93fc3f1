/*
 * Empty type that ModelWrapper carries beside the shared default Options.
 */
package app.factory;

public final class ContextModel {
}
