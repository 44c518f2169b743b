/*
 * Presenter for the services input screen: on creation it fills in the error and hint texts, and
 * the next action opens settings through the router.
 */
package app.core;

public final class ServicesPresenter extends AbstractInputPresenter<BannerContracts.ServicesPresenterContract, BannerContracts.ServicesView, BaseInteractor<?>> implements ServicesInputPresenter {

    protected final LanguageService languageService;

    public ServicesPresenter(BannerContracts.ServicesPresenterContract servicesPresenterContract, BannerContracts.ServicesView servicesView, LanguageService languageService) {
        super(servicesPresenterContract, servicesView);
        this.languageService = languageService;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // A null response shows the localized eligibility error; otherwise the response's own text
        // is used as the error.
        MagentaUpgradeResponse upgradeResponse = mView.getUpgradeResponse();
        mView.setError(upgradeResponse == null ? languageService.getString(R.string.services_eligibility_error) : upgradeResponse.getText());
        mView.setHint(languageService.getString(R.string.services_eligibility_hint));
    }

    @Override
    public final void onNextClicked() {
        // mRouter is a ServicesView; in SettingsNavigationView, for example, this starts the home
        // builder's intent.
        mRouter.openSettings();
    }
}
