/*
 * Presenter for the support landing screen. On create it fills the view's texts from the language
 * service, and the next action hands off to the router.
 */
package app.core;

public final class SupportPresenter extends AbstractInputPresenter<SupportContracts.SupportPresenterContract,SupportContracts.SupportRouter, BaseInteractor<?>> implements SupportLandingView {

    protected final LanguageService languageService;

    public SupportPresenter(SupportContracts.SupportPresenterContract view, SupportContracts.SupportRouter router, LanguageService languageService) {
        super(view, router);
        this.languageService = languageService;
    }

    @Override
    public final void onCreate() {
        // The base creation step runs before the labels are written to the view.
        super.onCreate();
        mView.setError(languageService.getString(ListConstants.Labels.TITLE));
        mView.setHint(languageService.getString(ListConstants.Labels.SUBTITLE));
    }

    @Override
    public final void onNextClicked() {
        // Navigation is left entirely to the router, which for HelpIntentLauncher starts the help
        // intent.
        mRouter.navigate();
    }
}
