package com.meldalio.oneapp.homeinterface.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseHomeFragment;
import app.core.ErrorContract;
import app.core.HomeContentView;
import app.core.MvpPresenter;
import app.core.ScrollableTab;

/**
 * A home tab whose content is made of pages (its presenter hands them over with setTabs): the
 * selected page fills the fragment and follows the fragment's lifecycle.
 *
 * @param <P> the presenter type
 */
public abstract class TabbedHomeFragment<P extends MvpPresenter> extends BaseHomeFragment<P> implements HomeContentView<P> {

    private final List<ScrollableTab> tabs = new ArrayList<>();
    private final TabAdapter adapter = new TabAdapter();
    private FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter follows the fragment; it replays the CREATE event just sent.
        if (this instanceof ErrorContract) {
            ((ErrorContract) this).bindToLifecycle(getLifecycleObservable());
        } else if (mPresenter != null) {
            mPresenter.bindToLifecycle(getLifecycleObservable());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.container = container;
        adapter.shown = null;
        if (!tabs.isEmpty()) {
            TabAdapter.showTab(adapter, tabs.get(0));
        }
        return container;
    }

    @Override
    public void setTabs(List<ScrollableTab> homeTabs) {
        tabs.clear();
        if (homeTabs != null) {
            for (ScrollableTab tab : homeTabs) {
                if (tab != null) {
                    tabs.add(tab);
                    if (tab instanceof ErrorContract) {
                        ((ErrorContract) tab).bindToLifecycle(getLifecycleObservable());
                    }
                }
            }
        }
        if (container != null && !tabs.isEmpty()) {
            TabAdapter.showTab(adapter, tabs.get(0));
        }
    }

    /** The pages the presenter handed over. */
    public List<ScrollableTab> getTabs() {
        return tabs;
    }

    /** The shown page's task runs once it is shown; each page is told that it is selected. */
    @Override
    public void refreshContent() {
        refreshTabs(this);
    }

    public static void refreshTabs(TabbedHomeFragment<?> fragment) {
        for (ScrollableTab tab : fragment.tabs) {
            tab.onTabSelected();
        }
    }

    /** Puts the selected page into the fragment's view. */
    public static final class TabAdapter {

        FrameLayout container;
        ScrollableTab shown;

        public static void showTab(TabAdapter host, ScrollableTab tab) {
            if (host.container == null || host.shown == tab || !(tab instanceof View)) {
                return;
            }
            View view = (View) tab;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            host.container.removeAllViews();
            host.container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            host.shown = tab;
            tab.onTabSelected();
        }
    }
}
