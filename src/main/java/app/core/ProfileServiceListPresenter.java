/*
 * Presenter for the profile service list. It binds its single view model to the view only when the
 * first services count is above zero, then starts the interactor. On destroy it unbinds the view.
 */
package app.core;


public final class ProfileServiceListPresenter extends BasePresenter<ProfileServiceListContract.ServiceListView, ProfileServiceListContract.ServiceListRouter, ProfileServiceListContract.ServiceListInteractor> implements ProfileServiceListContract.ServiceListPresenter {
    /**
     * Created with the presenter, so the interactor's init can read it through getViewModel and
     * attach its stream.
     */
    protected ServiceListViewModel viewModel = new ServiceListViewModel(new ServiceListViewModel.ServiceListLoadState());

    public ProfileServiceListPresenter(ProfileServiceListContract.ServiceListView view, ProfileServiceListContract.ServiceListInteractor interactor, ProfileServiceListContract.ServiceListRouter router) {
        super(view, router, interactor);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // only the first services count is taken
        mInteractor.getServicesCount().take(1L).subscribe(new ServiceListCountConsumer(this));
        mInteractor.init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mView.unbindViewModel();
    }

    @Override
    public final ServiceListViewModel getViewModel() {
        return viewModel;
    }
}
