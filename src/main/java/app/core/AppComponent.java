package app.core;

import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.core.utils.referrer.ReferrerReceiver;

/**
 * What the app component injects in the app's receivers when the system creates them, and in the
 * login screen.
 */
public interface AppComponent {

    void inject(ReferrerReceiver receiver);

    void inject(LoginActivity activity);

    void inject(com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentActivity activity);

    void inject(com.meldalio.oneapp.service.components.profilevalidate.ProfileValidateActivity activity);

    void inject(com.meldalio.oneapp.service.components.pukcoderetrieval.PukCodeRetrievalActivity activity);

    void inject(com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceActivity activity);

    void inject(com.meldalio.oneapp.billing.components.subscriptionbillswidget.elements.BillItemView billItemView);
}
