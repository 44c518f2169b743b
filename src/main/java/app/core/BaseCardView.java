package app.core;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.ViewGroup;

/**
 * A card of the overview dashboard that lays out its own content: it tells its view type, takes
 * its run position, and animates the change of its content.
 */
public abstract class BaseCardView extends DashboardCardBase {

    public BaseCardView(Context context) {
        super(context);
    }

    public int getViewType() {
        return 0;
    }

    public void onRefresh(ListItem.ItemListener itemListener) {
        setCornerStyle(itemListener);
    }

    public void setCornerStyle(ListItem.ItemListener style) {
    }

    public int getContentPaddingTop() {
        return getPaddingTop();
    }

    /** Shows the card's model. */
    public void render(Object model) {
    }

    @Override
    public void bindData(Object data) {
        render(data);
    }

    /** Clears what the previous model left on the card before the next is shown. */
    protected void resetView() {
        setClickable(false);
    }

    /** Animates the layout change that follows in the container. */
    protected void beginLayoutTransition(ViewGroup container) {
        TransitionManager.beginDelayedTransition(container);
    }
}
