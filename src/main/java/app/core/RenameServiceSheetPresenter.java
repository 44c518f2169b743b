/*
 * Drives the bottom-sheet version of the service rename through the same repository as the full
 * screen. The first onStart wires the navigation and submit clicks, shows loading and loads the
 * service by id. The loaded service fills the input with its label or name and stores its plain
 * name for the reset button. Reset resets the view's length limit and puts a name back. Submit
 * checks the trimmed input and sends the rename; success tracks an event and completes the sheet.
 * A failed rename turns submit on again, shows a failure text and goes to the error handler, and a
 * failed load also finishes the sheet.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

import java.util.Collections;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

/**
 * The bottom-sheet rename of a service (RenameServiceContract.RenameView): fills the input with
 * the service's name, reset puts the service's own name back, submit stores the new one as the
 * service's label and closes the sheet; an empty or refused name is told on the input.
 */
public class RenameServiceSheetPresenter extends BasePresenter<RenameServiceContract.RenameView, Object, Object>
        implements RenameServiceContract.Presenter {

    private final RenameServiceRepository repository;
    private final Scheduler scheduler;
    private final Scheduler mainThread;
    private final AnalyticsTracker analytics;
    private final Consumer<Throwable> errorHandler;
    /**
     * Set on the first onStart, so a sheet that is started again neither wires its listeners twice
     * nor loads the service again.
     */
    private boolean loaded;

    public RenameServiceSheetPresenter(RenameServiceContract.RenameView view, RenameServiceRepository repository,
            Scheduler scheduler, Scheduler mainThread, AnalyticsTracker analytics, Consumer<Throwable> errorHandler) {
        // Built with the view alone, so no router or interactor is handed to the base; the
        // repository does the data work.
        super(view);
        this.repository = repository;
        this.scheduler = scheduler;
        this.mainThread = mainThread;
        this.analytics = analytics;
        this.errorHandler = errorHandler;
    }

    /** The sheet's views exist from its start on. */
    @Override
    public void onStart() {
        super.onStart();
        if (loaded) {
            return;
        }
        loaded = true;
        mView.setAssetData(mView.getAssetData());
        mView.setNavigationClickListener(v -> onCancel());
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
        if (mView.getAssetData() == null) {
            // A category given with the sheet wins; the service's own category fills in only when
            // none was set.
            mView.setAssetData(service.getCategory());
        }
        // The service's plain name, not its label, is kept as the reset value, so a custom label
        // can be undone back to that name.
        mView.setNewName(service.getName());
        mView.hideLoading();
        mView.setName(service.getLabel() != null ? service.getLabel() : service.getName());
    }

    private void submit() {
        String name = String.valueOf(mView.getNameInput().getText()).trim();
        // The old error is cleared first, so a stale failure text does not stay beside a new
        // attempt.
        mView.getNameInput().setError(null);
        if (name.isEmpty()) {
            mView.getNameInput().setError(repository.getText(R.string.service__manage_service__rename_service__empty_name));
            return;
        }
        // Only submit is turned off during the request; the navigation click stays active, so the
        // sheet can still be closed.
        mView.getSubmitButton().setEnabled(false);
        mCompositeDisposable.add(repository.rename(mView.getServiceId(), name)
                .subscribeOn(scheduler)
                .observeOn(mainThread)
                .subscribe(() -> {
                    // The event uses the sheet's source name as the screen and the subtitle (the
                    // category key) as the category.
                    analytics.trackEvent(mView.getName(), "Rename service", Collections.singletonMap("category", mView.getSubtitle()));
                    mView.completeRename();
                }, error -> {
                    mView.getSubmitButton().setEnabled(true);
                    mView.getNameInput().setError(repository.getText(R.string.service__manage_service__rename_service__failed));
                    errorHandler.accept(error);
                }));
    }

    @Override
    public void onResetClicked(String name) {
        mView.resetMaxLength();
        mView.setName(name);
    }

    @Override
    public void onCancel() {
        mView.finish();
    }
}
