/*
 * A presenter for the service list that has no router, no interactor and no members of its own.
 */
package app.core

class ServiceListPresenterImpl (view: ServiceListContract.ServiceListView?) :
        BasePresenter<ServiceListContract.ServiceListView, MvpRouter, BaseInteractor<ServiceListPresenter>>
        (view, null, null),
        ServiceListPresenter {


}
