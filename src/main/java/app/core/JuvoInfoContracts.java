/*
 * Groups the three contracts for an info link: the view toggles the link's visibility, the
 * presenter handles a request, and the router opens a URL.
 */
package app.core;

public final class JuvoInfoContracts {
    public interface JuvoInfoPresenter extends MvpPresenter {
        void onInfoRequested();
    }

    public interface JuvoInfoRouter extends MvpRouter {
        void openInfoUrl(String url);
    }

    public interface JuvoInfoView extends MvpView<JuvoInfoPresenter> {
        void setInfoLinkVisible(boolean visible);
    }
}
