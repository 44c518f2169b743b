/*
 * Interactor for the services tabs that adds nothing to the abstract base.
 */
package app.core;

import app.core.ServiceTabsContract.ServiceTabsInteractor;
import app.core.ServiceTabsContract.ServiceTabsPresenter;

public final class ServiceTabsInteractorImpl extends AbstractInteractor<ServiceTabsPresenter> implements ServiceTabsInteractor {
}
