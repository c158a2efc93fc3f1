/*
 * Empty type; Defaults holds the instance providers share.
 */
package app.factory;

public final class Options {
}
