/*
 * Immutable size and flag; ProvidersTest shows ViewProvider copying width and height into a
 * Message.
 */
package app.factory;

public final class ConfigData {
  public final int width;
  public final int height;
  public final boolean flag;

  public ConfigData(int width, int height, boolean flag) {
    this.width = width;
    this.height = height;
    this.flag = flag;
  }
}
