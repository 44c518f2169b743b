package app.core;

/**
 * Contract of the global maintenance screen: the description, and a refresh.
 */
public final class GlobalMaintenanceContract {

    private GlobalMaintenanceContract() {
    }

    public interface Presenter extends AppBlockPresenter {

        void refresh();
    }

    public interface View extends AppBlockContract.View<Presenter> {
    }
}
