/*
 * Presents the step that requests a PIN for call-list access and then hands off to the next
 * screen. submitPin builds a new Pin for the call-list context and the service's name, and sends
 * it through the interactor. onPinReceived starts SMS listening and navigates to the route the
 * router builds from the returned Pin and the service.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import com.meldalio.oneapp.core.data.entity.Pin;

public final class CallListPinPresenter extends BasePresenter<CallListPinContract.View, CallListPinContract.Router, CallListPinContract.Interactor> implements CallListPinContract.Presenter {
    protected ApiClientFactory errorHandler;
    protected ProfileService stringResolver;

    public CallListPinPresenter(CallListPinContract.View view, CallListPinContract.Router router, CallListPinContract.Interactor interactor, ApiClientFactory apiClientFactory, ProfileService profileService) {
        super(view, router, interactor);
        this.errorHandler = apiClientFactory;
        this.stringResolver = profileService;
    }

    @Override // app.core.CallListPinContract.Presenter
    public final void submitPin() {
        // Loading is set false before the request and back to true in onPinReceived or
        // showLoading.
        this.mView.showLoading(false);
        Pin pin = new Pin(Pin.Context.CALL_LIST, Pin.ServiceType.PHONE_NUMBER, this.mView.getService().getName());
        this.mInteractor.submitPin(pin);
    }

    @Override // app.core.CallListPinContract.Presenter
    public final NetworkErrorComposer<Pin> observePin() {
        NetworkErrorComposerFactory.prepare();
        return NetworkErrorComposerFactory.create(this.mView.getViewContext(), null, Schedulers.io(), null, true);
    }

    @Override // app.core.CallListPinContract.Presenter
    public final void onPinReceived(Pin pin) {
        this.mView.showLoading(true);
        SmsRetrieverHelper.startSmsListening(this.mView.getViewContext(), this.errorHandler.getSmsListenerConfig());
        // The route comes from the Pin passed in, not one held by this presenter.
        this.mView.navigate(this.mRouter.createRoute(pin, this.mView.getService()));
    }

    @Override // app.core.CallListPinContract.Presenter
    public final void showLoading() {
        this.mView.showLoading(true);
    }

    @Override // app.core.CallListPinContract.Presenter
    public final String translate(String str) {
        return this.stringResolver.resolveLabel(str);
    }
}
