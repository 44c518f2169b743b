package app.core;

public final class CmsStatusContracts {

    public interface CmsStatusView extends RetryableContracts.ContractPresenter {
        void retry();
    }

    /**
     * setEnabled lets the presenter gate the whole view on several flags.
     */
    public interface CmsStatusViewProvider extends RetryableContracts.ContractView<CmsStatusView> {
        void setEnabled(boolean z);
    }

    public interface CmsStatusNavigator extends MvpRouter {
        void openCmsSettings();
    }
}
