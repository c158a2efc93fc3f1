/*
 * Empty type that Sets.combine pairs with Options.
 */
package app.factory;

public final class Settings {
}
