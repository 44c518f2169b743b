/*
 * Filters the registration methods down to those the sign-in settings enable, for the selector
 * presenters.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The registration methods that the sign-in settings turn on.
 */
public final class RegistrationMethodInteractor extends AbstractInteractor<RegistrationMethodSelectorContract.Presenter>
        implements RegistrationMethodSelectorContract.Interactor {

    @Override
    public List<RegistrationMethod> getRegistrationMethods(IAuthSettings authSettings) {
        List<RegistrationMethod> methods = new ArrayList<>();
        // Walks the enum in declaration order and keeps a method when the settings enable its
        // name. The result therefore follows the enum's order and is empty when none are enabled.
        for (RegistrationMethod method : RegistrationMethod.values()) {
            if (authSettings.isLoginMethodEnabled(method.name())) {
                methods.add(method);
            }
        }
        return methods;
    }
}
