package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the vertical scroll position of a view each time its tree scrolls.
 */
public abstract class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    private final View view;

    public ScrollListener(View view) {
        this.view = view;
    }

    @Override
    public void onScrollChanged() {
        onScrolled(view.getScrollY());
    }

    public abstract void onScrolled(int scrollY);
}
