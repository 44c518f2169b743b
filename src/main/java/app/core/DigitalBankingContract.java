package app.core;

/**
 * The digital banking screen: it tells whether the bank's app is on the device and opens it.
 */
public interface DigitalBankingContract {

    interface View extends MvpView<Presenter> {

        TrackingScreens.LoyaltyScreen getScreen();

        CharSequence getTitle(LanguageService languageService);

        void showLoading();

        void hideLoading();

        void onDataLoaded();

        boolean isDeepLink();

        void setDescription(boolean isAppInstalled);

        void setAppButtonHidden(boolean isHidden);
    }

    interface Presenter extends MvpPresenter {

        /** The app button: opens the bank's app, or its store page when it is not installed. */
        void trigger();
    }
}
