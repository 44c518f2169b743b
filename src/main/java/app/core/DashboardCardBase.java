package app.core;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A dashboard card: a frame that its subclass fills with its own layout, bound to the card's
 * data by bind or bindData.
 */
public abstract class DashboardCardBase extends FrameLayout {

    public DashboardCardBase(Context context) {
        super(context);
    }

    public void bind(Object data) {
        bindData(data);
    }

    public void bindData(Object data) {
    }

    /** Animates the change of the card's content size that follows. */
    protected void animateCnt(android.view.ViewGroup container, boolean animate) {
        if (animate) {
            android.transition.TransitionManager.beginDelayedTransition(container);
        }
    }

    /** Fades the card's new content in. */
    protected void animateCntInner(android.view.ViewGroup container, android.view.View inner) {
        inner.setAlpha(0f);
        inner.animate().alpha(1f).setDuration(container.getResources().getInteger(android.R.integer.config_shortAnimTime));
    }
}
