/*
 * Checks AnimatorSet with two views fading to alpha 0 over 100 and 300 ms: one listener must see
 * one start and one end per run, the end coming only after the longer fade. It also checks that
 * start hands delay and interpolator to every view, and that a running set ignores add and stops
 * on cancel.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class AnimatorSetTest {
  /**
   * JUnit makes a new instance per test, so each test gets a fresh set and zeroed counters.
   */
  public final AnimatorSet set = new AnimatorSet();
  public View first;
  public View second;
  public int starts;
  public int ends;
  public float secondAlphaAtEnd;

  @Before
  public final void views() {
    first = new View(RuntimeEnvironment.getApplication());
    second = new View(RuntimeEnvironment.getApplication());
    first.animate().alpha(0f).setDuration(100);
    second.animate().alpha(0f).setDuration(300);
    set.add(new Animator(first)).add(new Animator(second));
    set.listener = new AnimatorListener() {
      @Override
      public final void onAnimationStart() {
        starts++;
      }

      @Override
      public final void onAnimationEnd() {
        ends++;
        // Sampled at end so 0 shows the 300 ms fade had finished, not just the 100 ms one.
        secondAlphaAtEnd = second.getAlpha();
      }
    };
  }

  public final void runAnimations() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public final void endsOnceAfterEveryAnimator() {
    set.start();
    runAnimations();
    assertEquals(1, starts);
    assertEquals(1, ends);
    assertEquals(0f, secondAlphaAtEnd, 0f);
    // started is cleared at the end, so a second start runs again and counts a second start and
    // end.
    assertFalse(set.started);
    set.start();
    runAnimations();
    assertEquals(2, starts);
    assertEquals(2, ends);
  }

  @Test
  public final void delayAndInterpolatorReachEachView() {
    LinearInterpolator interpolator = new LinearInterpolator();
    set.startDelay = 50;
    set.interpolator = interpolator;
    set.start();
    for (View view : new View[] {first, second}) {
      assertEquals(50, view.animate().getStartDelay());
      assertEquals(interpolator, view.animate().getInterpolator());
    }
  }

  @Test
  public final void runningSetDropsAddsAndCancels() {
    set.start();
    set.add(new Animator(new View(RuntimeEnvironment.getApplication())));
    // Still 2: the view added while running was dropped.
    assertEquals(2, set.animators.size());
    set.cancel();
    runAnimations();
    assertFalse(set.started);
    // Above 0 shows cancel stopped the 300 ms fade before it finished.
    assertTrue(second.getAlpha() > 0f);
  }
}
