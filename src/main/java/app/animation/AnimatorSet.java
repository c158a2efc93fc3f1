/*
 * Runs a group of animators together and reports the group's start and end to one listener once
 * each. start gives every animator the shared delay and interpolator and starts its view's
 * animation. When a listener is set, it also attaches the inner adapter, which counts end
 * callbacks. When every animator has ended, the adapter calls the listener's end and clears both
 * started flags. While the set is started, add ignores new animators and a second start does
 * nothing.
 */
package app.animation;

import android.view.View;
import android.view.animation.Interpolator;

import animator.Observer;

import java.util.ArrayList;

public final class AnimatorSet {
  public final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter();
  public final ArrayList<Animator> animators = new ArrayList<Animator>();
  public boolean started;
  public AnimatorListener listener;
  /**
   * A negative value means no shared delay; 0 or more is copied onto each animator.
   */
  public long startDelay = -1;
  public Interpolator interpolator;

  final class AnimatorListenerAdapter extends Observer {
    public int endCount = 0;
    public boolean started = false;

    @Override
    public final void onAnimationEnd() {
      endCount++;

      // With three animators, the third end callback fires the listener and resets the count to 0
      // for the next run.
      if (endCount == animators.size()) {
        if (listener != null) {
          listener.onAnimationEnd();
        }
        endCount = 0;
        started = false;
        AnimatorSet.this.started = false;
      }
    }

    @Override
    public final void onAnimationStart() {
      // Only the first start callback of a run reaches the listener; the flag is cleared again
      // once every animator has ended.
      if (started) {
        return;
      }
      started = true;
      if (listener != null) {
        listener.onAnimationStart();
      }
    }
  }

  public final void start() {
    if (started) {
      return;
    }

    for (Animator animator : animators) {

      if (startDelay >= 0) {
        animator.setStartDelay(startDelay);
      }
      if (interpolator != null) {
        View view = animator.viewRef.get();
        if (view != null) {
          view.animate().setInterpolator(interpolator);
        }
      }
      if (listener != null) {
        animator.addListener(animatorListener);
      }

      View view = animator.viewRef.get();
      if (view != null) {
        view.animate().start();
      }
    }
    started = true;
  }

  public final void cancel() {
    if (!started) {
      return;
    }
    for (Animator animator : animators) {
      animator.cancel();
    }
    started = false;
  }

  public final AnimatorSet add(Animator animator) {
    if (!started) {
      animators.add(animator);
    }
    return this;
  }

}
