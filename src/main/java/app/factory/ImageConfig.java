/*
 * Immutable bundle of parameters, access token, Message and name that Request.submit stores; none
 * of the fields is checked for null.
 */
package app.factory;

public final class ImageConfig {
  public final Parameters parameters;
  public final String accessToken;
  public final Message message;
  public final String name;

  public ImageConfig(Parameters parameters, String accessToken, Message message, String name) {
    this.parameters = parameters;
    this.accessToken = accessToken;
    this.message = message;
    this.name = name;
  }
}
