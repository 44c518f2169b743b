package app.core;

import java.util.List;

/**
 * The registration method selector: the ways to register (a PIN by SMS or by e-mail), each leading
 * to its PIN request; a purchase entry shows when the settings offer one.
 */
public interface RegistrationMethodSelectorContract {

    interface View extends MvpView<Presenter> {
        void showRegistrationMethods(List<RegistrationMethod> registrationMethods);

        void showPurchaseContainer();
    }

    interface Presenter extends MvpPresenter {
        void selectMethod(RegistrationMethod method);

        void purchase();
    }

    interface Navigator extends MvpRouter {
        void openRequestPin(RequestPinTypes.PinChannel channel);
    }

    interface Interactor extends BaseInteractor<Presenter> {
        List<RegistrationMethod> getRegistrationMethods(com.meldalio.oneapp.authinterface.cms.IAuthSettings authSettings);
    }
}
