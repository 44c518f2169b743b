/*
 * Member-injection helpers for SetUpProfileFragment: each static method writes one dependency, the
 * service builder or the alert manager, directly into the given fragment's field.
 */
package app.core;

import com.meldalio.oneapp.service.components.setupprofile.SetUpProfileFragment;

public final class SetUpProfileFragmentInjector implements MembersInjector<SetUpProfileFragment> {
    public static void injectServiceBuilder(SetUpProfileFragment setUpProfileFragment, ServiceBuilder serviceBuilder) {
        setUpProfileFragment.serviceBuilder = serviceBuilder;
    }

    public static void injectAlertManager(SetUpProfileFragment setUpProfileFragment, AlertManager alertManager) {
        setUpProfileFragment.mAlertManager = alertManager;
    }
}
