/*
 * Gives out one fixed ConfigData two ways: typed through getConfig and untyped through Supplier's
 * get.
 */
package app.factory;

public final class AppConfigProvider implements Supplier, ProviderHolder {
  public final ConfigData config;

  public AppConfigProvider(ConfigData config) {
    this.config = config;
  }

  @Override
  public final ConfigData getConfig() {
    return config;
  }

  @Override
  public final Object get() {
    return config;
  }
}
