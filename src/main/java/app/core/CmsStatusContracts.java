/*
 * Groups the status screen's interfaces: the presenter side offers retry, the view side an enabled
 * flag, and the router opens the settings screen.
 */
package app.core;

public final class CmsStatusContracts {

    public interface CmsStatusView extends MvpContract.ContractPresenter {
        void retry();
    }

    public interface CmsStatusViewProvider extends MvpContract.ContractView<CmsStatusView> {
        void setEnabled(boolean enabled);
    }

    public interface CmsStatusNavigator extends MvpRouter {
        void openCmsSettings();
    }
}
