/*
 * Groups the MVP interfaces for a banner screen: a view that shows and hides progress, an
 * interactor that performs a campaign action, a presenter that handles clicks, completion and
 * errors, and a router that navigates back.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.Banner;

public final class BannerContract {
    public interface View2<P extends Presenter> extends MvpView<P> {
        void showProgress();

        void hideProgress();
    }

    public interface Interactor<P extends Presenter> extends BaseInteractor<P> {
        void performCampaignAction(Banner banner, String serviceProductId);
    }

    public interface Presenter extends MvpPresenter {
        void showError(Throwable throwable);

        RxTransformer getErrorTransformer();

        void onCampaignCompleted();

        void onBannerClick(Banner banner);
    }

    public interface Router extends MvpRouter {
        void navigateBack();
    }
}
