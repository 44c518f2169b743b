/*
 * Keeps each LoginMethod constant whose name the sign-in settings enable.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The login methods that the sign-in settings turn on, in the order of the selector.
 */
public final class LoginMethodSelectorInteractor extends AbstractInteractor<LoginMethodSelectorContract.Presenter>
        implements LoginMethodSelectorContract.Interactor {

    private final IAuthSettingsProvider loginMethodSource;

    public LoginMethodSelectorInteractor(IAuthSettingsProvider loginMethodSource) {
        this.loginMethodSource = loginMethodSource;
    }

    @Override
    public List<LoginMethod> getLoginMethods() {
        List<LoginMethod> methods = new ArrayList<>();
        // values() runs in declaration order, so the list is always username and password, SMS,
        // e-mail, Facebook, minus the disabled ones; with none enabled it is empty.
        for (LoginMethod method : LoginMethod.values()) {
            if (loginMethodSource.getAuthSettings().isLoginMethodEnabled(method.name())) {
                methods.add(method);
            }
        }
        return methods;
    }
}
