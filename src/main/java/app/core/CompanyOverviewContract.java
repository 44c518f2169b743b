/*
 * Declares the view, presenter, interactor and router contracts of the company overview screen.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.companyoverview.CompanyOverview;

public final class CompanyOverviewContract {

    /**
     * Voice and data rows take a user count and a threshold percentage, while spending takes only
     * a user count. The presenter calls resetUsage before applying each new overview.
     */
    public interface CompanyOverviewView extends MvpView<CompanyOverviewPresenter>, ErrorContract {
        void setDataUsage(int users,int thresholdPercentage);
        void clearContent();
        void setVoiceUsage(int users,int thresholdPercentage);
        void setSpending(int users);
        void resetUsage();
        void showLoading();
        void showEmptyState();

        String getTitleText();
    }

    public interface CompanyOverviewPresenter extends MvpPresenter {
        void showOverview(CompanyOverview overview);

        void onDetailsClicked();
        void onRetry();
        void onRefresh();

        String getTitle();
    }

    public interface CompanyOverviewInteractor extends BaseInteractor<CompanyOverviewPresenter> {}

    public interface CompanyOverviewRouter extends MvpRouter {
        void navigateToDetails();
    }
}
