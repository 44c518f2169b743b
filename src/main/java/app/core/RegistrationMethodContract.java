/*
 * Declares the interfaces of the registration method selector. The router opens email or SMS
 * registration, the view shows progress or one method, and a Screen and Presenter pair serves a
 * selector shown inside a host screen.
 */
package app.core;

import java.util.List;

public final class RegistrationMethodContract {

    /**
     * Typed as an MvpView over RegistrationMethodView, with loading and the loaded-list callback
     * declared on it.
     */
    public interface RegistrationMethodInteractor extends MvpView<RegistrationMethodView> {
        void loadMethods();

        void onMethodsLoaded(List<RegistrationMethod> list);
    }

    public interface RegistrationMethodPresenter extends BaseInteractor<RegistrationMethodView> {
    }

    public interface RegistrationMethodRouter extends MvpRouter {
        void openEmailRegistration();

        void openSmsRegistration();
    }

    public interface RegistrationMethodView extends MvpPresenter {
        void showProgress();

        void showRegistrationMethod(RegistrationMethod registrationMethod);
    }

    /** The selector shown as a step of a host screen. */
    public interface Screen extends MvpView<Presenter> {
        CharSequence getTitle();

        /** Shows the purchase entry. */
        void loadMethods();

        void onMethodsLoaded(List<RegistrationMethod> registrationMethods);

        android.view.View getIllustrationView();
    }

    public interface Presenter extends MvpPresenter {
        void onMethodSelected(RegistrationMethod method);

        void onPurchaseClicked();
    }
}
