/*
 * Base for home screen fragments that report their vertical scroll position to a
 * HomeScrollHandler. attachRecyclerView adds listeners that pass the clamped offset and a
 * direction code (1 for down, 2 for up or none) to scrollHandler. A NestedScrollView can report
 * through HomeScrollListener instead. When the fragment is shown again, a small nudge scroll
 * produces a fresh scroll event so the handler gets the current position.
 */
package app.core;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

public abstract class BaseHomeFragment<P extends MvpPresenter> extends BaseFragment<P>{

    /**
     * Kept so that onHiddenChanged can nudge it; it is null until attachRecyclerView gets a
     * non-null list.
     */
    RecyclerView recyclerView;

    /**
     * Picks the nudge direction in onHiddenChanged: true scrolls back up by 4, false scrolls down
     * by 4.
     */
    public boolean scrolledDown;

    public NestedScrollView nestedScrollView;

    /**
     * May be null; every report checks for null first, so scroll events are dropped until a
     * handler is set.
     */
    public HomeScrollHandler scrollHandler;

    public BaseHomeFragment()
    {
    }

    /**
     * Null is ignored. Otherwise the list is stored and both listeners are added before the first
     * nudge, so that nudge is already reported.
     */
    public final void attachRecyclerView(final RecyclerView recyclerView) {
        if (recyclerView == null)
            return;

        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                Logger.debug("HomeFragment, onChildViewAttachedToWindow " + view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Logger.debug("HomeFragment, onChildViewDetachedFromWindow " + view);
                // When a HomeHeaderView leaves the window, the current offset is reported as a
                // downward move with zero delta. The handler then updates even though no scroll
                // event fired.
                if (scrollHandler != null && view instanceof HomeHeaderView) {
                    scrollHandler.onScroll(Math.max(0, recyclerView.computeVerticalScrollOffset()), 1, 0);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = recyclerView.computeVerticalScrollOffset();
                Logger.debug("HomeFragment, RecyclerView offset vertical " + total);
                Logger.debug("HomeFragment, Dy " + dy + "- Total : " + total);
                // Negative offsets are clamped to 0; for example, an offset of -3 is reported as
                // 0.
                int scrollAmount = Math.max(0, total);
                Logger.debug("HomeFragment, Scroll used : " + scrollAmount);
                if (scrollHandler != null) {
                    scrollHandler.onScroll(scrollAmount, dy > 0 ? 1 : 2, dy);
                }
            }
        });
        // Scrolls 4 pixels so that onScrolled fires and the handler gets a starting position.
        recyclerView.scrollBy(0, 4);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Nothing happens unless the host is a BaseActivity. The RecyclerView is used in
            // preference to the NestedScrollView, and nothing happens if neither is set.
            if (scrolledDown) {
                if (getActivity() instanceof BaseActivity) {
                    if (recyclerView != null)
                        recyclerView.scrollBy(0, -4);
                    else if (nestedScrollView != null)
                        nestedScrollView.scrollBy(0, -4);
                }
            } else {
                if (getActivity() instanceof BaseActivity) {
                    if (recyclerView != null)
                        recyclerView.scrollBy(0, 4);
                    else if (nestedScrollView != null)
                        nestedScrollView.scrollBy(0, 4);
                }
            }
        }
    }

    public enum HomeTab
    {
        OVERVIEW,
        BILLING,
        TOPUP,
        HELP,
        MORE
    }

    /**
     * Default reports no selected tab.
     */
    public HomeTab getSelectedTab()
    {
        return null;
    }

    public abstract AppMenuItem.MenuItem getMenuItem();
    public abstract CharSequence getTitle(LanguageService languageService);
    public abstract void refreshContent();
}
