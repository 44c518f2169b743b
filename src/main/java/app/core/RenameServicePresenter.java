/*
 * Drives the full-screen service rename. onCreate wires the submit button, shows loading and asks
 * the repository for the service by the view's id; that lookup also records the profile holding
 * the service. The loaded service's label, or its name when it has no label, becomes the current
 * name. A load error goes to the error handler and closes the screen. Submit trims the input,
 * refuses an empty name and sends the rename on the given schedulers. Success tracks an event and
 * finishes, while failure restores the button and cancel and shows a failure text. The rename uses
 * the profile id that the earlier load set in the repository.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.Collections;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

/**
 * Shows the service's current name; the submit button stores the new one and closes the screen,
 * a refused or empty name is told on the input.
 */
public class RenameServicePresenter extends BasePresenter<RenameServiceContract.View, RenameContract.RenameRouter, Object>
        implements RenameServiceContract.Presenter {

    private final RenameServiceRepository repository;
    private final Scheduler scheduler;
    private final Scheduler mainThread;
    private final AnalyticsTracker analytics;
    /**
     * Receives every load and rename error; after a load error the screen is also closed.
     */
    private final Consumer<Throwable> errorHandler;

    public RenameServicePresenter(RenameServiceContract.View view, RenameServiceRepository repository,
            RenameContract.RenameRouter router, Scheduler scheduler, Scheduler mainThread,
            IServiceCmsSettings settings, AnalyticsTracker analytics, Consumer<Throwable> errorHandler) {
        // No interactor is passed; the repository field does the data work instead.
        super(view, router, null);
        this.repository = repository;
        this.scheduler = scheduler;
        this.mainThread = mainThread;
        this.analytics = analytics;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setServiceCategory(mView.getServiceCategory());
        mView.getSubmitButton().setOnClickListener(v -> submit());
        mView.showLoading();
        mCompositeDisposable.add(repository.getService(mView.getServiceId())
                .subscribeOn(scheduler)
                .observeOn(mainThread)
                .subscribe(this::showService, error -> {
                    errorHandler.accept(error);
                    mView.finish();
                }));
    }

    private void showService(ManageableAsset service) {
        // A category the view was opened with wins; the service's own category is used only when
        // the view had none.
        if (mView.getServiceCategory() == null) {
            mView.setServiceCategory(service.getCategory());
        }
        mView.hideLoading();
        mView.setCurrentName(service.getLabel() != null ? service.getLabel() : service.getName());
    }

    private void submit() {
        String name = String.valueOf(mView.getNewNameInput().getText()).trim();
        // The previous error is cleared before the check, so an old failure text does not stay
        // next to a new attempt.
        mView.getNewNameInput().setError(null);
        if (name.isEmpty()) {
            mView.getNewNameInput().setError(repository.getText(R.string.service__manage_service__rename_service__empty_name));
            return;
        }
        mView.getSubmitButton().setLoading(true);
        // Cancel is locked along with the button, so the screen cannot be left while the rename
        // runs; failure restores both.
        mView.setCancelEnabled(false);
        mCompositeDisposable.add(repository.rename(mView.getServiceId(), name)
                .subscribeOn(scheduler)
                .observeOn(mainThread)
                .subscribe(() -> {
                    // The event is tagged with the view's source name as the screen and its
                    // category name, both read at the moment of success.
                    analytics.trackEvent(mView.getSourceName(), "Rename service", Collections.singletonMap("category", mView.getCategoryName()));
                    mView.finish();
                }, error -> {
                    mView.getSubmitButton().setLoading(false);
                    mView.setCancelEnabled(true);
                    mView.getNewNameInput().setError(repository.getText(R.string.service__manage_service__rename_service__failed));
                    errorHandler.accept(error);
                }));
    }

    @Override
    public void onCancel() {
        mView.finish();
    }
}
