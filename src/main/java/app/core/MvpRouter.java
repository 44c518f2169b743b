package app.core;

/**
 * Navigation side of an MVP screen.
 */
public interface MvpRouter {

    void openUrl(String url);

    void startExternalEmailActivity(String[] emails);

    void startExternalDialingActivity(String phoneNumber);
}
