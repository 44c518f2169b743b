/*
 * Forwards every frame of a ValueAnimator to FingerprintWidget.updateCircleValue for the widget
 * given at construction.
 */
package app.core;

import android.animation.ValueAnimator;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint.FingerprintWidget;

public final class FingerprintAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final FingerprintWidget widget;

    public FingerprintAnimationUpdater(FingerprintWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The widget is passed in explicitly because updateCircleValue is static.
        FingerprintWidget.updateCircleValue(widget, valueAnimator);
    }
}
