/*
 * Declares the MVP contracts for the profile service list. The presenter owns a
 * ServiceListViewModel, the view binds and unbinds it, and the interactor supplies a services
 * count stream.
 */
package app.core;

import io.reactivex.Observable;

public final class ProfileServiceListContract {
    /**
     * A Presenter for a list of Service items.
     */
    public interface ServiceListPresenter extends MvpPresenter {
        ServiceListViewModel getViewModel();
    }

    public interface ServiceListView extends MvpView<ServiceListPresenter> {

        void bindViewModel(ServiceListViewModel viewModel);

        void unbindViewModel();
    }

    public interface ServiceListInteractor extends BaseInteractor<ServiceListPresenter> {

        Observable<Integer> getServicesCount();

    }

    public interface ServiceListRouter extends MvpRouter {

    }
}
