/*
 * Hosts a tabbed pager of summary pages, a progress bar, and the enabled or disabled handling for
 * both. On construction the widget injects its dependencies and registers itself with the shared
 * SeamlessConnectivityBuilder. When setupPages is called, it fills a new SummaryPagerAdapter with
 * the presenter's fragments and titles and attaches it to the pager and the tab layout. setLoading
 * switches between the content and the progress bar. updateView pushes the enabled flag to the
 * pager, the tabs and every SCSummaryFragment page.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.managescsummarywidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.meldalio.oneapp.seamlessconnectivity.components.basewidget.BaseWidget;
import com.meldalio.oneapp.seamlessconnectivity.components.managescsummarywidget.scsummary.SCSummaryFragment;

import java.util.List;

import app.core.SeamlessConnectivityInjector;
import com.meldalio.oneapp.core.base.BaseFragment;
import app.core.R;
import app.core.ServiceLocator;
import app.core.LanguageService;
import app.core.PagingViewPager;
import app.core.ScreenContract;
import app.core.SeamlessConnectivityBuilder;
import app.core.SummaryContract;
import app.core.SummaryPagerAdapter;
import app.core.ViewLifecycle;
import io.reactivex.annotations.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.FragmentActivity;
import app.core.Logger;

public class ManageSCSummaryWidget extends BaseWidget<SummaryContract.SummaryView> implements SummaryContract.SummaryPresenter, ViewLifecycle, ScreenContract {
    @NonNull
    public LanguageService mLanguageService;
    @NonNull
    public SeamlessConnectivityBuilder mSeamlessConnectivityBuilder;
    @BindView(R.id.content_container)
    ViewGroup mContentContainer;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    private SummaryPagerAdapter pagerAdapter;

    public ManageSCSummaryWidget(Context context) {
        super(context);
        // super.initView runs BaseWidget's version, so the overridden initView below is not called
        // here, and the constructor repeats its injection and registration itself.
        super.initView(context);
        ((SeamlessConnectivityInjector) ServiceLocator.getComponent()).inject(this);
        // The builder is a dependency shared through injection, and registering hands it a
        // reference to this widget.
        this.mSeamlessConnectivityBuilder.register(this);
        Logger.log("%s: ManageSCSummaryWidget init", "Seamless Connectivity ");
    }

    @Override
    public final int getLayoutId() {
        return 2131493592;
    }

    @Override
    public final void initView(Context context) {
        super.initView(context);
        ((SeamlessConnectivityInjector) ServiceLocator.getComponent()).inject(this);
        this.mSeamlessConnectivityBuilder.register(this);
    }

    @Override
    public void setupPages() {
        List<BaseFragment> fragments = this.presenter.getFragments();
        List<CharSequence> titles = this.presenter.getTitles();
        // The view context is cast to FragmentActivity to reach its fragment manager. Any other context
        // type throws ClassCastException.
        this.pagerAdapter = new SummaryPagerAdapter(((FragmentActivity) getViewContext()).getSupportFragmentManager());
        this.pagerAdapter.fragments.clear();
        this.pagerAdapter.fragments.addAll(fragments);
        this.pagerAdapter.titles.addAll(titles);
        this.mViewPager.setAdapter(this.pagerAdapter);
        // The tab layout builds its tabs from the adapter's page titles, so the titles must be
        // added before this call.
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        // Tabs are only shown when there is more than one page
        this.mTabLayout.setVisibility(fragments.size() <= 1 ? View.GONE : View.VISIBLE);
        // A limit equal to the page count keeps every page's fragment retained when it is
        // off-screen. For example, with two pages the limit is 2.
        this.mViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public final void setLoading(boolean loading) {
        // Exactly one of the content container and the progress bar is visible at any time.
        this.mContentContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
        this.mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void updateView(boolean enabled) {
        Logger.log("%s: ManageSCSummaryWidget updateView %s", "Seamless Connectivity ", Boolean.valueOf(enabled));
        super.updateView(enabled);
        // The instanceof test also rules out null. The pager jumps back to the first page, and
        // swiping follows the enabled flag.
        if (this.mViewPager != null && (this.mViewPager instanceof PagingViewPager)) {
            Logger.log("%s: ManageSCSummaryWidget updateView mViewPager", "Seamless Connectivity ");
            this.mViewPager.setCurrentItem(0);
            ((PagingViewPager) this.mViewPager).setPagingEnabled(enabled);
        }
        if (this.mTabLayout != null) {
            Logger.log("%s: ManageSCSummaryWidget updateView mTabLayout", "Seamless Connectivity ");
            // The TabLayout's first child is taken to be the LinearLayout strip that holds the tab
            // views. Making each tab non-clickable blocks tab taps while the widget is disabled.
            LinearLayout tabStrip = (LinearLayout) this.mTabLayout.getChildAt(0);
            tabStrip.setEnabled(enabled);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setClickable(enabled);
            }
            this.mTabLayout.setEnabled(enabled);
            // Indicator and tab text colors reflect the enabled state
            if (enabled) {
                // The getResources() results are thrown away, and the colors are literal ints.
                // When enabled, the indicator and the selected text share one color.
                getResources();
                this.mTabLayout.setSelectedTabIndicatorColor(-1965964);
                getResources();
                getResources();
                this.mTabLayout.setTabTextColors(-12826774, -1965964);
            } else {
                getResources();
                // When disabled, the indicator and both text states use the unselected text color,
                // so no tab looks selected.
                this.mTabLayout.setSelectedTabIndicatorColor(-12826774);
                getResources();
                getResources();
                this.mTabLayout.setTabTextColors(-12826774, -12826774);
            }
        }
        SummaryPagerAdapter summaryPagerAdapter = this.pagerAdapter;
        // The adapter is null until setupPages has run, and in that case no page is updated.
        if (summaryPagerAdapter != null) {
            Logger.log("%s: ManageSCSummaryWidget updateView mAdapter %s", "Seamless Connectivity ", Integer.valueOf(summaryPagerAdapter.getCount()));
            for (int i2 = 0; i2 < this.pagerAdapter.getCount(); i2++) {
                Fragment fragment = this.pagerAdapter.getFragment(i2);
                // Only SCSummaryFragment pages receive the flag, and any other fragment type is
                // skipped.
                if (fragment instanceof SCSummaryFragment) {
                    ((SCSummaryFragment) fragment).updateView(enabled);
                }
            }
        }
    }
}
