package app.core;

/**
 * What the rows of the home router's dashboard ask of it.
 */
public interface DashboardActions {

    interface ItemListener {
        /** Sets up (connects) a router. */
        void connectGateway();

        /** Opens help and support. */
        void openHelp();
    }
}
