/*
 * Sets the service builder on an account manager info card widget by assigning its field directly,
 * so that field must be visible from this package.
 */
package app.core;

import com.meldalio.oneapp.service.components.AccountManagerInfoCard.AccountManagerInfoCardWidget;

public final class AccountManagerInfoCardWidget_MembersInjector implements MembersInjector<AccountManagerInfoCardWidget> {

    public static void injectServiceBuilder(AccountManagerInfoCardWidget accountManagerInfoCardWidget, IServiceBuilder serviceNavigator) {
        accountManagerInfoCardWidget.mServiceBuilder = serviceNavigator;
    }
}
