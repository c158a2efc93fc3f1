/*
 * Each method looks the view up again through its weak reference and does nothing once the view
 * has been collected, so an Animator never keeps its view alive. Settings go straight to the
 * view's one ViewPropertyAnimator, so they apply to whatever runs on it next.
 */
package app.animation;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * One animation of one view, run through the view's ViewPropertyAnimator. The caller sets the
 * animated properties on view.animate().
 */
public final class Animator {
  public final WeakReference<View> viewRef;

  public Animator(View view) {
    this.viewRef = new WeakReference<View>(view);
  }

  public final void setStartDelay(long startDelay) {
    View view = viewRef.get();
    if (view != null) {
      view.animate().setStartDelay(startDelay);
    }
  }

  /**
   * Replaces any listener set before, so each run reports to one listener.
   */
  public final void addListener(final AnimatorListener listener) {
    View view = viewRef.get();
    if (view != null) {
      // AnimatorListenerAdapter leaves cancel and repeat empty, so only start and end reach the
      // app listener.
      view.animate().setListener(new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationStart(android.animation.Animator animation) {
          listener.onAnimationStart();
        }

        @Override
        public final void onAnimationEnd(android.animation.Animator animation) {
          listener.onAnimationEnd();
        }
      });
    }
  }

  public final void cancel() {
    View view = viewRef.get();
    if (view != null) {
      view.animate().cancel();
    }
  }
}
