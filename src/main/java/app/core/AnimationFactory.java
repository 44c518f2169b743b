package app.core;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * The loading indicators' spin: one full turn a second around the view's centre, repeated until
 * the animation is cleared.
 */
public final class AnimationFactory {

    private AnimationFactory() {
    }

    public static Animation create() {
        RotateAnimation spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        return spin;
    }

    public static Animation createAnimation() {
        return create();
    }
}
