package app.core;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a list's scrolling as its view tree scrolls: {@link #onScrolled} gets the list's vertical
 * offset; a subclass that cares overrides it.
 */
public abstract class RecyclerScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    protected final RecyclerView recyclerView;

    public RecyclerScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollChanged() {
        onScrolled(recyclerView.computeVerticalScrollOffset());
    }

    public void onScrolled(int verticalOffset) {
    }
}
