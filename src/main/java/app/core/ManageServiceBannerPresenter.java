/*
 * Presenter for the manage service banner, built on BaseBannerPresenter, whose constructor takes
 * view, router and interactor, so the arguments are reordered here.
 */
package app.core;

public final class ManageServiceBannerPresenter extends BaseBannerPresenter<ManageServiceContracts.View, ManageServiceContracts.Router, ManageServiceContracts.Interactor> implements ManageServiceContracts.Presenter {

    public ManageServiceBannerPresenter(ManageServiceContracts.View view, ManageServiceContracts.Interactor interactor, ManageServiceContracts.Router router) {
        super(view, router, interactor);
    }

    /**
     * Returns null without consulting the view.
     */
    @Override
    public final String getServiceProductId() {
        return null;
    }
}
