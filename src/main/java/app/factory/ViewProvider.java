/*
 * Supplier whose get builds a new object on each call, chosen by kind. Kind 0 reads a context, a
 * token, config data, parameters and a name. It builds a Message from the config's width, height
 * and orientation, wraps it with the rest in an ImageConfig, and submits that on a new Request.
 * Any other kind builds a ViewModel from a model, the default options, a context, a layout and a
 * group; that branch never reads secondProvider.
 */
package app.factory;

import android.content.Context;

import java.util.Objects;

public final class ViewProvider implements Supplier {
  public final int kind;
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;
  public final Provider fourthProvider;
  public final Provider fifthProvider;

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        Context context = ((ContextProvider) firstProvider).getContext();
        String accessToken = ((StringProvider) secondProvider).get();
        ConfigData config = ((AppConfigProvider) thirdProvider).getConfig();
        Parameters parameters = (Parameters) fourthProvider.get();
        String name = (String) fifthProvider.get();
        // The request is submitted before it is returned, so callers receive one already carrying
        // its ImageConfig.
        Request request = new Request(new RequestContext(context));
        MessageBuilder builder = Message.newBuilder();
        // A built message is copied before it is changed again.
        // Each setter below repeats this check, because any step may find the builder already
        // built.
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        Message.setWidth(builder.instance, config.width);
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        Message.setHeight(builder.instance, config.height);
        int orientation = config.flag ? 0 : 2;
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        Message.setOrientation(builder.instance, orientation);
        Message message = builder.build();
        ImageConfig data = new ImageConfig(parameters, accessToken, message, name);
        request.submit(data);
        return request;
      default:
        Model model = (Model) firstProvider.get();
        Options options = Defaults.options;
        // Throws NullPointerException when no default options are set.
        Objects.requireNonNull(options);
        return new ViewModel(model, options, ((ContextProvider) thirdProvider).getContext(), ((LayoutProvider) fourthProvider).getLayout(),
          ((GroupProvider) fifthProvider).getGroup());
    }
  }

  public ViewProvider(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int kind) {
    this.kind = kind;
    this.firstProvider = first;
    this.secondProvider = second;
    this.thirdProvider = third;
    this.fourthProvider = fourth;
    this.fifthProvider = fifth;
  }

}
