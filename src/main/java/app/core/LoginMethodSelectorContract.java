package app.core;

import java.util.List;

/**
 * The login method selector: lists the ways to log in; each opens its login, Facebook through the
 * Facebook SDK. A purchase entry shows when the settings offer one.
 */
public interface LoginMethodSelectorContract {

    interface View extends MvpView<Presenter> {
        void setLoginMethods(List<LoginMethod> methods);

        boolean isAutoLogin();

        boolean isDiscoverServices();

        void setSelectMethodsHeader(CharSequence label);

        boolean isAddNewServiceWithReturnFlow();

        void showPurchaseContainer();
    }

    interface Presenter extends MvpPresenter {
        void onLoginMethodClicked(LoginMethod method);

        void onPurchaseClicked();

        void onFacebookLogin();

        void onFacebookLoginError();
    }

    interface Router extends MvpRouter {
        void openLogin(LoginMethod method, boolean autoLogin, boolean discoverServices, boolean returnFlow);

        void openFacebookLogin();

        void openSocialLoginConfirmation();

        void showError(CharSequence message);
    }

    interface Interactor extends BaseInteractor<Presenter> {
        List<LoginMethod> getLoginMethods();
    }
}
