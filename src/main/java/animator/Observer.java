package animator;

import app.animation.AnimatorListener;

/**
 * Base of listeners handed to app.animation.Animator.
 */
public abstract class Observer implements AnimatorListener {
}
