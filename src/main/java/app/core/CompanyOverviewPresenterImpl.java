/*
 * Presenter for the company overview screen. On create, refresh and retry it resets the view,
 * clearing content or showing loading, and asks the interactor to load. It then maps each received
 * overview onto the view's voice, data and spending rows. Details clicks go to the router.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.companyoverview.CompanyOverview;

public final class CompanyOverviewPresenterImpl extends BasePresenter<CompanyOverviewContract.CompanyOverviewView, CompanyOverviewContract.CompanyOverviewRouter, CompanyOverviewContract.CompanyOverviewInteractor> implements CompanyOverviewContract.CompanyOverviewPresenter {
    public CompanyOverviewPresenterImpl(CompanyOverviewContract.CompanyOverviewView view, CompanyOverviewContract.CompanyOverviewRouter router,
                                        CompanyOverviewContract.CompanyOverviewInteractor interactor) {
        super(view, router, interactor);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mView.clearContent();
        mInteractor.init();
    }

    @Override
    public final void showOverview(CompanyOverview overview) {
        // show becomes true once any present usage block reports more than zero users. For
        // example, voice with 0 users and data with 3 users gives true, so the empty state is
        // skipped.
        boolean show = false;
        // resetUsage runs before any setter, so each overview starts from the view's reset state.
        mView.resetUsage();

        if(overview.getVoiceUsage() != null) {
            show = overview.getVoiceUsage().getUsers() > 0;

            mView.setVoiceUsage(overview.getVoiceUsage().getUsers(),overview.getVoiceUsage().getThresholdPercentage());
        }

        if(overview.getDataUsage() != null) {
            show = overview.getDataUsage().getUsers() > 0 || show;
            mView.setDataUsage(overview.getDataUsage().getUsers(),overview.getDataUsage().getThresholdPercentage());
        }

        if(overview.getSpendingUsage() != null) {
            show = overview.getSpendingUsage().getUsers() > 0 || show;

            mView.setSpending(overview.getSpendingUsage().getUsers());
        }

        // The empty state appears when all three blocks are null or none has users. The setters
        // for blocks with zero users have still run before this point.
        if(!show) {
            mView.showEmptyState();
        }
    }

    @Override
    public final void onRetry() {
        mView.showLoading();
        mInteractor.init();
    }

    @Override
    public final void onRefresh() {
        mView.clearContent();
        mInteractor.init();
    }

    @Override
    public final String getTitle() {
        return mView.getTitleText();
    }

    @Override
    public final void onDetailsClicked() {
        mView.getTitleText();
        mRouter.navigateToDetails();
    }
}
