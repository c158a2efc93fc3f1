package animator;

import app.animation.AnimatorListener;

import java.util.Objects;

/**
 * Base of listeners handed to app.animation.Animator.
 */
public abstract class Observer implements AnimatorListener {

  public static void requireNonNull(Object value) {
    Objects.requireNonNull(value);
  }
}
