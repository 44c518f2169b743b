/*
 * Shrinks a view's layout height from a full height towards a collapsed height as the animation
 * runs, and relayouts the view and the widget's parent on each applied frame.
 * MagentaOffersWidget.toggleFooter creates it with the widget's measured heights.
 */
package com.meldalio.oneapp.banner.components.magentaofferswidget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CollapseAnimation extends Animation {
    final int collapsedHeight;
    final int fullHeight;
    final MagentaOffersWidget widget;
    final View view;

    CollapseAnimation(MagentaOffersWidget widget, int initialHeight, int collapsedHeight, View view) {
        this.widget = widget;
        this.fullHeight = initialHeight;
        this.collapsedHeight = collapsedHeight;
        this.view = view;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // The height falls linearly towards zero: fullHeight 600 at time 0.5 gives 300.
        int newHeight = this.fullHeight - ((int) (((float) this.fullHeight) * interpolatedTime));
        // Frames below collapsedHeight are skipped, and the last frame snaps to it. With full 600
        // and collapsed 200, time 0.7 gives 180 and is skipped, while time 1 sets 200.
        if (newHeight >= this.collapsedHeight || interpolatedTime == 1.0f) {
            if (interpolatedTime == 1.0f) {
                newHeight = this.collapsedHeight;
            }
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            layoutParams.height = newHeight;
            this.view.requestLayout();
            this.widget.getParent().requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        // Tells the framework this animation changes the view's bounds.
        return true;
    }
}
