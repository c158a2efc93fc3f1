/*
 * Typed access to a ConfigData, implemented by AppConfigProvider.
 */
package app.factory;

public interface ProviderHolder {
  ConfigData getConfig();
}
