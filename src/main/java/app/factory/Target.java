/*
 * Empty type that tests pass through Source and HolderProvider.
 */
package app.factory;

public final class Target {
}
