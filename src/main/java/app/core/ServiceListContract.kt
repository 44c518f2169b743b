/*
 * A contract holding only the view role of the service list screen.
 */
package app.core

class ServiceListContract {

    interface ServiceListView : MvpView<ServiceListPresenter>
}
