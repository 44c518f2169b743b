/*
 * MVP view contract for a home tab that exposes its scrolling container, either a RecyclerView or
 * a NestedScrollView, and can scroll to the top and run work when shown.
 */
package app.core;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public interface ScrollableTab<P extends MvpPresenter> extends MvpView<P> {

    void runWhenShown(Runnable runnable);

    void scrollToTop();

    RecyclerView getRecyclerView();

    NestedScrollView getScrollView();

    void onTabSelected();

    CharSequence getTabTitle();
}
