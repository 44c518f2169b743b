package app.core;

/**
 * Contract of the screens that block the app.
 */
public final class AppBlockContract {

    private AppBlockContract() {
    }

    public interface View<P extends AppBlockPresenter> extends MvpView<P> {

        /**
         * @return the description the screen was opened with
         */
        String getDescription();

        void setDescription(String description);
    }
}
