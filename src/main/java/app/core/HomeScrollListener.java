/*
 * Passes NestedScrollView scroll changes to the fragment's HomeScrollHandler, using the same
 * direction codes that BaseHomeFragment uses for its RecyclerView.
 */
package app.core;

import androidx.core.widget.NestedScrollView;

public final class HomeScrollListener implements NestedScrollView.OnScrollChangeListener {

   private final BaseHomeFragment fragment;

    public HomeScrollListener(BaseHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The delta is new Y minus old Y: 100 to 130 gives 30 and code 1, and 130 to 100 gives -30
        // and code 2. A delta of 0 also gives 2, and scrollY is passed without clamping.
        int scrollDecrease = scrollY - oldScrollY;
        Logger.debug("HomeFragment, Dy " + scrollDecrease + "- Total : " + scrollY);
        if (fragment.scrollHandler != null) {
            fragment.scrollHandler.onScroll(scrollY, scrollDecrease > 0 ? 1 : 2, scrollDecrease);
        }
    }
}
