/*
 * Field injection for ChangePasswordFragment: injectBuilder stores the given ServiceNavigator in
 * the fragment's mBuilder.
 */
package app.core;

import com.meldalio.oneapp.service.components.changepassword.ChangePasswordFragment;

public final class ChangePasswordFragmentInjector implements MembersInjector<ChangePasswordFragment> {
    public static void injectBuilder(ChangePasswordFragment changePasswordFragment, ServiceNavigator serviceNavigator) {
        changePasswordFragment.mBuilder = serviceNavigator;
    }
}
