/*
 * Start and end callbacks that Animator.addListener adapts from the platform animator.
 */
package app.animation;

public interface AnimatorListener {
  void onAnimationStart();

  void onAnimationEnd();
}
