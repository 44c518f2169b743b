/*
 * Connects the maintenance screen's view to a repository and keeps no state of its own. On
 * creation the view is handed back the description it already holds. A refresh is passed straight
 * on to the repository.
 */
package app.core;

/**
 * Shows the maintenance text; a refresh runs the app's start again.
 */
public final class GlobalMaintenancePresenter extends BasePresenter<GlobalMaintenanceContract.View, Void, Void>
        implements GlobalMaintenanceContract.Presenter {

    private final MaintenanceModel model;
    private final MaintenanceRepository repository;

    public GlobalMaintenancePresenter(GlobalMaintenanceContract.View view, MaintenanceModel model,
            MaintenanceRepository repository) {
        super(view);
        this.model = model;
        this.repository = repository;
    }

    @Override
    public void onCreate() {
        // The text comes from the view itself and goes back to it unchanged, so nothing here picks
        // or edits the description.
        mView.setDescription(mView.getDescription());
    }

    @Override
    public void refresh() {
        repository.restartStart();
    }
}
