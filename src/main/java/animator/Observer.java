package animator;

import app.animation.AnimatorListener;

/**
 * Base of listeners handed to app.animation.Animator.
 */
public abstract class Observer implements AnimatorListener {

  public static void requireNonNull(Object value) {
    if (value == null) {
      throw new NullPointerException();
    }
  }
}
