/*
 * Grows a view's layout height from the collapsed height up to its full height, and leaves it
 * wrapping its content at the end. Each applied frame relayouts the view and the widget's parent.
 * toggleFooter creates it with the same heights it passes to CollapseAnimation.
 */
package com.meldalio.oneapp.banner.components.magentaofferswidget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {
    final int collapsedHeight;
    final int fullHeight;
    final MagentaOffersWidget widget;
    final View view;

    ExpandAnimation(MagentaOffersWidget widget, int initialHeight, int collapsedHeight, View view) {
        this.widget = widget;
        this.fullHeight = initialHeight;
        this.collapsedHeight = collapsedHeight;
        this.view = view;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // The height rises linearly from zero: fullHeight 600 at time 0.5 gives 300.
        int newHeight = (int) (((float) this.fullHeight) * interpolatedTime);
        // Frames at or below collapsedHeight are skipped, so the view never drops below its
        // starting size. With full 600 and collapsed 200, times up to 1/3 change nothing.
        if (newHeight > this.collapsedHeight) {
            if (interpolatedTime == 1.0f) {
                // Wrapping its content, the expanded view can still fit later content changes.
                newHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            layoutParams.height = newHeight;
            this.view.requestLayout();
            this.widget.getParent().requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
