/*
 * Hosts a screen that lists cards in a RecyclerView and requests more history as the user nears
 * the end. onCreate sets the layout manager, divider decoration and an endless-scroll listener.
 * initPresenter injects the presenter, and the presenter hands back an adapter through showCards,
 * which also installs the item animator. The service details come from the launching intent's
 * extra, and getServiceId derives from them.
 */
package com.meldalio.oneapp.service.components.juvostatusandhistory;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.service.data.entities.service.details.JuvoStatusContainer;

import app.core.BillItemDecoration;
import app.core.CardPagerAdapter;
import app.core.DurationItemAnimator;
import app.core.EndlessScrollListener;
import app.core.JuvoStatusContracts;
import app.core.ResourceIds;
import app.core.ScreenVisitor;
import app.core.ServiceBuilder;
import app.core.ServiceLocator;
import app.core.IServiceBuilder;

import javax.inject.Inject;

public class JuvoStatusAndHistoryActivity extends BaseActivity<JuvoStatusContracts.StatusPresenter>
    implements JuvoStatusContracts.StatusView {

    /**
     * Used for all four item animations in milliseconds, the unit RecyclerView.ItemAnimator
     * durations take.
     */
    protected final int animDuration = 300;

    @Inject
    public IServiceBuilder mBuilder;

    @BindView
    RecyclerView mList;

    @Override
    public void setView() {
        setContentView(ResourceIds.AnalyticsScreen.JUVO_STATUS_AND_HISTORY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mList is read right after super.onCreate, so it must already be bound by then.
        super.onCreate(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getViewContext());
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new BillItemDecoration(getViewContext()));
        mList.setVisibility(View.VISIBLE);
        mList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public final void onLoadMore() {
                // Requests more only while no load is running and the history is not empty, so
                // repeated scroll events do not stack requests.
                if (!mPresenter.isLoading() && !mPresenter.isEmpty()) {
                    // Posting runs the refresh on a later pass of the view's message queue rather
                    // than inside the scroll callback.
                    mList.post(() -> mPresenter.refreshHistory());
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        ((ScreenVisitor) ServiceLocator.getComponent()).visitWidget(this);
        ((ServiceBuilder) mBuilder).inject((JuvoStatusContracts.StatusView) this);
    }

    @Override
    public final void showCards(CardPagerAdapter juvoStatusCardAdapter) {
        mList.setAdapter(juvoStatusCardAdapter);
        // Fallback for when no layout manager has been set yet.
        if (mList.getLayoutManager() == null) {
            mList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        }
        mList.setItemAnimator(new DurationItemAnimator());
        mList.getItemAnimator().setAddDuration(animDuration);
        mList.getItemAnimator().setRemoveDuration(animDuration);
        mList.getItemAnimator().setChangeDuration(animDuration);
        mList.getItemAnimator().setMoveDuration(animDuration);
        // The adapter receives the same animator instance, configured with the 300 ms durations.
        juvoStatusCardAdapter.setItemAnimator((DurationItemAnimator) mList.getItemAnimator());
    }

    @Override
    public final JuvoStatusContainer getServiceDetails() {
        // Returns null when the intent has no such extra, which getServiceId turns into an empty
        // id.
        return (JuvoStatusContainer) getIntent().getSerializableExtra("EXTRA_JUVO_STATUS");
    }

    @Override
    public final String getServiceId() {
        return getServiceDetails() == null ? "" : getServiceDetails().getId();
    }
}
