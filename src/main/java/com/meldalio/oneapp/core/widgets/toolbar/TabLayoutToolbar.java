package com.meldalio.oneapp.core.widgets.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.meldalio.oneapp.core.widgets.AppTabLayout;
import com.meldalio.oneapp.core.widgets.AppToolbar;

import java.util.List;

import app.core.R;

/**
 * A toolbar with a tab strip (id tabLayout) under its title: the tabs of a pager, or placeholder
 * tabs while the pager's pages load.
 */
public class TabLayoutToolbar extends AppToolbar {

    private final AppTabLayout tabLayout;

    public TabLayoutToolbar(Context context) {
        this(context, null);
    }

    public TabLayoutToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new AppTabLayout(context);
        tabLayout.setId(R.id.tabLayout);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** One tab per page of the pager, titled by its adapter, kept in step with it. */
    public void setUpTabs(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    /** Tabs of these titles with no pager behind them. */
    public void setUpDummyTabs(List<String> titles) {
        tabLayout.removeAllTabs();
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }
}
