package app.core;

/**
 * Groups the view, navigator and presenter contracts for screens with primary and secondary
 * actions.
 */
public final class ActionContracts {

    public interface ActionScreenView<P extends ActionView> extends MvpView<P> {

    }

    public interface ActionNavigator extends MvpRouter {
        /**
         * Navigate to the next screen
         */
        void navigateNext();
    }

    public interface ActionView extends MvpPresenter {

        /**
         * Invoked when actionButton is clicked
         */
        void onPrimaryAction();

        /**
         * Invoked when the secondary action button is clicked.
         */
        void onSecondaryAction();
    }
}
