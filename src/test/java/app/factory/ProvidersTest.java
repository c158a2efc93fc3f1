/*
 * Checks that factory providers build their objects from the exact instances their suppliers give,
 * using assertSame. ContextSetProvider and ViewProvider take suppliers and, in some calls, a
 * trailing kind number that picks what get builds; slots a kind does not use are passed null, and
 * a missing Options is filled with Defaults.options. HolderProvider unwraps a Source.
 */
package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public final class ProvidersTest {
  public final Context context = RuntimeEnvironment.getApplication();
  public final ConfigData config = new ConfigData(320, 240, true);

  @Test
  public final void contextSetProviderBuildsByKind() {
    Set set = Collections.singleton("a");
    // Three suppliers and no kind: get gives a ContextSet of their values.
    ContextSet contextSet = (ContextSet) new ContextSetProvider(new ContextProvider(context), new SetProvider(set),
      new AppConfigProvider(config)).get();
    assertSame(context, contextSet.context);
    assertSame(set, contextSet.set);
    assertSame(config, contextSet.config);
    ContextModel model = new ContextModel();
    // Kind 1 wraps the supplied model with Defaults.options.
    ModelWrapper wrapper = (ModelWrapper) new ContextSetProvider(null, () -> model, 1).get();
    assertSame(model, wrapper.model);
    assertSame(Defaults.options, wrapper.options);
    Settings settings = new Settings();
    // Kind 2 gives the same set Sets.combine would build from settings and Defaults.options,
    // compared by HashSet equality.
    Object combined = new ContextSetProvider(null, () -> settings, 2).get();
    assertEquals(new HashSet<Object>(java.util.Arrays.asList(settings, Defaults.options)), combined);
  }

  @Test
  public final void holderProviderReturnsTarget() {
    Target target = new Target();
    assertSame(target, new HolderProvider(new Source(target)).get());
    // A null target makes getTarget throw NullPointerException.
    assertThrows(NullPointerException.class, () -> new HolderProvider(new Source(null)).getTarget());
  }

  public final ImageConfig submitted(ConfigData config) {
    Parameters parameters = new Parameters();
    // Kind 0 with context, token, config, parameters and name suppliers gives a Request whose
    // submitted ImageConfig carries them.
    Request request = (Request) new ViewProvider(new ContextProvider(context), new StringProvider("token"),
      new AppConfigProvider(config), () -> parameters, () -> "name", 0).get();
    assertSame(context, request.context.context);
    assertSame(parameters, request.submitted.parameters);
    assertEquals("token", request.submitted.accessToken);
    assertEquals("name", request.submitted.name);
    return request.submitted;
  }

  @Test
  public final void viewProviderSubmitsImageConfig() {
    // The config flag picks orientation: 320, 240, true gives width 320, height 240, orientation
    // 0, while false gives orientation 2.
    Message message = submitted(config).message;
    assertEquals(320, message.width);
    assertEquals(240, message.height);
    assertEquals(0, message.orientation);
    assertEquals(2, submitted(new ConfigData(1, 2, false)).message.orientation);
  }

  @Test
  public final void viewProviderBuildsViewModel() {
    Model model = new Model();
    FrameLayout group = new FrameLayout(context);
    // Kind 1 with null in the options slot gets Defaults.options in the ViewModel.
    ViewModel viewModel = (ViewModel) new ViewProvider(() -> model, null, new ContextProvider(context),
      new LayoutProvider(7), new GroupProvider(group), 1).get();
    assertSame(model, viewModel.model);
    assertSame(Defaults.options, viewModel.options);
    assertSame(context, viewModel.context);
    assertEquals(7, viewModel.layout);
    assertSame(group, viewModel.group);
  }
}
