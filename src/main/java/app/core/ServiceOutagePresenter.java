/*
 * Shows a service outage message and button text, and opens the details screen when the user
 * continues. onCreate fills the outage template from the view's subtitle and title. Next then
 * routes to details through the router.
 */
package app.core;

import app.core.ServiceScreenResourceIds.StringIds;

public final class ServiceOutagePresenter extends AbstractInputPresenter<ServiceOutageContract.ServiceOutageView, ServiceOutageContract.ServiceOutageRouter, BaseInteractor<?>> implements ServiceOutageScreen {

    protected final LanguageService resourceProvider;

    /**
     * @param view The View associated to this presenter
     * @see AbstractInputPresenter#AbstractInputPresenter(InputView, ScreenRouter)
     */
    public ServiceOutagePresenter(ServiceOutageContract.ServiceOutageView view, ServiceOutageContract.ServiceOutageRouter router, LanguageService resourceProvider) {
        super(view, router);
        this.resourceProvider = resourceProvider;
    }


    /**
     * @see AbstractInputPresenter#onCreate()
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // The subtitle is passed before the title, so the template's first argument is the
        // subtitle.
        mView.setError(resourceProvider.getString(StringIds.SERVICE_OUTAGE_MESSAGE, mView.getSubtitle(), mView.getTitle()));

        this.mView.setHint(resourceProvider.getString(StringIds.SERVICE_OUTAGE_BUTTON));
    }

    /**
     * @see InputContracts.InputPresenter#onNextClicked()
     */
    @Override
    public final void onNextClicked() {
        // Only Next is overridden here; the back action is left to AbstractInputPresenter.
        this.mRouter.onOpenDetails();
    }
}
