/*
 * Holds its RequestContext and the last ImageConfig given to submit; submitted is null until then.
 */
package app.factory;

public final class Request {
  public final RequestContext context;
  public ImageConfig submitted;

  public Request(RequestContext context) {
    this.context = context;
  }

  public final void submit(ImageConfig config) {
    this.submitted = config;
  }
}
