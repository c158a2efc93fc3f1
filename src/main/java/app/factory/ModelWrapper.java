/*
 * Immutable pair of a ContextModel and Options; ContextSetProvider with kind 1 builds it.
 */
package app.factory;

public final class ModelWrapper {
  public final ContextModel model;
  public final Options options;

  public ModelWrapper(ContextModel model, Options options) {
    this.model = model;
    this.options = options;
  }
}
