/*
 * Success callback of the campaign-action chain; when it runs, it reads the interactor's current
 * presenter and reports that the campaign completed.
 */
package app.core;

import io.reactivex.functions.Action;

final class CampaignCompletedAction implements Action {
    private final BaseBannerInteractor interactor;

    public CampaignCompletedAction(final BaseBannerInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        ((BannerContract.Presenter) this.interactor.mPresenter).onCampaignCompleted();
    }
}
