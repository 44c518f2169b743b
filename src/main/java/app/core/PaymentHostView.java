package app.core;

import android.animation.Animator;

/**
 * A container a payment card can drive: animate a transition, show or hide it, and reset it.
 */
public interface PaymentHostView {
    void animateTransition(int transition, Animator.AnimatorListener animatorListener);
    void setHostVisible(boolean isVisible);
    void reset();

    /**
     * A step changed its height: the host lays its steps out again.
     */
    void refreshLayout();
}
