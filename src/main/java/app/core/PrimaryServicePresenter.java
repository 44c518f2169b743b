/*
 * Drives the dashboard's service card. loadData shows loading and asks the model for the profile.
 * On the given scheduler it then gives the view either a card built by the view factory or an
 * error state. The shown flag tells each view call whether content was displayed before, so the
 * first result and later refreshes can be presented apart. All subscriptions, the lifecycle one
 * included, are cleared once the lifecycle emits DESTROY.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * The dashboard's service card: loads the profile and shows its services, or the error with its
 * retry; stops loading when the hosting screen is destroyed.
 */
public class PrimaryServicePresenter implements PrimaryServiceContract.Presenter {

    private final PrimaryServiceContract.View view;
    private final PrimaryServiceModel model;
    private final PrimaryServiceViewFactory viewFactory;
    private final Scheduler scheduler;
    private final Consumer<Throwable> errorHandler;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Passed to the factory so the card's rows bind to the same lifecycle; null until
     * bindToLifecycle gives one.
     */
    private Observable<LifecycleEvent> lifecycle;
    private boolean shown;

    public PrimaryServicePresenter(PrimaryServiceContract.View view, PrimaryServiceModel model,
                                   PrimaryServiceViewFactory viewFactory, Scheduler scheduler,
                                   Consumer<Throwable> errorHandler) {
        this.view = view;
        this.model = model;
        this.viewFactory = viewFactory;
        this.scheduler = scheduler;
        this.errorHandler = errorHandler;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            disposables.add(lifecycle.filter(event -> event == LifecycleEvent.DESTROY)
                    .subscribe(event -> disposables.clear(), Logger::error));
        }
    }

    @Override
    public void loadData(PrimaryServiceData.Params params) {
        view.showLoading(shown);
        disposables.add(model.load(params)
                .observeOn(scheduler)
                .subscribe(profile -> {
                    view.showData(shown, viewFactory.create(profile, lifecycle));
                    // Set after the first result, success or error, so the next loadData passes
                    // true to showLoading and the view.
                    shown = true;
                }, error -> {
                    errorHandler.accept(error);
                    view.showError(shown);
                    shown = true;
                }));
    }

    @Override
    public void onRetry() {
        loadData(new PrimaryServiceData.Params(true));
    }
}
