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
}
